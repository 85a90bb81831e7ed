package com.valsaro.popsigning

import android.util.Base64
import java.math.BigInteger
import java.nio.charset.StandardCharsets
import java.security.KeyFactory
import java.security.KeyPair
import java.security.KeyPairGenerator
import java.security.MessageDigest
import java.security.PrivateKey
import java.security.PublicKey
import java.security.spec.PKCS8EncodedKeySpec
import java.security.spec.X509EncodedKeySpec
import javax.crypto.spec.DHParameterSpec
import javax.crypto.spec.DHPrivateKeySpec
import javax.crypto.spec.DHPublicKeySpec

/**
 * Encoding helpers of the signing code: base64url without padding (the JWT alphabet), PEM text of
 * public keys, reading a JWT's parts, and the Diffie-Hellman keys the device agrees a secret with:
 * the 2048-bit MODP group of RFC 3526 (group 14, generator 2).
 */
object CryptoUtils {

    /** This object, for Java callers that reach it through a static field. */
    @JvmField
    val instance: CryptoUtils = this

    private const val URL_FLAGS = Base64.URL_SAFE or Base64.NO_PADDING or Base64.NO_WRAP

    /** The group's prime (RFC 3526 group 14). */
    @JvmField
    val prime = BigInteger(
        "ffffffffffffffffc90fdaa22168c234c4c6628b80dc1cd129024e088a67cc74020bbea63b139b22514a08798e3404dd" +
            "ef9519b3cd3a431b302b0a6df25f14374fe1356d6d51c245e485b576625e7ec6f44c42e9a637ed6b0bff5cb6f406b7ed" +
            "ee386bfb5a899fa5ae9f24117c4b1fe649286651ece45b3dc2007cb8a163bf0598da48361c55d39a69163fa8fd24cf5f" +
            "83655d23dca3ad961c62f356208552bb9ed529077096966d670c354e4abc9804f1746c08ca18217c32905e462e36ce3b" +
            "e39e772c180e86039b2783a2ec07a28fb5c55df06f4c52c9de2bcbf6955817183995497cea956ae515d2261898fa0510" +
            "15728e5a8aacaa68ffffffffffffffff",
        16
    )

    @JvmField
    val generator: BigInteger = BigInteger.valueOf(2)

    private const val DH = "DH"

    @JvmStatic
    fun hexToBytes(hex: String): ByteArray = ByteArray(hex.length / 2) { i ->
        hex.substring(2 * i, 2 * i + 2).toInt(16).toByte()
    }

    @JvmStatic
    fun toHex(bytes: ByteArray): String = bytes.joinToString("") { "%02x".format(it.toInt() and 0xFF) }

    /** The first [bits] bits of [bytes] (whole bytes). */
    @JvmStatic
    fun truncateToBits(bytes: ByteArray, bits: Int): ByteArray = bytes.copyOf(bits / 8)

    /** A DH private key from its PKCS#8 encoding. */
    @JvmStatic
    fun decodePrivateKey(encoded: ByteArray): PrivateKey =
        KeyFactory.getInstance(DH).generatePrivate(PKCS8EncodedKeySpec(encoded))

    /** A DH public key from its X.509 encoding. */
    @JvmStatic
    fun decodePublicKey(encoded: ByteArray): PublicKey =
        KeyFactory.getInstance(DH).generatePublic(X509EncodedKeySpec(encoded))

    /** The server's DH public key, sent as Base64 of its X.509 encoding. */
    @JvmStatic
    fun decodeServerPublicKey(keyString: String): PublicKey =
        decodePublicKey(Base64.decode(keyString, Base64.NO_WRAP))

    /** A new DH key pair in the group. */
    @JvmStatic
    fun generateDefaultKeyPair(): KeyPair {
        val generator = KeyPairGenerator.getInstance(DH)
        generator.initialize(DHParameterSpec(prime, this.generator))
        return generator.generateKeyPair()
    }

    /**
     * The DH key pair whose private value is the SHA-256 digest of [sharedSecret], so the same
     * secret always gives the same pair.
     */
    @JvmStatic
    fun generateKeyPairFromSecret(sharedSecret: String): KeyPair {
        val digest = MessageDigest.getInstance("SHA-256").digest(sharedSecret.toByteArray(StandardCharsets.UTF_8))
        val x = BigInteger(1, digest)
        val y = generator.modPow(x, prime)
        val keyFactory = KeyFactory.getInstance(DH)
        return KeyPair(
            keyFactory.generatePublic(DHPublicKeySpec(y, prime, generator)),
            keyFactory.generatePrivate(DHPrivateKeySpec(x, prime, generator))
        )
    }

    @JvmStatic
    fun base64UrlEncode(bytes: ByteArray): String = Base64.encodeToString(bytes, URL_FLAGS)

    @JvmStatic
    fun base64UrlDecode(text: String): ByteArray = Base64.decode(text, URL_FLAGS)

    /** The key's X.509 encoding as a PEM block, wrapped at 64 characters. */
    @JvmStatic
    fun toPublicKeyPem(publicKey: PublicKey): String {
        val body = Base64.encodeToString(publicKey.encoded, Base64.NO_WRAP).chunked(64).joinToString("\n")
        return "-----BEGIN PUBLIC KEY-----\n$body\n-----END PUBLIC KEY-----"
    }

    /**
     * A JSON web token split into its parts: parse() splits "header.payload.signature", then the
     * decode calls give the header and payload JSON text.
     */
    class JWT(private val token: String) {
        private var parts: List<String> = emptyList()

        fun parse(): JWT = apply {
            parts = token.split(".")
            require(parts.size >= 2) { "Not a JWT: expected header.payload[.signature]" }
        }

        fun decodeHeader(): String = String(base64UrlDecode(parts[0]), StandardCharsets.UTF_8)

        fun decodePayload(): String = String(base64UrlDecode(parts[1]), StandardCharsets.UTF_8)
    }
}
