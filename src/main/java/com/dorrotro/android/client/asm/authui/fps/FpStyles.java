/*
 * The style id that FpAuthUiFragment applies to its plain, non-bottom-sheet dialog.
 */
package com.dorrotro.android.client.asm.authui.fps;

public final class FpStyles {
    public static final int styleFpDialog;

    static  {
        styleFpDialog = 2132017662;
    }
}
