/*
 * Hashes a string's UTF-8 bytes with a chosen algorithm and returns the digest either as
 * fixed-width lowercase hex or as URL-safe Base64 without padding or line breaks.
 */
package com.valsaro.popsigning

import android.util.Base64

import androidx.annotation.Keep

import java.math.BigInteger
import java.nio.charset.Charset
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.util.Arrays

object ShieldSignature {

    @Keep
    enum class HashAlgorithm constructor(val algorithmName: String, val digestSize: Int) {
        /**
         * digestSize is in bits, so each hex digit covers four of them.
         */
        SHA1("SHA-1", 160), SHA256("SHA-256", 256), SHA384("SHA-384", 384), SHA512("SHA-512", 512)
    }

    @Keep
    @JvmStatic
    @Throws(NoSuchAlgorithmException::class)
    fun getHash(algorithm: HashAlgorithm, data: String): String {
        // calculate the length of the string as hexadecimal
        val length = algorithm.digestSize / 4

        val MD = MessageDigest.getInstance(algorithm.algorithmName)
        MD.update(data.toByteArray(Charset.forName("UTF-8")))
        val digest = MD.digest()

        // Treating the digest as a positive number and zero-padding it restores leading zero
        // bytes; SHA-256 gives "%064x", always 64 characters.
        return String.format(
            "%0" + length + "x",
            BigInteger(1, digest)
        )
    }

    @Keep
    @JvmStatic
    @Throws(NoSuchAlgorithmException::class)
    fun getHashWithBase64(algorithm: HashAlgorithm, data: String): String {
        val MD = MessageDigest.getInstance(algorithm.algorithmName)
        MD.update(data.toByteArray(Charset.forName("UTF-8")))
        // With padding dropped, a 32-byte SHA-256 digest yields 43 characters, using '-' and '_'
        // in place of '+' and '/'.
        val base64Encoded = Base64.encode(MD.digest(), Base64.URL_SAFE or Base64.NO_WRAP or Base64.NO_PADDING)
        // Return the unpadded, unwrapped encoded digest as a string.
        val truncatedString =
            String(base64Encoded, Charset.forName("UTF-8"))
        return truncatedString
    }
}
