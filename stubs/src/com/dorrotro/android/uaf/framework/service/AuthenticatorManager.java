// Stand-in for the DorroTro FIDO UAF biometric client SDK (vendor binary, served by no registry).
// Plain stand-in written from its callers (com.valsaro.bassdk.dorrotro.DorroTro, bas/auth, the
// fingerprint UI under com.dorrotro.android.client.asm.authui): only the members they call.
// Looked up by reflection (instance(Activity), getAuthenticatorUIAdapters(String)); the stand-in
// has no authenticator UI adapters of its own.
package com.dorrotro.android.uaf.framework.service;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

public final class AuthenticatorManager {
    private static AuthenticatorManager instance;

    private AuthenticatorManager() {
    }

    public static synchronized AuthenticatorManager instance(Activity activity) {
        if (instance == null) {
            instance = new AuthenticatorManager();
        }
        return instance;
    }

    public List<Object> getAuthenticatorUIAdapters(String filter) {
        return new ArrayList<>();
    }
}
