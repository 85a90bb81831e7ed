/*
 * Reads telephony identifiers through the context from AsdkContextProvider. Each reader first
 * requires network readiness or carrier privileges. Each returns null when that check fails or
 * when the read throws a SecurityException, which is logged. Other exceptions are not caught and
 * reach the caller.
 */
package app.galvarel

import android.annotation.SuppressLint
import android.content.Context
import android.telephony.TelephonyManager
import com.valsaro.commonssdk.utils.DeviceInfo
import com.valsaro.exceptionhandlersdk.utils.AsdkContextProvider
import com.valsaro.exceptionhandlersdk.utils.AsdkLog

object TelephonyUtils {

    @SuppressLint("HardwareIds")
    fun getImei2(): String? {
        var imei02: String? = null
        val context = AsdkContextProvider.getContext()
        // Either condition is enough; when both are false no read is tried and null is returned.
        if (DeviceInfo.isNetworkReady() || DeviceInfo.hasCarrierPrivileges(context)) {
            try {
                val telephonyManager =
                    context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
                // Reads TelephonyManager's imei property; the service lookup sits inside the same
                // try.
                imei02 = telephonyManager.imei
            } catch (sec: SecurityException) {
                AsdkLog.e(sec)
            }
        }
        return imei02
    }

    fun getLine1Number(): String? {
        var line1Number: String? = null
        val context: Context = AsdkContextProvider.getContext()
        // Unlike the other readers, the service lookup here sits outside the try, and only the
        // line1Number read is guarded.
        if (DeviceInfo.hasCarrierPrivileges(context) || DeviceInfo.isNetworkReady()) {
            val telephonyManager =
                context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
            try {
                line1Number = telephonyManager.line1Number
            } catch (sec: SecurityException) {
                AsdkLog.e(sec)
            }
            // Logs at debug level whether a number was read whenever the check passed.
            AsdkLog.d("Line1Number present: ${line1Number != null}")
        }
        return line1Number
    }

    fun getSubscriberId(): String? {
        var imsiNumber: String? = null
        val context: Context = AsdkContextProvider.getContext()
        AsdkLog.d("Dat DatUtils - getSubscriberId : Checking permissions")
        // Same gate as the other readers, checked in the opposite order to getImei2.
        if (DeviceInfo.hasCarrierPrivileges(context) || DeviceInfo.isNetworkReady()) {
            try {
                val telephonyManager =
                    context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
                imsiNumber = telephonyManager.subscriberId
                // Logs only whether subscriberId was read, and that line is guarded
                // by the same try.
                AsdkLog.d("IMSI present: " + (imsiNumber != null))
            } catch (sec: SecurityException) {
                AsdkLog.e(sec)
            }
        }
        // Null when the gate fails, the read throws a SecurityException, or the manager itself
        // returns null.
        return imsiNumber
    }
}
