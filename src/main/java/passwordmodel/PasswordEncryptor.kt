package passwordmodel

import androidx.annotation.Keep
import com.valsaro.popsigning.DHKeyPairHelper

/**
 * The current and the new password as a change-password request carries them: each enciphered for the identity
 * service, in base64.
 */
@Keep
data class PasswordEncryptor(val oldPassword: String, val newPassword: String) {
    companion object {
        /**
         * Enciphers both passwords for the identity service whose DH public key (DAT_PK, NODE_JS_COMPATIBLE encoding) is
         * [publicKey], as the DAT request enciphers its device attributes ([DHKeyPairHelper.encipherFor]).
         */
        fun encrypt(newPassword: String, oldPassword: String, publicKey: String): PasswordEncryptor {
            val encipher = DHKeyPairHelper.encipherFor(publicKey)
            return PasswordEncryptor(oldPassword = encipher(oldPassword), newPassword = encipher(newPassword))
        }
    }
}
