/*
 * Stands in for the platform key store through the JVM's security framework. install registers one
 * provider whose key-store and AES key-generator services are the two nested classes. Both classes
 * work on the one keys map: the generator writes each new key, and the store reads, lists and
 * deletes them. install must run before the code under test asks for AndroidKeyStore, and a
 * generator needs a KeyGenParameterSpec before generateKey, or the key lands under "default".
 */
package com.valsaro.profilesdk

import android.security.keystore.KeyGenParameterSpec
import java.io.InputStream
import java.io.OutputStream
import java.security.Key
import java.security.KeyStoreSpi
import java.security.Provider
import java.security.SecureRandom
import java.security.Security
import java.security.cert.Certificate
import java.security.spec.AlgorithmParameterSpec
import java.util.Collections
import java.util.Date
import java.util.Enumeration
import java.util.concurrent.ConcurrentHashMap
import javax.crypto.KeyGenerator
import javax.crypto.KeyGeneratorSpi
import javax.crypto.SecretKey

/**
 * Robolectric has no Android key store. This in-memory "AndroidKeyStore" provider (a key store and an AES key generator
 * that files each key under its KeyGenParameterSpec alias) lets the SDK's encrypted preferences run under test.
 */
object TestAndroidKeyStore {
    /**
     * Every Store and AesGenerator instance shares this map, and nothing here clears it, so keys
     * outlive a single test and last for the JVM's life.
     */
    private val keys = ConcurrentHashMap<String, Key>()

    fun install() {
        // A second registration is skipped, so each test class may call install and the first
        // provider stays.
        if (Security.getProvider("AndroidKeyStore") != null) return
        Security.addProvider(object : Provider("AndroidKeyStore", "1.0", "in-memory key store for tests") {
            init {
                // The framework creates these classes by name through reflection, so they must
                // stay public nested classes with no-argument constructors.
                put("KeyStore.AndroidKeyStore", Store::class.java.name)
                put("KeyGenerator.AES", AesGenerator::class.java.name)
            }
        })
    }

    class Store : KeyStoreSpi() {
        /**
         * The password is ignored, and an alias that was never stored gives null.
         */
        override fun engineGetKey(alias: String, password: CharArray?): Key? = keys[alias]
        override fun engineGetCertificateChain(alias: String): Array<Certificate>? = null
        override fun engineGetCertificate(alias: String): Certificate? = null
        override fun engineGetCreationDate(alias: String): Date? = null
        override fun engineSetKeyEntry(alias: String, key: Key, password: CharArray?, chain: Array<out Certificate>?) {
            keys[alias] = key
        }
        override fun engineSetKeyEntry(alias: String, key: ByteArray, chain: Array<out Certificate>?) =
            throw UnsupportedOperationException()
        override fun engineSetCertificateEntry(alias: String, cert: Certificate) = throw UnsupportedOperationException()
        override fun engineDeleteEntry(alias: String) { keys.remove(alias) }
        override fun engineAliases(): Enumeration<String> = Collections.enumeration(keys.keys)
        override fun engineContainsAlias(alias: String): Boolean = keys.containsKey(alias)
        override fun engineSize(): Int = keys.size
        override fun engineIsKeyEntry(alias: String): Boolean = keys.containsKey(alias)
        override fun engineIsCertificateEntry(alias: String): Boolean = false
        override fun engineGetCertificateAlias(cert: Certificate): String? = null
        /**
         * Loading and storing do nothing, since the entries live only in keys.
         */
        override fun engineStore(stream: OutputStream?, password: CharArray?) {}
        override fun engineLoad(stream: InputStream?, password: CharArray?) {}
    }

    class AesGenerator : KeyGeneratorSpi() {
        private var alias = "default"
        private var size = 256
        override fun engineInit(random: SecureRandom?) {}
        override fun engineInit(params: AlgorithmParameterSpec?, random: SecureRandom?) {
            // The provider stays installed for the whole JVM, so the spec may come from another test sandbox, whose
            // KeyGenParameterSpec is another class than this one's: its alias and size are read by name.
            if (params?.javaClass?.name != KeyGenParameterSpec::class.java.name) return
            // Both values are read by reflection on the spec's own class. A spec with key size 128
            // sets size to 128, while zero or a negative size keeps the current value, which is
            // 256 on a fresh generator.
            alias = params.javaClass.getMethod("getKeystoreAlias").invoke(params) as String
            (params.javaClass.getMethod("getKeySize").invoke(params) as Int).let { if (it > 0) size = it }
        }
        override fun engineInit(keysize: Int, random: SecureRandom?) { size = keysize }
        /**
         * addProvider put this provider after those already installed, so this lookup without a
         * provider name gets an earlier provider's AES generator. The new key replaces any earlier
         * one under the same alias.
         */
        override fun engineGenerateKey(): SecretKey =
            KeyGenerator.getInstance("AES").apply { init(size) }.generateKey().also { keys[alias] = it }
    }
}
