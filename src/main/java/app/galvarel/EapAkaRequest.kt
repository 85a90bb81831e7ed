package app.galvarel

import android.util.Base64

/**
 * An EAP-Request/AKA-Challenge (RFC 4187) as the carrier's token service sends it, Base64-encoded: its identifier,
 * RAND and AUTN (as the SIM takes them: Base64 of length-prefixed RAND and AUTN) and its MAC (Base64).
 */
class EapAkaRequest(val identifier: Int, val rand: String, val mac: String) {
    companion object {
        private const val TYPE_AKA = 23
        private const val SUBTYPE_CHALLENGE = 1
        private const val AT_RAND = 1
        private const val AT_AUTN = 2
        private const val AT_MAC = 11

        /** The challenge's parts, or null when the packet is no AKA-Challenge or lacks one of them. */
        @JvmStatic
        fun parse(challenge: String): EapAkaRequest? {
            val packet = try { Base64.decode(challenge, Base64.DEFAULT) } catch (e: IllegalArgumentException) { return null }
            if (packet.size < 8 || packet[0].toInt() != 1 || packet[4].toInt() != TYPE_AKA || packet[5].toInt() != SUBTYPE_CHALLENGE) return null
            val attributes = HashMap<Int, ByteArray>()
            var at = 8
            while (at + 4 <= packet.size) {
                val length = (packet[at + 1].toInt() and 0xff) * 4
                if (length < 4 || at + length > packet.size) return null
                attributes[packet[at].toInt() and 0xff] = packet.copyOfRange(at + 4, at + length)
                at += length
            }
            val rand = attributes[AT_RAND] ?: return null
            val autn = attributes[AT_AUTN] ?: return null
            val mac = attributes[AT_MAC] ?: return null
            val simInput = byteArrayOf(rand.size.toByte()) + rand + byteArrayOf(autn.size.toByte()) + autn
            return EapAkaRequest(packet[1].toInt() and 0xff, Base64.encodeToString(simInput, Base64.NO_WRAP),
                Base64.encodeToString(mac, Base64.NO_WRAP))
        }
    }
}
