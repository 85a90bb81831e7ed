/*
 * Colour resource ids that FingerprintAuthenticator reads for the default and error status text.
 */
package com.dorrotro.android.client.asm.authui.fps;

public final class FpColors {
    public static final int colorDefault;
    public static final int colorError;

    static  {
        colorDefault = 2131100449;
        colorError = 2131100454;
    }
}
