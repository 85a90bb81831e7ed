// Stand-in for the DorroTro FIDO UAF biometric client SDK (vendor binary, served by no registry).
// Plain stand-in written from its callers (com.valsaro.bassdk.dorrotro.DorroTro, bas/auth, the
// fingerprint UI under com.dorrotro.android.client.asm.authui): only the members they call.
package com.dorrotro.android.client.utils;

import android.util.Log;

public final class Logger {
    private static volatile boolean enabled;

    private Logger() {
    }

    public static void setLogEnabled(boolean logEnabled) {
        enabled = logEnabled;
    }

    public static void d(String tag, String message) {
        if (enabled) Log.d(tag, message);
    }

    public static void v(String tag, String message) {
        if (enabled) Log.v(tag, message);
    }

    public static void e(String tag, String message) {
        if (enabled) Log.e(tag, message);
    }

    public static void e(String tag, String message, Throwable throwable) {
        if (enabled) Log.e(tag, message, throwable);
    }
}
