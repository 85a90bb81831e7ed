/*
 * Supplies the device's RSA key pair, kept as encoded bytes in encrypted shared preferences and
 * decoded on each read. Each getter reads only its own entry. If the stored bytes fail to decode,
 * it generates and stores a fresh pair. If the entry is missing, it moves a key out of a legacy
 * SecureStorage into the preferences, or generates a pair when none is there. A PEM copy of the
 * public key is cached and cleared whenever a pair is generated or a private key is migrated. The
 * legacy storage is opened lazily and closed by release.
 */
package com.valsaro.popsigning

import android.content.Context
import android.util.Base64

import androidx.annotation.Keep

import com.valsaro.commonssdk.prefs.ASDKEncryptedSharedPreferences
import com.valsaro.exceptionhandlersdk.utils.AsdkContextProvider

import java.security.KeyFactory
import java.security.KeyPair
import java.security.KeyPairGenerator
import java.security.PrivateKey
import java.security.PublicKey
import java.security.spec.PKCS8EncodedKeySpec
import java.security.spec.X509EncodedKeySpec
import java.util.concurrent.atomic.AtomicReference

/**
 * This class is a helper class for RSA keys generation and storage in encrypted shared preferences.
 */
@Keep
object RsaKeyPairHelper {

    /**
     * Preference names under which the DER bytes of each key are stored; the legacy storage uses
     * its own names "PUBK" and "PRK" instead.
     */
    private const val RSA_KEY_PAIR_PUBLIC_KEY = "RSA_PUBK"
    private const val RSA_KEY_PAIR_PRIVATE_KEY = "RSA_PRK"
    /**
     * Modulus length in bits for every pair generated here.
     */
    private const val RSA_KEY_SIZE = 2048

    private const val RSA_ALGORITHM = "RSA"

    /**
     * Current home of both keys; every getter and generateAndStoreNewDeviceKeys go through this
     * single instance.
     */
    val encryptedSharedPreferences = ASDKEncryptedSharedPreferences()

    /**
     * Created on first use by getSecureStorage and reset to null by release, so the next use opens
     * it again.
     */
    private var secureStorage: SecureStorage? = null
    private var rsaKeyPairHelper: RsaKeyPairHelper? = null
    /**
     * Holds the PEM text of the public key, or null when it must be rebuilt on the next
     * getEncodedRSAPublicKey call.
     */
    private val rsaPublicKey = AtomicReference<String>()

    /**
     * Expects PKCS#8 DER, which is the form PrivateKey.encoded yields for RSA keys; other bytes
     * throw, and callers catch that.
     */
    private fun decodePrK(prk: ByteArray): PrivateKey {
        val keySpec = PKCS8EncodedKeySpec(prk)
        val keyFactory = KeyFactory.getInstance(RSA_ALGORITHM)
        return keyFactory.generatePrivate(keySpec)
    }

    /**
     * Expects X.509 SubjectPublicKeyInfo DER, the form PublicKey.encoded yields for RSA keys.
     */
    fun decodePubK(pubk: ByteArray): PublicKey {
        val keySpec = X509EncodedKeySpec(pubk)
        val keyFactory = KeyFactory.getInstance(RSA_ALGORITHM)
        return keyFactory.generatePublic(keySpec)
    }



    /**
     * Overwrites both entries together so they stay a matching pair, and clears the PEM cache
     * first so it is rebuilt from the new key.
     */
    private fun generateAndStoreNewDeviceKeys(): KeyPair {
        rsaPublicKey.set(null)
        val keyPairGenerator = KeyPairGenerator.getInstance(RSA_ALGORITHM)
        keyPairGenerator.initialize(RSA_KEY_SIZE)
        val keyPair = keyPairGenerator.genKeyPair()
        encryptedSharedPreferences.apply {
            write(RSA_KEY_PAIR_PUBLIC_KEY, keyPair.public.encoded)
            write(RSA_KEY_PAIR_PRIVATE_KEY, keyPair.private.encoded)
        }
        return keyPair
    }

    // Moves a private key kept in the legacy secure storage into the encrypted shared preferences.
    private fun getAndMigrateDevicePrivateKey(
        encryptedSharedPreferences: ASDKEncryptedSharedPreferences,
        context: Context
    ): PrivateKey? {
        // On any failure the legacy entry is deleted and null is returned, so migration is not
        // retried and the caller generates a new pair.
        try {
            rsaPublicKey.set(null)
            getSecureStorage(context).apply {
                if (exists("PRK")) {
                    val prk = read("PRK")
                    encryptedSharedPreferences.write(RSA_KEY_PAIR_PRIVATE_KEY, prk)
                    // The legacy copy is removed before decoding; if decoding then throws, the
                    // undecodable bytes stay in the preferences and the next read regenerates.
                    remove("PRK")
                    return decodePrK(prk)
                }
            }
        } catch (e: Exception) {
            try {
                getSecureStorage(context).apply {
                    remove("PRK")
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        return null
    }

    // Moves a public key kept in the legacy secure storage into the encrypted shared preferences.
    private fun getAndMigrateDevicePublicKey(
        encryptedSharedPreferences: ASDKEncryptedSharedPreferences,
        context: Context
    ): PublicKey? {
        // Unlike the private-key migration, this path leaves the PEM cache untouched.
        try {
            getSecureStorage(context).apply {
                if (exists("PUBK")) {
                    val pubk = read("PUBK")
                    encryptedSharedPreferences.write(RSA_KEY_PAIR_PUBLIC_KEY, pubk)
                    remove("PUBK")
                    return decodePubK(pubk)
                }
            }
        } catch (e: Exception) {
            try {
                getSecureStorage(context).apply {
                    remove("PUBK")
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        return null
    }

    /**
     * Writes only to the legacy storage, not the preferences; getters see these keys only through
     * migration when their preference entry is absent. It throws if the context provider returns
     * null.
     */
    fun generateNewDeviceKeys(): KeyPair {
        val context = AsdkContextProvider.getContext()!!
        getSecureStorage(context).apply {
            val keyPairGenerator = KeyPairGenerator.getInstance(RSA_ALGORITHM)
            keyPairGenerator.initialize(RSA_KEY_SIZE)
            return keyPairGenerator.genKeyPair().also {
                write("PUBK", it.public.encoded)
                write("PRK", it.private.encoded)
            }
        }
    }

    @JvmStatic
    fun getDevicePrivateKey(): PrivateKey {
        val encryptedSharedPreferences = encryptedSharedPreferences
        // Order: decode the stored bytes, regenerate if they are corrupt, else migrate or generate
        // when nothing is stored.
        return encryptedSharedPreferences.read(RSA_KEY_PAIR_PRIVATE_KEY)?.let {
            try {
                decodePrK(it)
            } catch (e: Exception) {
                generateAndStoreNewDeviceKeys().private
            }
        } ?: run {
            val context = AsdkContextProvider.getContext()!!
            val prk = getAndMigrateDevicePrivateKey(
                encryptedSharedPreferences,
                context
            ) ?: generateAndStoreNewDeviceKeys().private
            prk
        }
    }

    fun getDevicePublicKey(): PublicKey {
        val encryptedSharedPreferences = encryptedSharedPreferences
        return encryptedSharedPreferences.read(RSA_KEY_PAIR_PUBLIC_KEY)?.let {
            try {
                decodePubK(it)
            } catch (e: Exception) {
                generateAndStoreNewDeviceKeys().public
            }
        } ?: run {
            val context = AsdkContextProvider.getContext()
            val puk = getAndMigrateDevicePublicKey(
                encryptedSharedPreferences,
                context
            ) ?: generateAndStoreNewDeviceKeys().public
            puk
        }
    }

    fun getDevicePublicKeyString(): String {
        // Gives single-line Base64 of the DER bytes, with no PEM header or line breaks.
        return Base64.encodeToString(getDevicePublicKey().encoded, Base64.NO_WRAP)
    }

    fun getEncodedRSAPublicKey(): String {
        // The check and set are not atomic, so two threads may both build the PEM; the last set
        // wins.
        if (rsaPublicKey.get() == null) {
            rsaPublicKey.set(CryptoUtils.toPublicKeyPem(getDevicePublicKey()))
        }
        return rsaPublicKey.get()
    }

    @Synchronized
    fun getSecureStorage(context: Context): SecureStorage {
        if (secureStorage == null) {
            secureStorage = SecureStorage("sdk_rsakeykpair", context)
        }
        return secureStorage!!
    }

    @Synchronized
    fun release() {
        secureStorage?.apply {
            close()
        }
        secureStorage = null
        rsaKeyPairHelper = null
    }
}
