// Stand-in for the EAP-AKA helper library's key and MAC functions (RFC 4187), which no registry serves. MK is
// SHA-1(identity | IK | CK) and the MACs are HMAC-SHA1-128 as in the RFC; the keys come from SHA-1 in counter mode
// over MK, not from the RFC's FIPS 186-2 generator.
package com.valsaro.datsdk.helperlib.sit.eap

import android.util.Base64
import java.security.MessageDigest
import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec

object EapAkaCommon {
    /** MK from the identity and the SIM's IK and CK. */
    @JvmStatic
    fun c(identity: ByteArray, ik: ByteArray, ck: ByteArray): ByteArray =
        MessageDigest.getInstance("SHA-1").digest(identity + ik + ck)

    /** Fills K_encr, K_aut, MSK and EMSK, in that order, from MK. */
    @JvmStatic
    fun a(mk: ByteArray, kEncr: ByteArray, kAut: ByteArray, msk: ByteArray, emsk: ByteArray) {
        val keys = listOf(kEncr, kAut, msk, emsk)
        var stream = ByteArray(0)
        var counter = 0
        while (stream.size < keys.sumOf { it.size }) {
            stream += MessageDigest.getInstance("SHA-1").digest(mk + byteArrayOf(counter++.toByte()))
        }
        var at = 0
        for (key in keys) {
            stream.copyInto(key, 0, at, at + key.size)
            at += key.size
        }
    }

    /** Whether [mac] (Base64 text) is the MAC of [packet] (Base64 text of an EAP packet) under K_aut. */
    @JvmStatic
    fun d(kAut: ByteArray, packet: ByteArray, mac: ByteArray): Boolean {
        val bytes = Base64.decode(packet, Base64.DEFAULT)
        val expected = Base64.decode(mac, Base64.DEFAULT)
        var at = 8
        while (at + 4 <= bytes.size) {
            val length = (bytes[at + 1].toInt() and 0xff) * 4
            if (length < 4) return false
            if (bytes[at].toInt() == 11 && at + 20 <= bytes.size) {
                java.util.Arrays.fill(bytes, at + 4, at + 20, 0)
                return MessageDigest.isEqual(hmac(kAut, bytes), expected)
            }
            at += length
        }
        return false
    }

    /** The MAC of the EAP-Response/AKA-Challenge carrying [res], under K_aut. */
    @JvmStatic
    fun b(kAut: ByteArray, res: ByteArray, identifier: Int): ByteArray {
        val resAttribute = byteArrayOf(3, ((res.size + 4 + 3) / 4).toByte(), 0, (res.size * 8).toByte()) +
            res.copyOf(((res.size + 3) / 4) * 4)
        val macAttribute = byteArrayOf(11, 5, 0, 0) + ByteArray(16)
        val length = 8 + resAttribute.size + macAttribute.size
        val header = byteArrayOf(2, identifier.toByte(), (length shr 8).toByte(), length.toByte(), 23, 1, 0, 0)
        return hmac(kAut, header + resAttribute + macAttribute)
    }

    private fun hmac(key: ByteArray, data: ByteArray): ByteArray =
        Mac.getInstance("HmacSHA1").apply { init(SecretKeySpec(key, "HmacSHA1")) }.doFinal(data).copyOf(16)
}
