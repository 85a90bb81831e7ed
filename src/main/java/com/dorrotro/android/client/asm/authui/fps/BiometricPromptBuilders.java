/*
 * A static helper that sets which authenticator kinds a BiometricPrompt.Builder accepts and
 * returns the builder for chaining.
 */
package com.dorrotro.android.client.asm.authui.fps;

import android.hardware.biometrics.BiometricPrompt;

public final class BiometricPromptBuilders {
    public static BiometricPrompt.Builder setAllowedAuthenticators(BiometricPrompt.Builder builder, int allowedAuthenticators) {
        return builder.setAllowedAuthenticators(allowedAuthenticators);
    }

}
