/*
 * Builds signed JWT-style tokens: a JSON body with issued-at and expiry in seconds plus the ehts
 * and edts values, and a fixed RS256 header, are each base64url-encoded, joined by a dot, and
 * signed with SHA256withRSA. The public generate methods return cold flows, so nothing runs until
 * a caller collects. On collection, getBody collects the time flow from NetworkTime, and every
 * time value it emits becomes one token. With no key supplied, the device private key signs and
 * the device public key checks the signature, but that check is only logged.
 */
package com.valsaro.popsigning

import com.valsaro.commonssdk.ntp.NetworkTime
import com.valsaro.exceptionhandlersdk.utils.AsdkLog
import java.security.InvalidKeyException
import java.security.NoSuchAlgorithmException
import java.security.PrivateKey
import java.security.PublicKey
import java.security.Signature
import java.security.SignatureException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import org.json.JSONObject

/**
 * popTokenTTL is added directly to a seconds value, so it acts as a lifetime in seconds.
 */
class DatPop(val ehts: String, val edts: String,private val popTokenTTL: Long) {


    private fun getBody(): Flow<String> = flow {
        NetworkTime.getInstance().getSystemOrNetworkTime().collect { ntpTimeResponse ->
            val obj = JSONObject()
            // Integer division truncates milliseconds to whole seconds, e.g. 1700000000123 becomes
            // 1700000000; with popTokenTTL 300, exp becomes 1700000300.
            obj.put("iat", ntpTimeResponse.timeFromLastNTPCall / 1000)
            obj.put("exp", (ntpTimeResponse.timeFromLastNTPCall / 1000) + this@DatPop.popTokenTTL)
            obj.put("ehts", ehts)
            obj.put("edts", edts)
            AsdkLog.v("Pop Expires on : %s & popTokenTTL: %s", obj.get("exp"),this@DatPop.popTokenTTL)
            emit(obj.toString())
        }
    }


    private fun buildJwtFlow(key: PrivateKey?): Flow<String> = flow {
        getBody().collect { body ->
            val header = """{ "typ": "JWT",
"alg": "RS256" }""".trimIndent()
            val encodedHeader = CryptoUtils.base64UrlEncode(header.toByteArray(Charsets.UTF_8))
            val encodedBody = CryptoUtils.base64UrlEncode(body.toByteArray(Charsets.UTF_8))
            // The header and body segments joined by a dot are exactly the bytes that get signed,
            // so the signature covers both segments.
            val unsignedJWT = "$encodedHeader.$encodedBody"
            AsdkLog.d("Unsigned jwt value %s", unsignedJWT)
            val signedJWT: ByteArray?
            if (key == null) {
                signedJWT = signWithDeviceKey(unsignedJWT)
                AsdkLog.d("Signed jwt length %s", signedJWT.size)
                val verified = verify(unsignedJWT, signedJWT)
                AsdkLog.d("getJwt: verified = %s", verified)
                val jwt = "$unsignedJWT." + CryptoUtils.base64UrlEncode(signedJWT)
                AsdkLog.d("Actual jwt length %s", jwt.length)
            } else {
                signedJWT = sign(unsignedJWT, key)
                AsdkLog.d("Signed jwt length %s", signedJWT.size)
            }
            // The raw signature bytes become the token's third segment, giving the
            // header.body.signature form.
            val jwt = "$unsignedJWT.".plus(CryptoUtils.base64UrlEncode(signedJWT))
            AsdkLog.d("Actual jwt length %s", jwt.length)
            emit(jwt)

        }
    }


    /**
     * Mirrors buildJwtFlow except that the header carries an extra "hash" member, which changes
     * the encoded header and therefore the signed input.
     */
    private fun buildJwtBase64Flow(key: PrivateKey?): Flow<String> = flow {
        getBody().collect { body ->
            val header = """{ "typ": "JWT",
"alg": "RS256",
"hash": "Base64" }""".trimIndent()
            val encodedHeader = CryptoUtils.base64UrlEncode(header.toByteArray(Charsets.UTF_8))
            val encodedBody = CryptoUtils.base64UrlEncode(body.toByteArray(Charsets.UTF_8))
            val unsignedJWT = "$encodedHeader.$encodedBody"
            AsdkLog.d("Unsigned jwt value %s", unsignedJWT)
            val signedJWT: ByteArray?
            if (key == null) {
                signedJWT = signWithDeviceKey(unsignedJWT)
                AsdkLog.d("Signed jwt length %s", signedJWT.size)
                val verified = verify(unsignedJWT, signedJWT)
                AsdkLog.d("getJwtBase64: verified = %s", verified)
            } else {
                signedJWT = sign(unsignedJWT, key)
                AsdkLog.d("Signed jwt length %s", signedJWT.size)
            }
            val jwt = "$unsignedJWT." + CryptoUtils.base64UrlEncode(signedJWT)
            AsdkLog.d("Actual jwt length %s", jwt.length)
            emit(jwt)
        }
    }

    /*
    {
      "alg": "RS256",
      "typ": "JWT"
    }
     */
    @Throws(Exception::class)
    fun generateJwt(key: PrivateKey?): Flow<String> {
        return buildJwtFlow(key)
    }

    /*
    {
      "alg": "RS256",
      "typ": "JWT"
      "hash": "Base64"
    }
     */
    @Throws(Exception::class)
    fun generateJwtBase64(): Flow<String> {
        // Passes a null key, so these tokens are always signed and verified with the device key
        // pair.
        return buildJwtBase64Flow(null)
    }

    @Throws(Exception::class)
    fun signWithDeviceKey(text: String): ByteArray {
        // Delegates to sign with the private key returned by RsaKeyPairHelper.
        return sign(text, RsaKeyPairHelper.getDevicePrivateKey())
    }

    /**
     * sign given text with retrieved private key
     *
     * @param text     text to sign
     * @param prk      private key for signing
     * @return raw signature bytes
     * @throws SignatureException
     * @throws NoSuchAlgorithmException
     * @throws InvalidKeyException
     */
    @Throws(SignatureException::class, NoSuchAlgorithmException::class, InvalidKeyException::class)
    fun sign(text: String, prk: PrivateKey): ByteArray {
        AsdkLog.d(" sign: signing with private RSA key")
        // SHA256withRSA is RSA PKCS#1 v1.5 over a SHA-256 digest, which is the scheme the RS256
        // header names.
        val signature = Signature.getInstance("SHA256withRSA")
        signature.initSign(prk)
        signature.update(text.toByteArray(Charsets.UTF_8))
        return signature.sign()
    }

    /**
     * verify signature with given text
     *
     * @param jwt          signed text
     * @param sigToVerify  signature to verify
     * @return             sig verified or not
     * @throws Exception
     */
    @Throws(SignatureException::class, NoSuchAlgorithmException::class, InvalidKeyException::class, Exception::class)
    fun verify(jwt: String, sigToVerify: ByteArray): Boolean {
        val signature = Signature.getInstance("SHA256withRSA")
        // Verification always uses the device public key, so it can only succeed for signatures
        // made with the device private key, as signWithDeviceKey does.
        val publicKey: PublicKey = RsaKeyPairHelper.getDevicePublicKey()
        AsdkLog.d(" verify: Public RSA signing key=\n " + CryptoUtils.toPublicKeyPem(publicKey))
        signature.initVerify(publicKey)
        signature.update(jwt.toByteArray(Charsets.UTF_8))
        // Returns false when the signature does not match the text, which the callers above only
        // log.
        return signature.verify(sigToVerify)
    }

    companion object
}
