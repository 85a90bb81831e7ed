package app.galvarel

import android.content.Context
import android.telephony.TelephonyManager
import android.util.Base64

/**
 * The SIM's side of the AKA exchange: whether the card is ready, and its answer to a challenge's RAND and AUTN
 * (TelephonyManager.getIccAuthentication, which needs carrier privileges).
 */
class IccRepository(context: Context, private val iccid: String?) {
    private val telephony = context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager

    /** The SIM's answer: on success its RES (as [rand]), CK and IK; on a sync failure its AUTS. */
    class SimAuth(val isSuccess: Boolean, val isSyncFailure: Boolean, val rand: ByteArray, val ck: ByteArray, val ik: ByteArray)

    val isIccAvailable: Boolean get() = telephony.simState == TelephonyManager.SIM_STATE_READY

    /** [rand] is Base64 of the length-prefixed RAND and AUTN; null when the SIM gives no answer. */
    fun getSimAuth(rand: String): SimAuth? {
        val answer = telephony.getIccAuthentication(TelephonyManager.APPTYPE_USIM, TelephonyManager.AUTHTYPE_EAP_AKA, rand)
            ?: return null
        val bytes = Base64.decode(answer, Base64.DEFAULT)
        val parts = ArrayList<ByteArray>()
        var at = 1
        while (at < bytes.size) {
            val length = bytes[at].toInt() and 0xff
            parts.add(bytes.copyOfRange(at + 1, minOf(bytes.size, at + 1 + length)))
            at += 1 + length
        }
        return when {
            bytes.isNotEmpty() && (bytes[0].toInt() and 0xff) == 0xDB && parts.size >= 3 -> SimAuth(true, false, parts[0], parts[1], parts[2])
            bytes.isNotEmpty() && (bytes[0].toInt() and 0xff) == 0xDC -> SimAuth(false, true, parts.firstOrNull() ?: ByteArray(0), ByteArray(0), ByteArray(0))
            else -> SimAuth(false, false, ByteArray(0), ByteArray(0), ByteArray(0))
        }
    }
}
