package app.galvarel

import android.util.Base64

/** The EAP-Response/AKA-Challenge (RFC 4187) that answers the token service's challenge, Base64-encoded. */
object EapResponseBuilder {
    /** [res] is the SIM's RES, [mac] the response's MAC (computed over this packet with a zero MAC). */
    @JvmStatic
    fun build(res: ByteArray, mac: ByteArray, identifier: Int): String {
        val resAttribute = byteArrayOf(3, (((res.size + 4 + 3) / 4)).toByte(), 0, (res.size * 8).toByte()) +
            res.copyOf(((res.size + 3) / 4) * 4)
        val macAttribute = byteArrayOf(11, 5, 0, 0) + mac.copyOf(16)
        val length = 8 + resAttribute.size + macAttribute.size
        val header = byteArrayOf(2, identifier.toByte(), (length shr 8).toByte(), length.toByte(), 23, 1, 0, 0)
        return Base64.encodeToString(header + resAttribute + macAttribute, Base64.NO_WRAP)
    }
}
