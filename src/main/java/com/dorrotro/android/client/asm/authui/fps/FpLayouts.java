/*
 * Layout resource ids; FpAuthUiFragment inflates layoutFpDialog as its dialog content.
 */
package com.dorrotro.android.client.asm.authui.fps;

public final class FpLayouts {
    public static final int layoutFpAlt;
    public static final int layoutFpDialog;

    static  {
        layoutFpAlt = 2131558765;
        layoutFpDialog = 2131558766;
    }
}
