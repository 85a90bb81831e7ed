/*
 * Image resource ids for the fingerprint icon states; FingerprintAuthenticator passes
 * iconFingerprint and iconError to setImageResource.
 */
package com.dorrotro.android.client.asm.authui.fps;

public final class FpIcons {
    public static final int iconNeutral;
    public static final int iconFingerprint;
    public static final int iconError;
    public static final int iconSuccess;

    static  {
        iconNeutral = 2131231731;
        iconFingerprint = 2131231732;
        iconError = 2131231733;
        iconSuccess = 2131231734;
    }
}
