/*
 * Works out the current network type and stores it in opData under network_type for later chain
 * steps. Wi-Fi is checked first. Otherwise, with carrier privileges or a ready network, the data
 * network type from TelephonyManager is mapped to a label. When neither applies, NetworkTokenReady
 * failure events go to sink and the step returns Failed.
 */
package app.galvarel

import android.Manifest
import android.content.Context
import android.telephony.TelephonyManager
import com.valsaro.commonssdk.ntp.NetworkUtils
import com.valsaro.commonssdk.utils.DeviceInfo
import com.valsaro.datsdk.kiss.ResultStatus
import com.valsaro.datsdk.kiss.bus.EventBroadcastChannel
import com.valsaro.datsdk.networkauth.events.NetworkTokenReady
import com.valsaro.exceptionhandlersdk.exception.ExceptionCode
import com.valsaro.exceptionhandlersdk.exception.custom.CustomException

class NetworkTypeOperation(val context: Context) : BaseOperation() {
    override fun execute(opData: HashMap<String, Any>): ResultStatus {
        var result = ResultStatus.Success
        // Wi-Fi is checked before cellular, so a device connected to both reports Wifi.
        if (NetworkUtils.isWifi) {
            opData["network_type"] = "Wifi"
        } else if (DeviceInfo.hasCarrierPrivileges(context) || DeviceInfo.isNetworkReady()) {
            val tm = context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
            val networkType = tm.dataNetworkType
            // Unlisted types fall through to 4G; for example, NETWORK_TYPE_HSPAP and
            // NETWORK_TYPE_UNKNOWN both yield 4G.
            opData["network_type"] = when (networkType) {
                TelephonyManager.NETWORK_TYPE_EDGE -> {
                    "Edge"
                }
                TelephonyManager.NETWORK_TYPE_LTE -> {
                    "LTE"
                }
                TelephonyManager.NETWORK_TYPE_CDMA -> {
                    "cdma"
                }
                TelephonyManager.NETWORK_TYPE_GSM -> {
                    "2G"
                }
                TelephonyManager.NETWORK_TYPE_HSDPA, TelephonyManager.NETWORK_TYPE_UMTS -> {
                    "3G"
                }
                TelephonyManager.NETWORK_TYPE_NR -> {
                    "5G"
                }
                else -> {
                    "4G"
                }
            }
        } else {
            // Nothing is written to network_type on this path, so unless opData already held that
            // key, the check below also fails and sink receives two events, one for each
            // permission name.
            if (sink != null) {
                val ntr = NetworkTokenReady(
                    exception = CustomException.NoCarrierPrivilegesException(
                        ExceptionCode.NO_CARRIER_PRIVILEGES.errorCode,
                        "Missing permission " + Manifest.permission.READ_PHONE_STATE
                    )
                )
                EventBroadcastChannel.send(sink!!, ntr)
            }
        }
        // The result depends only on whether the key is present, so a value left in opData by an
        // earlier step also counts as success.
        if (opData.containsKey("network_type")) {
            result = ResultStatus.Success
        } else {
            if (sink != null) {
                val ntr = NetworkTokenReady(
                    exception = CustomException.NoCarrierPrivilegesException(
                        ExceptionCode.NO_CARRIER_PRIVILEGES.errorCode,
                        "Missing permission " + Manifest.permission.ACCESS_NETWORK_STATE
                    )
                )
                EventBroadcastChannel.send(sink!!, ntr)
            }
            result = ResultStatus.Failed
        }
        return result
    }
}
