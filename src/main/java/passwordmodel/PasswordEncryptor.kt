package passwordmodel

import android.util.Base64
import androidx.annotation.Keep
import com.valsaro.popsigning.CryptoUtils
import com.valsaro.popsigning.DHKeyPairHelper
import javax.crypto.Cipher
import javax.crypto.KeyAgreement
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

/**
 * The current and the new password as a change-password request carries them: each enciphered for the identity
 * service, in base64.
 */
@Keep
data class PasswordEncryptor(val oldPassword: String, val newPassword: String) {
    companion object {
        /**
         * Enciphers both passwords for the identity service whose DH public key (DAT_PK, NODE_JS_COMPATIBLE encoding) is
         * [publicKey], as the DAT request enciphers its device attributes: the DH secret of this device's private key and
         * [publicKey] gives the AES-256 key (its first 256 bits) and the IV (the next 16 bytes); AES/CBC/PKCS7Padding.
         */
        fun encrypt(newPassword: String, oldPassword: String, publicKey: String): PasswordEncryptor {
            val keyAgreement = KeyAgreement.getInstance("DH")
            keyAgreement.init(DHKeyPairHelper.getKeyPairFromEncryptedSP().private)
            keyAgreement.doPhase(DHKeyPairHelper.decodeDHPublicKey(publicKey, DHKeyPairHelper.DAT_KEY_ENCODING), true)
            val commonSecret = keyAgreement.generateSecret()
            val key = CryptoUtils.truncateToBits(commonSecret, DHKeyPairHelper.keyBitSizeByAlgo(DHKeyPairHelper.ALGORITHM_AES_256_CBC))
            val iv = commonSecret.copyOfRange(key.size, key.size + 16)
            fun encipher(password: String): String {
                val cipher = Cipher.getInstance("AES/CBC/PKCS7Padding")
                cipher.init(Cipher.ENCRYPT_MODE, SecretKeySpec(key, "AES"), IvParameterSpec(iv))
                return Base64.encodeToString(cipher.doFinal(password.toByteArray(Charsets.UTF_8)), Base64.NO_WRAP)
            }
            return PasswordEncryptor(oldPassword = encipher(oldPassword), newPassword = encipher(newPassword))
        }
    }
}
