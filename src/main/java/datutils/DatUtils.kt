package datutils

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import com.valsaro.commonssdk.models.RunTimeVariables
import com.valsaro.datsdk.dat.model.DATType
import com.valsaro.datsdk.dat.model.JWT
import com.valsaro.datsdk.utils.DATPrefs
import com.valsaro.exceptionhandlersdk.exception.ASDKException
import java.util.Date

/**
 * Helpers over device authentication tokens (DATs): their kind and expiry read from the token's
 * claims ("dat_type", "exp"), their storage in the DAT preferences, and the network conditions an
 * enriched DAT needs.
 */
object DatUtils {

    /** The DAT kinds as the agents number them: 1 land, 2 enriched, 3 AKA; 0 when not known. */
    @JvmStatic
    fun getDatTypeOf(dat: String?): Int =
        when (readType(dat)) {
            DATType.LDat -> 1
            DATType.EDat -> 2
            DATType.AKADat -> 3
            else -> 0
        }

    /** Same numbering as [getDatTypeOf]. */
    @JvmStatic
    fun getDatType(dat: String?): Int = getDatTypeOf(dat)

    @JvmStatic
    fun getDatTypeName(datType: Int): String =
        when (datType) {
            1 -> DATType.LDat.name
            2 -> DATType.EDat.name
            3 -> DATType.AKADat.name
            else -> DATType.Unknown.name
        }

    /** The token's "exp" claim as a date (the epoch when the token has none). */
    @JvmStatic
    fun getExpiryDate(dat: String): Date = Date(JWT.createJWT(dat).exp * 1000)

    @JvmStatic
    fun isDatExpired(dat: String): Boolean = getExpiryDate(dat).time <= System.currentTimeMillis()

    @JvmStatic
    fun isExpired(dat: String): Boolean = isDatExpired(dat)

    /** An enriched DAT can only be fetched over the carrier's mobile data network. */
    @JvmStatic
    fun isEnrichmentAvailable(context: Context?): Boolean {
        val manager = context?.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager? ?: return false
        val capabilities = manager.getNetworkCapabilities(manager.activeNetwork) ?: return false
        return capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)
    }

    /** Whether the enriched DAT is to be used (see [isEnrichmentAvailable]). */
    @JvmStatic
    fun isDatEnabled(context: Context?): Boolean = isEnrichmentAvailable(context)

    /** The SIM's phone number, as the telephony service reports it (null when it can't be read). */
    @JvmStatic
    fun getSimMsisdn(context: Context?): String? = app.galvarel.TelephonyUtils.getLine1Number()

    /** Whether the active network is a cellular one (the enriched DAT is fetched over the carrier's network). */
    @JvmStatic
    fun isCellularConnected(context: Context?): Boolean {
        val manager = context?.getSystemService(android.net.ConnectivityManager::class.java) ?: return false
        val capabilities = manager.getNetworkCapabilities(manager.activeNetwork) ?: return false
        return capabilities.hasTransport(android.net.NetworkCapabilities.TRANSPORT_CELLULAR)
    }

    /** Whether the cellular data network is LTE or newer. */
    @JvmStatic
    fun isLteAvailable(context: Context?): Boolean {
        val manager = context?.getSystemService(android.telephony.TelephonyManager::class.java) ?: return false
        return try {
            manager.dataNetworkType == android.telephony.TelephonyManager.NETWORK_TYPE_LTE ||
                manager.dataNetworkType == android.telephony.TelephonyManager.NETWORK_TYPE_NR
        } catch (e: SecurityException) {
            false
        }
    }

    /** Whether a DAT is held (the current DAT is not empty). */
    fun isDatStoredFor(dat: String?, context: Context?): Boolean = !dat.isNullOrEmpty()

    @JvmStatic
    @Throws(ASDKException::class)
    fun storeValue(key: String, value: String?, context: Context?) {
        if (!DATPrefs.getInstance().writeString(key, value)) {
            throw ASDKException("Could not store $key")
        }
    }

    @JvmStatic
    fun clearDat(context: Context?) {
        DATPrefs.getInstance().clearAllDats()
    }

    /**
     * Stores a DAT that arrived by push under the key of its kind (see [getDatTypeOf]): land and
     * enriched DATs under their own keys, an AKA DAT under the current client's key.
     */
    @JvmStatic
    @Throws(ASDKException::class)
    fun processDat(datType: Int, dat: String, context: Context?) {
        when (datType) {
            1 -> storeValue(DATPrefs.PREFS_DAT_TOKEN, dat, context)
            2 -> storeValue(DATPrefs.PREFS_ENRICHED_DAT_TOKEN, dat, context)
            3 -> storeValue(DATPrefs.getAKADatTokenKey(RunTimeVariables.getInstance().clientId), dat, context)
            else -> throw ASDKException("Unknown DAT type $datType")
        }
    }

    /** An ASDKException passes through as it is; anything else is wrapped in one. */
    @JvmStatic
    fun toAsdkException(error: Throwable?): ASDKException =
        error as? ASDKException ?: ASDKException(error)

    private fun readType(dat: String?): DATType? =
        if (dat.isNullOrEmpty()) null else runCatching { JWT.createJWT(dat).datType }.getOrNull()
}
