// Stand-in for the DorroTro FIDO UAF biometric client SDK (vendor binary, served by no registry).
// Plain stand-in written from its callers (com.valsaro.bassdk.dorrotro.DorroTro, bas/auth, the
// fingerprint UI under com.dorrotro.android.client.asm.authui): only the members they call.
package com.dorrotro.android.client.appsdk;

import android.content.Context;

public final class AppSDKFactory {
    private static IAppSDK uafClient;

    private AppSDKFactory() {
    }

    /** One client per protocol for the process; the first init succeeds, later ones report ALREADY_INITIALIZED. */
    public static synchronized IAppSDK createInstance(ProtocolType protocolType) {
        if (protocolType != ProtocolType.UAF) {
            return null;
        }
        if (uafClient == null) {
            uafClient = new IAppSDK() {
                private boolean initialized;

                @Override
                public synchronized ResultType init(Context context) {
                    if (context == null) {
                        return ResultType.FAILURE;
                    }
                    if (initialized) {
                        return ResultType.ALREADY_INITIALIZED;
                    }
                    initialized = true;
                    return ResultType.SUCCESS;
                }
            };
        }
        return uafClient;
    }
}
