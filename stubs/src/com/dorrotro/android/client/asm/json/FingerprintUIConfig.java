// Stand-in for the DorroTro FIDO UAF biometric client SDK (vendor binary, served by no registry).
// Plain stand-in written from its callers (com.valsaro.bassdk.dorrotro.DorroTro, bas/auth, the
// fingerprint UI under com.dorrotro.android.client.asm.authui): only the members they call.
package com.dorrotro.android.client.asm.json;

import android.content.Context;

public class FingerprintUIConfig {
    /** The stand-in shows the system biometric prompt, not a bottom sheet. */
    public boolean useBottomSheetDialog = false;

    public static FingerprintUIConfig getConfig(Context context) {
        return new FingerprintUIConfig();
    }

    /** No per-device mode is configured in the stand-in. */
    public String getModeForDeviceIfExists(Context context) {
        return null;
    }
}
