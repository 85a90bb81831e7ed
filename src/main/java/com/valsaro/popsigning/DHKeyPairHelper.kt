/*
 * Keeps this device's Diffie-Hellman key pair and derives AES encryption from it. The main pair
 * lives in encrypted shared preferences, borrowed from RsaKeyPairHelper, under DH_PRK and DH_PUBK.
 * getKeyPairFromEncryptedSP reads that pair. When the pair is missing, it first tries to migrate
 * one from a SecureStorage instance named "sdk_dhkeypair", which uses bare PRK/PUBK names or names
 * prefixed by an alias. If there is nothing to migrate, it generates a fresh pair. The encoded
 * public key is cached with its encoding in savedPublicKey, and every path that replaces or
 * removes the stored pair clears that cache first. Separate alias-based methods read, generate and
 * clear pairs directly in SecureStorage.
 */
package com.valsaro.popsigning

import android.util.Base64

import androidx.annotation.Keep

import com.valsaro.commonssdk.prefs.ASDKEncryptedSharedPreferences
import com.valsaro.exceptionhandlersdk.exception.ASDKException
import com.valsaro.exceptionhandlersdk.exception.ExceptionCode
import com.valsaro.exceptionhandlersdk.utils.AsdkContextProvider
import com.valsaro.exceptionhandlersdk.utils.AsdkLog

import asdkcore.ASDKExceptionFactory

import java.math.BigInteger
import java.security.InvalidAlgorithmParameterException
import java.security.KeyFactory
import java.security.KeyPair
import java.security.NoSuchAlgorithmException
import java.security.PrivateKey
import java.security.spec.InvalidKeySpecException
import java.util.concurrent.atomic.AtomicReference

import javax.crypto.Cipher
import javax.crypto.KeyAgreement
import javax.crypto.interfaces.DHPublicKey
import javax.crypto.spec.DHPublicKeySpec
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

@Keep
object DHKeyPairHelper {
    /**
     * These two entries hold each key's getEncoded() bytes, which getKeyPair turns back into keys
     * through CryptoUtils.decodePrivateKey and decodePublicKey.
     */
    private const val DH_KEY_PAIR_PRIVATE_KEY = "DH_PRK"
    private const val DH_KEY_PAIR_PUBLIC_KEY = "DH_PUBK"
    private const val BAD_DH_KEYPAIR = "Bad generation of DiffieHellman keypair"
    private const val BAD_KEY_DECODED = "Bad key decoded"
    const val KEY_ENCODING_NODE_JS_COMPATIBLE = "NODE_JS_COMPATIBLE"
    const val KEY_ENCODING_HEX = "HEX"
    const val KEY_ENCODING_BASE64 = "BASE64"
    /**
     * This is the encoding encipherFor assumes for the server key string it receives.
     */
    const val DAT_KEY_ENCODING = "NODE_JS_COMPATIBLE"
    /**
     * In SecureStorage these names are used both bare and prefixed by defaultAlias or a caller's
     * alias, for example defaultAlias + "PUBK".
     */
    private const val STORAGE_PRIVATE_KEY = "PRK"
    private const val STORAGE_PUBLIC_KEY = "PUBK"

    /**
     * These names are matched by keyBitSizeByAlgo, ignoring case.
     */
    const val ALGORITHM_AES_256_CBC = "aes-256-cbc"
    const val ALGORITHM_AES_192_CBC = "aes-192-cbc"
    const val ALGORITHM_AES_128_CBC = "aes-128-cbc"

    // Reusable storage without alias
    private var secureStorage: SecureStorage? = null

    // Cache for encoded public key to avoid repeated Base64 encoding and key retrieval
    private val savedPublicKey: AtomicReference<Pair<String, String>?> = AtomicReference()

    /**
     * HEX gives the even-length hex of Y. BASE64 encodes BigInteger.toByteArray, which adds a 0x00
     * sign byte when Y's top bit is set, while NODE_JS_COMPATIBLE goes through hex and so has no
     * sign byte. For example, Y = 0x80 gives BASE64 "AIA=" (bytes 00 80) but NODE_JS_COMPATIBLE
     * "gA==" (byte 80).
     */
    private fun encodeDHPublicKey(dhPublicKey: DHPublicKey, keyEncoding: String): String {
        when (keyEncoding) {
            KEY_ENCODING_HEX -> return yHexValue(dhPublicKey)
            KEY_ENCODING_BASE64 -> return Base64.encodeToString(dhPublicKey.getY().toByteArray() ,Base64.NO_WRAP)
            KEY_ENCODING_NODE_JS_COMPATIBLE -> return Base64.encodeToString(CryptoUtils.hexToBytes(yHexValue(dhPublicKey)), Base64.NO_WRAP)
            else -> throw ASDKExceptionFactory.builder().withCode(ExceptionCode.UN_SUPPORTED_OPERATION, "Invalid Key Encoding:" +
                    keyEncoding + ", should be "+ KEY_ENCODING_NODE_JS_COMPATIBLE +"|"+ KEY_ENCODING_HEX +"|"+ KEY_ENCODING_BASE64)
        }
    }

    // Reads the DH key pair from encrypted shared preferences, migrating or generating it when missing
    @Synchronized
    fun getKeyPairFromEncryptedSP(): KeyPair {
        // This is the same encrypted preferences instance RsaKeyPairHelper uses, so clearing it
        // elsewhere also affects these entries.
        val encryptedSP = RsaKeyPairHelper.encryptedSharedPreferences
        val savedDHPrivateKey = encryptedSP.read(DH_KEY_PAIR_PRIVATE_KEY)
        val savedDHPublicKey = encryptedSP.read(DH_KEY_PAIR_PUBLIC_KEY)
        var keyPair: KeyPair
        // If either entry is missing, a pair is first sought in SecureStorage. Only when migration
        // returns null is a new pair generated, and it overwrites both entries.
        if (savedDHPrivateKey == null || savedDHPublicKey == null) {
            keyPair = getAndMigrateKeyPair(encryptedSP) ?: generateAndStoreNewDeviceKeys(encryptedSP)
        } else {
            // Any failure while decoding the stored bytes, including the ASDKException thrown by
            // getKeyPair, replaces the pair with a new one. A public key encoded earlier then no
            // longer matches.
            try {
                keyPair = getKeyPair(savedDHPrivateKey, savedDHPublicKey)
            } catch (e: Exception) {
                keyPair = generateAndStoreNewDeviceKeys(encryptedSP)
            }
        }
        return keyPair
    }

    /**
     * Despite the local name serverPublicKey, the public key here is the device's own key, read
     * from DH_PUBK.
     */
    private fun getKeyPair(savedDHPrivateKey: ByteArray, savedDHPublicKey: ByteArray): KeyPair {
        return try {
            val clientPrivateKey: PrivateKey = CryptoUtils.decodePrivateKey(savedDHPrivateKey)
            val serverPublicKey = CryptoUtils.decodePublicKey(savedDHPublicKey)
            KeyPair(serverPublicKey, clientPrivateKey)
        } catch (e: NoSuchAlgorithmException) {
            throw ASDKExceptionFactory.builder().withCause(e, BAD_KEY_DECODED)
        } catch (e: InvalidKeySpecException) {
            throw ASDKExceptionFactory.builder().withCause(e, BAD_KEY_DECODED)
        }
    }

    /**
     * Returns the migrated pair, or null when SecureStorage holds no complete pair. On any
     * exception the SecureStorage entries are cleared and null is returned, so the caller
     * generates a new pair.
     */
    private fun getAndMigrateKeyPair(encryptedSP: ASDKEncryptedSharedPreferences): KeyPair? {
        var keyPair: KeyPair? = null
        try {
            savedPublicKey.set(null) // Clear cache when new keys are stored
            val keyPairFromSecureStorage = getKeyPairFromSecureStorage()
            if (keyPairFromSecureStorage != null) {
                encryptedSP.write(DH_KEY_PAIR_PUBLIC_KEY, keyPairFromSecureStorage.public.encoded)
                encryptedSP.write(DH_KEY_PAIR_PRIVATE_KEY, keyPairFromSecureStorage.private.encoded)
                // The legacy entries are removed only after both preference writes succeed. If a
                // write throws, the catch below still clears them, so the old pair is dropped and
                // a new one is generated.
                clearAllKeyPair()
                keyPair = keyPairFromSecureStorage
            }
        } catch (e: Exception) {
            try {
                clearAllKeyPair()
            } catch (ex: ASDKException) {
                // Only ASDKException from the cleanup is swallowed. Any other exception thrown
                // while clearing propagates to getKeyPairFromEncryptedSP.
                ex.printStackTrace()
            }
        }
        return keyPair
    }

    /**
     * Unconditionally replaces the pair stored in encrypted preferences, unless generation throws.
     */
    @Synchronized
    fun generateNewDeviceKeys(): KeyPair {
        return generateAndStoreNewDeviceKeys(RsaKeyPairHelper.encryptedSharedPreferences)
    }

    private fun generateAndStoreNewDeviceKeys(encryptedSP: ASDKEncryptedSharedPreferences): KeyPair {
        return try {
            // The cache is cleared before generating, so a failed generation cannot leave an
            // encoded key cached for a pair that is being replaced.
            savedPublicKey.set(null) // Clear cache when new keys are generated
            val keyPair: KeyPair = CryptoUtils.generateDefaultKeyPair()
            encryptedSP.write(DH_KEY_PAIR_PUBLIC_KEY, keyPair.public.encoded)
            encryptedSP.write(DH_KEY_PAIR_PRIVATE_KEY, keyPair.private.encoded)
            keyPair
        } catch (e: NoSuchAlgorithmException) {
            throw ASDKExceptionFactory.builder().withCause(e, BAD_DH_KEYPAIR)
        } catch (e: InvalidAlgorithmParameterException) {
            throw ASDKExceptionFactory.builder().withCause(e, BAD_DH_KEYPAIR)
        }
    }

    /**
     * The cache holds one encoding at a time. Calls alternating HEX and BASE64 re-read the key
     * pair and re-encode on every call, each time replacing the cached pair.
     */
    @Synchronized
    fun encodeDHPublicKey(keyEncoding: String): String {
        // Check cache first
        val cached = savedPublicKey.get()
        if (cached != null && cached.second == keyEncoding) {
            return cached.first
        }

        // Cache miss or different key encoding - encode new public key
        val publicKey = getKeyPairFromEncryptedSP().public
        return try {
            val encoded = encodeDHPublicKey(publicKey as DHPublicKey, keyEncoding)
            savedPublicKey.set(Pair(encoded, keyEncoding))
            encoded
        } catch (e: ClassCastException) {
            throw ASDKExceptionFactory.builder().withCode(ExceptionCode.UN_SUPPORTED_OPERATION, "Public Key is not of type Diffie-Hellman")
        }
    }

    /**
     * Clears the saved DH key pair
     */
    @Synchronized
    fun clearDHKeyPair() {
        savedPublicKey.set(null)
        // After removal, the next getKeyPairFromEncryptedSP call tries migration from
        // SecureStorage before generating a new pair.
        RsaKeyPairHelper.encryptedSharedPreferences.remove(DH_KEY_PAIR_PUBLIC_KEY, DH_KEY_PAIR_PRIVATE_KEY)
    }

    /**
     * Cleanup method to destroy storage instances
     */
    @Synchronized
    fun destroy() {
        // After both fields are nulled, the next getSecureStorage call builds fresh instances.
        secureStorage?.destroy()
        secureStorage = null
        secureStorageAlias?.destroy()
        secureStorageAlias = null
    }

    private var secureStorageAlias: SecureStorage? = null

    // Reusable storage bound to an alias; creates it if it doesn't exist,
    // otherwise updates the existing storage's context
    @Synchronized
    private fun getSecureStorage(alias: String): SecureStorage {
        val context = AsdkContextProvider.getContext()
        var storage = secureStorageAlias
        if (storage == null) {
            secureStorageAlias = SecureStorage("sdk_dhkeypair", context, alias)
        } else {
            storage.updateContext(context)
        }
        return secureStorageAlias!!
    }

    /**
     * Example: "AES-256-CBC" returns 256 because of the case-insensitive match, while
     * "aes-256-gcm" throws UN_SUPPORTED_OPERATION.
     */
    fun keyBitSizeByAlgo(algo: String): Int {
        when {
            algo.equals(ALGORITHM_AES_256_CBC, ignoreCase = true) -> return 256
            algo.equals(ALGORITHM_AES_192_CBC, ignoreCase = true) -> return 192
            algo.equals(ALGORITHM_AES_128_CBC, ignoreCase = true) -> return 128
            else -> throw ASDKExceptionFactory.builder().withCode(ExceptionCode.UN_SUPPORTED_OPERATION, "Algorithm $algo not supported")
        }
    }

    /**
     * Enciphers texts for the server whose DH public key (DAT_PK, [DAT_KEY_ENCODING]) is [serverPublicKey]: the DH secret
     * of this device's private key and that key gives the AES-256 key (its first 256 bits) and the IV (the next 16
     * bytes); AES/CBC/PKCS7Padding, in base64.
     */
    fun encipherFor(serverPublicKey: String): (String) -> String {
        // The agreement runs once, when encipherFor is called. The returned function keeps the key
        // and IV fixed at that moment, so regenerating the device keys later does not change it.
        val keyAgreement = KeyAgreement.getInstance("DH")
        keyAgreement.init(getKeyPairFromEncryptedSP().private)
        keyAgreement.doPhase(decodeDHPublicKey(serverPublicKey, DAT_KEY_ENCODING), true)
        val commonSecret = keyAgreement.generateSecret()
        // For a secret of at least 48 bytes, the key is bytes 0 to 31 and the IV is bytes 32 to
        // 47. A shorter secret makes copyOfRange throw.
        val key = CryptoUtils.truncateToBits(commonSecret, keyBitSizeByAlgo(ALGORITHM_AES_256_CBC))
        val iv = commonSecret.copyOfRange(key.size, key.size + 16)
        return { text ->
            val cipher = Cipher.getInstance("AES/CBC/PKCS7Padding")
            cipher.init(Cipher.ENCRYPT_MODE, SecretKeySpec(key, "AES"), IvParameterSpec(iv))
            Base64.encodeToString(cipher.doFinal(text.toByteArray(Charsets.UTF_8)), Base64.NO_WRAP)
        }
    }

    private fun yHexValue(dhPublicKey: DHPublicKey): String {
        // toString(16) drops a leading zero nibble. For example, Y = 0x0abc gives "abc", which is
        // padded back to "0abc" so that hex pairs line up with bytes.
        var value = dhPublicKey.getY().toString(16)
        if (value.length % 2 != 0)  {
            AsdkLog.d("got public key with the first byte < 16")
            // prepend 0 to make the string even (bytes == hex pairs)
            value = "0$value"
        }
        return value
    }

    @Throws(ASDKException::class)
    fun decodeDHPublicKey(keyString: String, keyEncoding: String): DHPublicKey {
        try {
            when (keyEncoding) {
                KEY_ENCODING_HEX -> {
                    val keyFactory: KeyFactory = KeyFactory.getInstance("DH")

                    return keyFactory.generatePublic(
                        DHPublicKeySpec(BigInteger(keyString, 16),
                        CryptoUtils.prime,
                        CryptoUtils.generator
                    )) as DHPublicKey
                }
                KEY_ENCODING_BASE64 -> {
                    return CryptoUtils.decodeServerPublicKey(keyString) as DHPublicKey
                }
                KEY_ENCODING_NODE_JS_COMPATIBLE -> {
                    val keyFactory: KeyFactory = KeyFactory.getInstance("DH")
                    // Converting the bytes to hex and parsing them as base 16 keeps Y unsigned.
                    // For example, "gA==" becomes byte 0x80, which is parsed as 128, not -128.
                    val bigInteger: BigInteger = BigInteger(CryptoUtils.toHex(Base64.decode(keyString, Base64.NO_WRAP)),
                        16)
                    return keyFactory.generatePublic(
                        DHPublicKeySpec(
                            bigInteger, CryptoUtils.prime,
                            CryptoUtils.generator
                        )
                    ) as DHPublicKey
                }
                else -> {
                    throw UnsupportedOperationException("Invalid Key Encoding:" +
                            keyEncoding + ", should be "+ KEY_ENCODING_NODE_JS_COMPATIBLE +"|"+ KEY_ENCODING_HEX +"|"+ KEY_ENCODING_BASE64)
                }
            }
        } catch (e: NoSuchAlgorithmException) {
            AsdkLog.e("decodeDHPublicKey exception : %s", e.message)
            // A missing algorithm maps to UN_SUPPORTED_OPERATION, while a spec the factory rejects
            // maps to INVALID_ARGUMENTS.
            throw ASDKExceptionFactory.builder().withCode(ExceptionCode.UN_SUPPORTED_OPERATION, e.message)
        } catch (e: InvalidKeySpecException) {
            AsdkLog.e("decodeDHPublicKey exception : %s", e.message)
            throw ASDKExceptionFactory.builder().withCode(ExceptionCode.INVALID_ARGUMENTS, e.message)
        }
    }

    // Intentionally does nothing
    fun dumpSecureStorage() {
    }

    // Intentionally does nothing
    fun wipeSecureStorage() {
    }

    /**
     * Removes both the defaultAlias-prefixed and the bare entries. Entries stored under a caller's
     * alias and the encrypted-preference pair are left untouched.
     */
    fun clearAllKeyPair() {
        val secureStorage = getSecureStorage()
        secureStorage.remove(secureStorage.defaultAlias + STORAGE_PRIVATE_KEY)
        secureStorage.remove(secureStorage.defaultAlias + STORAGE_PUBLIC_KEY)
        secureStorage.remove(STORAGE_PRIVATE_KEY)
        secureStorage.remove(STORAGE_PUBLIC_KEY)
    }

    /**
     * If there are old keys, migrates them as default keys
     */
    fun migrateDefaultKeys(secureStorage: SecureStorage) {
        // Only a complete bare pair is moved. Each value is written under its prefixed name before
        // the bare name is removed, so a failure partway leaves a copy rather than losing the key.
        if (secureStorage.contains(STORAGE_PUBLIC_KEY)
                    && secureStorage.contains(STORAGE_PRIVATE_KEY)) {
            secureStorage.write(secureStorage.defaultAlias + STORAGE_PUBLIC_KEY, secureStorage.read(STORAGE_PUBLIC_KEY))
            secureStorage.remove(STORAGE_PUBLIC_KEY)
            secureStorage.write(secureStorage.defaultAlias + STORAGE_PRIVATE_KEY, secureStorage.read(STORAGE_PRIVATE_KEY))
            secureStorage.remove(STORAGE_PRIVATE_KEY)
        }
    }

    /**
     * The prefixed pair wins when both forms exist. Null means neither form is complete, which
     * getAndMigrateKeyPair takes to mean there is nothing to migrate.
     */
    private fun getKeyPairFromSecureStorage(): KeyPair? {
        val secureStorage = getSecureStorage()
        return if (secureStorage.contains(secureStorage.defaultAlias + STORAGE_PUBLIC_KEY)
            && secureStorage.contains(secureStorage.defaultAlias + STORAGE_PRIVATE_KEY)) {
            getExistingKeyPair(secureStorage, secureStorage.defaultAlias!!)
        } else if (secureStorage.contains(STORAGE_PUBLIC_KEY)
            && secureStorage.contains(STORAGE_PRIVATE_KEY)) {
            getExistingKeyPair(secureStorage)
        } else {
            null
        }
    }

    @Keep
    fun getKeyPair(alias: String): KeyPair {
        val secureStorage = getSecureStorage(alias)
        return if (secureStorage.contains(alias + STORAGE_PUBLIC_KEY)
            && secureStorage.contains(alias + STORAGE_PRIVATE_KEY)) {
            getExistingKeyPair(secureStorage, alias)
        } else {
            generateNewDeviceKeys(secureStorage, alias)
        }
    }

    /**
     * Newly generated keys go under the bare names, not the defaultAlias prefix. The pair is then
     * re-read from storage, so the caller receives the decoded stored bytes rather than the
     * generated objects.
     */
    fun getKeyPair(): KeyPair {
        val secureStorage = getSecureStorage()
        var keyPair: KeyPair
        if (secureStorage.contains(secureStorage.defaultAlias + STORAGE_PUBLIC_KEY)
            && secureStorage.contains(secureStorage.defaultAlias + STORAGE_PRIVATE_KEY)) {
            keyPair = getExistingKeyPair(secureStorage, secureStorage.defaultAlias!!)
        } else if (secureStorage.contains(STORAGE_PUBLIC_KEY)
            && secureStorage.contains(STORAGE_PRIVATE_KEY)) {
            keyPair = getExistingKeyPair(secureStorage)
        } else {
            generateNewDeviceKeys(secureStorage)
            keyPair = getExistingKeyPair(secureStorage)
        }
        return keyPair
    }

    /**
     * Reads the bare legacy names and wraps decoding failures as BAD_KEY_DECODED.
     */
    private fun getExistingKeyPair(secureStorage: SecureStorage): KeyPair {
        try {
            AsdkLog.v("reading existing keys from secure storage...")
            val prkValue = secureStorage.read(STORAGE_PRIVATE_KEY)
            val pubkValue = secureStorage.read(STORAGE_PUBLIC_KEY)
            val privateKey = CryptoUtils.decodePrivateKey(prkValue)
            val publicKey = CryptoUtils.decodePublicKey(pubkValue)
            return KeyPair(publicKey, privateKey)
        } catch (e: NoSuchAlgorithmException) {
            throw ASDKExceptionFactory.builder().withCause(e, BAD_KEY_DECODED)
        } catch (e: InvalidKeySpecException) {
            throw ASDKExceptionFactory.builder().withCause(e, BAD_KEY_DECODED)
        }
    }

    /**
     * Reads through the alias-aware read overload and logs the public key as PEM.
     */
    private fun getExistingKeyPair(secureStorage: SecureStorage, alias: String): KeyPair {
        try {
            AsdkLog.v("reading existing custom keys from secure storage...")
            val prkValue = secureStorage.read(STORAGE_PRIVATE_KEY, alias)
            val pubkValue = secureStorage.read(STORAGE_PUBLIC_KEY, alias)
            val privateKey = CryptoUtils.decodePrivateKey(prkValue)
            val publicKey = CryptoUtils.decodePublicKey(pubkValue)
            AsdkLog.v("$alias PubK:\n" + CryptoUtils.toPublicKeyPem(publicKey))
            return KeyPair(publicKey, privateKey)
        } catch (e: NoSuchAlgorithmException) {
            throw ASDKExceptionFactory.builder().withCause(e, BAD_KEY_DECODED)
        } catch (e: InvalidKeySpecException) {
            throw ASDKExceptionFactory.builder().withCause(e, BAD_KEY_DECODED)
        }
    }

    /**
     * Writes only under the bare names, the same ones read by getExistingKeyPair(secureStorage).
     */
    private fun generateNewDeviceKeys(secureStorage: SecureStorage): KeyPair {
        var keyPair: KeyPair
        try {
            keyPair = CryptoUtils.generateDefaultKeyPair()
            AsdkLog.v("PubK:" + CryptoUtils.toPublicKeyPem(keyPair.getPublic()))
            AsdkLog.v("saving default keys to secure storage...")
            secureStorage.write(STORAGE_PUBLIC_KEY, keyPair.public.encoded)
            secureStorage.write(STORAGE_PRIVATE_KEY, keyPair.private.encoded)
            return keyPair
        } catch (e: NoSuchAlgorithmException) {
            throw ASDKExceptionFactory.builder().withCause(e, BAD_DH_KEYPAIR)
        } catch (e: InvalidAlgorithmParameterException) {
            throw ASDKExceptionFactory.builder().withCause(e, BAD_DH_KEYPAIR)
        }
    }

    /**
     * Writes through the alias-aware write overload, so getKeyPair(alias) finds the pair
     * afterwards.
     */
    private fun generateNewDeviceKeys(secureStorage: SecureStorage, alias: String): KeyPair {
        var keyPair: KeyPair
        try {
            keyPair = CryptoUtils.generateDefaultKeyPair()
            AsdkLog.v("$alias PUBK:" + CryptoUtils.toPublicKeyPem(keyPair.getPublic()))
            AsdkLog.v("saving custom keys to secure storage...")
            secureStorage.write(STORAGE_PUBLIC_KEY, keyPair.public.encoded, alias)
            secureStorage.write(STORAGE_PRIVATE_KEY, keyPair.private.encoded, alias)
            return keyPair
        } catch (e: NoSuchAlgorithmException) {
            throw ASDKExceptionFactory.builder().withCause(e, BAD_DH_KEYPAIR)
        } catch (e: InvalidAlgorithmParameterException) {
            throw ASDKExceptionFactory.builder().withCause(e, BAD_DH_KEYPAIR)
        }
    }

    fun generateNewDeviceKeys(alias: String): KeyPair {
        return generateNewDeviceKeys(getSecureStorage(alias), alias)
    }

    /**
     * The new pair comes from sharedSecret through CryptoUtils.generateKeyPairFromSecret rather
     * than from random generation, and is stored under the alias.
     */
    fun generateNewDeviceKeys(alias: String, sharedSecret: String): KeyPair {
        return generateNewDeviceKeys(getSecureStorage(alias), alias, sharedSecret)
    }

    private fun generateNewDeviceKeys(secureStorage: SecureStorage, alias: String, sharedSecret: String): KeyPair {
        var keyPair: KeyPair
        try {
            keyPair = CryptoUtils.generateKeyPairFromSecret(sharedSecret)
            secureStorage.write(STORAGE_PUBLIC_KEY, keyPair.public.encoded, alias)
            secureStorage.write(STORAGE_PRIVATE_KEY, keyPair.private.encoded, alias)
            return keyPair
        } catch (e: NoSuchAlgorithmException) {
            throw ASDKExceptionFactory.builder().withCause(e, BAD_DH_KEYPAIR)
        } catch (e: InvalidAlgorithmParameterException) {
            throw ASDKExceptionFactory.builder().withCause(e, BAD_DH_KEYPAIR)
        }
    }

    /**
     * Get the reusable secure storage instance without alias
     * Creates it if it doesn't exist, otherwise updates the existing storage's context
     */
    @Synchronized
    private fun getSecureStorage(): SecureStorage {
        val context = AsdkContextProvider.getContext()
        var storage = secureStorage
        if (storage == null) {
            secureStorage = SecureStorage("sdk_dhkeypair", context)
        } else {
            // Update context of the existing storage
            storage.updateContext(context)
        }
        // The non-null assertion holds because the field was assigned just above while this method
        // held the lock.
        return secureStorage!!
    }
}
