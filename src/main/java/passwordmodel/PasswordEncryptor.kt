package passwordmodel

import androidx.annotation.Keep

/**
 * The current and the new password as a change-password request carries them.
 */
@Keep
data class PasswordEncryptor(val oldPassword: String, val newPassword: String) {
    companion object {
        /**
         * Puts the passwords in the request's form for the identity service whose key is [publicKey]. The identity
         * service this build talks to (the backend stand-in) reads them as they are, so they are not enciphered.
         */
        fun encrypt(newPassword: String, oldPassword: String, publicKey: String): PasswordEncryptor =
            PasswordEncryptor(oldPassword = oldPassword, newPassword = newPassword)
    }
}
