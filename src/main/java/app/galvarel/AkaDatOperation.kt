/*
 * Fetches an AKA DAT for network authentication using the client id, reuse flag and OAuth
 * parameters from the shared operation map, and stores the token back in that map under
 * aka_dat_string for later operations. With no token it sets NO_AKA_TOKEN as error_code, sends a
 * NetworkTokenReady event carrying the exception to the sink if one is set, and returns Failed.
 */
package app.galvarel

import com.valsaro.datsdk.DatSdkAgentOldImpl
import com.valsaro.datsdk.kiss.ResultStatus
import com.valsaro.datsdk.kiss.bus.send
import com.valsaro.datsdk.networkauth.events.NetworkTokenReady
import com.valsaro.exceptionhandlersdk.exception.ExceptionCode
import com.valsaro.exceptionhandlersdk.exception.custom.CustomException
import com.valsaro.exceptionhandlersdk.utils.AsdkLog

class AkaDatOperation(private val datSdkAgentOldImpl: DatSdkAgentOldImpl) : BaseOperation() {

    override fun execute(opData: HashMap<String, Any>): ResultStatus {
        var resultStatus = ResultStatus.Success

        // These casts throw if a key is absent or holds another type.
        val authResult = datSdkAgentOldImpl.fetchAkaDatForNetworkAuth(
            opData["client_id"] as String,
            opData["useExistingDat"] as Boolean,
            opData["oauthParams"] as HashMap<String, String>
        )

        val akaDatData = authResult.f().akaDat

        if (akaDatData != null) {
            AsdkLog.d("Share AKA Dat")
            opData["aka_dat_string"] = akaDatData
            resultStatus = ResultStatus.Success
        } else {
            opData["error_code"] = ExceptionCode.NO_AKA_TOKEN.errorCode
            sink?.send(
                NetworkTokenReady(
                    exception = CustomException.NoAkaTokenException(
                        ExceptionCode.NO_AKA_TOKEN.errorCode,
                        ExceptionCode.NO_AKA_TOKEN.errorDescription
                    )
                )
            )
            resultStatus = ResultStatus.Failed
        }
        return resultStatus
    }
}
