/*
 * Holds a Conscrypt method resolved by reflection and reports whether it was found.
 */
package io.netty.handler.ssl;

import io.netty.util.internal.PlatformDependent;

import java.lang.reflect.Method;

import javax.net.ssl.SSLEngine;

final class d_2 {
    private static final Method a;

    // Resolves Conscrypt's isConscrypt(SSLEngine) reflectively; stays null when the provider can't be loaded.
    static {
        Method method;
        // The lookup runs only on Java 8 to 14 or when PlatformDependent.V() is true, because &&
        // binds tighter than ||.
        if (PlatformDependent.javaVersion() >= 8 && PlatformDependent.javaVersion() < 15 || PlatformDependent.V()) {
            try {
                // Any class or linkage failure while creating the provider is caught below and
                // leaves the method null.
                Class.forName("org.conscrypt.OpenSSLProvider", true, PlatformDependent.getClassLoader(e_2.class)).newInstance();
                method = Class.forName("org.conscrypt.Conscrypt", true, PlatformDependent.getClassLoader(e_2.class))
                        .getMethod("isConscrypt", SSLEngine.class);
            } catch (Throwable e) {
                method = null;
            }
        } else {
            method = null;
        }
        a = method;
    }

    /**
     * True only when the lookup above succeeded.
     */
    static boolean a() {
        return a != null;
    }
}
