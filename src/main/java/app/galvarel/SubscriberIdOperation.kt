/*
 * Reads the subscriber IMSI and the device IMEI into opData, returning Success only when both are
 * non-empty. Otherwise it emits NetworkTokenReady with a NullPointer error and returns Failed.
 */
package app.galvarel

import android.content.Context

import com.valsaro.datsdk.kiss.ResultStatus
import com.valsaro.datsdk.kiss.bus.send
import com.valsaro.datsdk.networkauth.events.NetworkTokenReady
import com.valsaro.exceptionhandlersdk.exception.ExceptionCode
import com.valsaro.exceptionhandlersdk.exception.system.SystemException

class SubscriberIdOperation(val context: Context) : BaseOperation() {

    override fun execute(opData: HashMap<String, Any>): ResultStatus {
        var resultStatus = ResultStatus.Success

        // A null or empty IMSI takes the run branch; the IMEI is read only once an IMSI is
        // present.
        DeviceIdentifiers.getSubscriberImsi(context)?.takeIf { it.isNotEmpty() }?.let { imsi ->
            val imei = DeviceIdentifiers.getDeviceImei(context)
            // An empty IMEI still fails with the "imei is null" message.
            if (imei.isNotEmpty()) {
                opData["imsi"] = imsi
                opData["imei"] = imei
            } else {
                resultStatus = ResultStatus.Failed
                val exception = SystemException.NullPointer(
                    ExceptionCode.NULL_VALUE.errorCode,
                    "imei is null"
                )

                eventChannel?.let { send(it, NetworkTokenReady(error = exception)) }

                // Both failures store NO_CARRIER_PRIVILEGES as error_code, even though the
                // exception carries the NULL_VALUE code.
                opData["error_code"] =
                    ExceptionCode.NO_CARRIER_PRIVILEGES.errorCode
            }
        } ?: run {
            resultStatus = ResultStatus.Failed
            val exception = SystemException.NullPointer(
                ExceptionCode.NULL_VALUE.errorCode,
                "imsi is null"
            )

            eventChannel?.let { send(it, NetworkTokenReady(error = exception)) }

            opData["error_code"] =
                ExceptionCode.NO_CARRIER_PRIVILEGES.errorCode
        }
        return resultStatus
    }
}
