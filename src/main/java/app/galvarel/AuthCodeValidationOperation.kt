/*
 * Checks the authorization and transaction codes in the operation map and, when both are
 * non-empty, builds network_auth_request from a copy of the OAuth parameters plus those codes.
 * Empty input instead sets INVALID_ARGUMENTS as error_code, sends a NetworkTokenReady event with
 * the exception to the sink if one is set, and returns Failed.
 */
package app.galvarel

import android.content.Context
import com.valsaro.datsdk.kiss.ResultStatus
import com.valsaro.datsdk.kiss.bus.send
import com.valsaro.datsdk.networkauth.events.NetworkTokenReady
import com.valsaro.exceptionhandlersdk.exception.ExceptionCode
import com.valsaro.exceptionhandlersdk.exception.custom.CustomException

class AuthCodeValidationOperation(context: Context) : BaseOperation() {

    override fun execute(opData: HashMap<String, Any>): ResultStatus {
        var resultStatus = ResultStatus.Success

        val authorizationCode = opData["authorization_code"] as String
        val transactionCode = opData["sys_txn_id -> transaction_code"] as String
        val oauthParams = opData["oauthParams"] as HashMap<String, String>

        if (authorizationCode.isNotEmpty() && transactionCode.isNotEmpty()) {
            // Copying leaves the caller's oauthParams map unchanged, and the two code keys
            // overwrite any entries of the same name.
            val networkAuthData = oauthParams.toMutableMap()
            networkAuthData["authorizationCode"] = authorizationCode
            networkAuthData["trans_id"] = transactionCode

            // A caller-supplied acr_values is kept; only an absent one defaults to loa1.
            if (!networkAuthData.containsKey("acr_values")) {
                networkAuthData["acr_values"] = "loa1"
            }
            opData["network_auth_request"] = networkAuthData
            resultStatus = ResultStatus.Success
        } else {
            opData["error_code"] = ExceptionCode.INVALID_ARGUMENTS.errorCode
            sink?.send(
                NetworkTokenReady(
                    exception = CustomException.InvalidArgumentException(
                        ExceptionCode.INVALID_ARGUMENTS.errorCode,
                        "authorizationCode and trans_id cannot be empty"
                    )
                )
            )
            resultStatus = ResultStatus.Failed
        }
        return resultStatus
    }
}
