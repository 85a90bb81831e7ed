/*
 * Builds the network authentication request from the device RSA public key and values in the
 * shared operation map. It stores the request under "network_auth_request" for later steps, or
 * records error_code and fails when no key is available.
 */
package app.galvarel

import android.content.Context
import com.valsaro.datsdk.kiss.ResultStatus
import com.valsaro.datsdk.kiss.bus.EventBroadcastChannel
import com.valsaro.datsdk.networkauth.events.NetworkTokenReady
import com.valsaro.datsdk.networkauth.models.App
import com.valsaro.datsdk.networkauth.models.Device
import com.valsaro.datsdk.networkauth.models.NDASAuthenticateRequestV1
import com.valsaro.exceptionhandlersdk.exception.ExceptionCode
import com.valsaro.exceptionhandlersdk.exception.system.SystemException
import com.valsaro.popsigning.CryptoUtils
import com.valsaro.popsigning.RsaKeyPairHelper
import com.valsaro.commonssdk.utils.DeviceInfo

class NetworkAuthRequestTask(val context: Context) : BaseOperation() {

    override fun execute(opData: HashMap<String, Any>): ResultStatus {
        val status: ResultStatus
        // An empty PEM marks the key as unavailable. In that case a NetworkTokenReady event with a
        // null-value exception goes to the sink, if one is set, and no App is built.
        val publicKeyPem = CryptoUtils.toPublicKeyPem(RsaKeyPairHelper.getDevicePublicKey())
        val app = if (publicKeyPem.isNotEmpty()) {
            status = ResultStatus.Success
            App(
                token = opData["push_token"] as String?,
                cnf = publicKeyPem)
        } else {
            status = ResultStatus.Failed
            sink?.let {
                EventBroadcastChannel.send(
                    it,
                    NetworkTokenReady(
                        null,
                        SystemException.NullPointer(ExceptionCode.NULL_VALUE.errorCode, "cnf is null")
                    )
                )
            }
            null
        }
        // Device is built only when App exists; network_type, imsi and imei must be present in
        // opData as Strings, or the casts throw.
        val device = app?.let {
            Device(
                deviceId = DeviceInfo.getDeviceId(context),
                networkType = opData["network_type"] as String,
                imsi = opData["imsi"] as String,
                imei02 = opData["imei"] as String
            )
        }
        if (device != null) {
            opData["network_auth_request"] =
                NDASAuthenticateRequestV1(
                    device = device,
                    app = app,
                    oauthParams =  opData["oauthParams"] as HashMap<String, String>
                )
        } else {
            // Reached only on the empty-key path, which therefore both notifies the sink and
            // records error_code before returning Failed.
            opData["error_code"] = ExceptionCode.NULL_VALUE.errorCode
            return ResultStatus.Failed
        }
        // Only the success path gets here, so status is Success at this point.
        return status
    }
}
