/*
 * Performs a network authentication POST and records its outcome in the shared opData map. A 200
 * reply stores the authorization code and transaction id and returns Success. Any other status
 * maps to an ExceptionCode, emits NetworkTokenReady with the error and returns Failed. No response
 * body is treated as no network and also returns Failed.
 */
package app.galvarel

import android.content.Context

import com.valsaro.commonssdk.models.RunTimeVariables
import com.valsaro.commonssdk.utils.AppLocale
import com.valsaro.commonssdk.utils.JsonUtils
import com.valsaro.datsdk.kiss.ResultStatus
import com.valsaro.datsdk.kiss.bus.send
import com.valsaro.datsdk.networkauth.events.NetworkTokenReady
import com.valsaro.datsdk.networkauth.models.NDASAuthenticateErrorResponseV1
import com.valsaro.datsdk.networkauth.models.NDASAuthenticateSuccessResponseV1
import com.valsaro.environmentsdk.EnvironmentSdkImpl
import com.valsaro.exceptionhandlersdk.exception.ASDKException
import com.valsaro.exceptionhandlersdk.exception.ExceptionCode
import com.valsaro.exceptionhandlersdk.exception.custom.CustomException
import com.valsaro.exceptionhandlersdk.utils.AsdkLog
import com.valsaro.networkhandler.operations.Backoff
import com.valsaro.popsigning.PopImpl
import com.valsaro.remmodule.RemNetworkCallable
import asdkcore.ASDKExceptionFactory
import okhttp3.Response
import storage.ActionLogger
import java.io.IOException

class NetworkAuthOperation(context: Context) : AbstractNetworkOperation(context) {

    @Throws(ASDKException::class, IOException::class)
    override fun execute(opData: HashMap<String, Any>): ResultStatus {
        super.execute(opData)

        // Serialized once and used both for signing and as the body, so the PoP token covers
        // exactly what is sent.
        val requestPayload =
            JsonUtils.gson.toJson(opData["network_auth_request"])

        val runtimeVariables = RunTimeVariables.instance
        val baseUrl = EnvironmentSdkImpl.getEnvironmentConfig(
            runtimeVariables.environment,
            "API_NETWORK_DEVICE_AUTH"
        )

        val aka_dat_string = opData["aka_dat_string"] as String
        addApiAction(baseUrl, "das", systemTime)
        val remNetworkCallable = RemNetworkCallable<Response>(
            context, sessionBuilder,
            ActionLogger.getPrimaryAppParams("network_auth_token")
        )

        // Only these four headers exist when the PoP token is generated; x-authorization is added
        // afterwards, so it is not part of what is signed.
        val headers = HashMap<String, String>()
        headers["Content-Type"] = "application/json; charset=utf-8"
        headers["Accept"] = "application/json; charset=utf-8"
        headers["accept-language"] =
            AppLocale.toAcceptLanguage(RunTimeVariables.instance.language)
        headers["X-DAT"] = aka_dat_string
        val popService = PopImpl()
        val xAuth = popService.generatePopToken(headers, requestPayload)
        headers["x-authorization"] = xAuth

        var serverResponse: Response? = null
        // Any exception from the call is logged and swallowed, leaving serverResponse null so that
        // the no-network branch below handles it.
        try {
            serverResponse = remNetworkCallable
                .applyHeaders(headers)
                .applyBackoff(Backoff(3, 0.25))
                .applyUrl(baseUrl)
                .applyRequestMethod("POST")
                .applyPayload(requestPayload)
                .call()
        } catch (err: Exception) {
            AsdkLog.e(err)
        }

        // This is null if the call failed, returned nothing or had no body, and that null selects
        // the run branch.
        val responseBody: String? = serverResponse?.body?.string()
        responseBody?.let {
            @Suppress("BlockingMethodInNonBlockingContext")
            val networkAuthResponse: NDASAuthenticateSuccessResponseV1
            // serverResponse cannot be null here because responseBody was read from it; http_code
            // is recorded for every status, not just errors.
            opData["http_code"] = serverResponse!!.code
            notificationChannel()?.let {
                send(
                    it, StatusEvent(
                        javaClass.name, "status code: " + serverResponse.code
                    )
                )
            }
            return if (serverResponse.code == 200) {
                networkAuthResponse = JsonUtils.gson.fromJson(
                    responseBody,
                    NDASAuthenticateSuccessResponseV1::class.java
                )
                opData["authorization_code"] =
                    networkAuthResponse.authorization_code
                opData["sys_txn_id -> transaction_code"] =
                    networkAuthResponse.sys_txn_id

                ResultStatus.Success
            } else {
                opData["error_code"] =
                    serverResponse.code
                val statusCode = serverResponse.code

                val errResponse = JsonUtils.gson.fromJson(
                    responseBody,
                    NDASAuthenticateErrorResponseV1::class.java
                )

                val exceptionCode: ExceptionCode
                // Example: a 404 whose sys_error_code matches the listed value in any case becomes
                // NETWORK_AUTH_NO_PROFILE_FOUND. A 500 is looked up as "500" and falls back to
                // UNKNOWN_OPERATION_FAILURE if no code matches.
                if (statusCode == 404 && errResponse.sys_error_code
                        .equals("msisdn_userinfo_tmoid_not_found", ignoreCase = true)
                ) {
                    exceptionCode = ExceptionCode.NETWORK_AUTH_NO_PROFILE_FOUND
                } else {
                    exceptionCode =
                        ExceptionCode.fromCode(statusCode.toString()) ?: ExceptionCode.UNKNOWN_OPERATION_FAILURE
                }

                // The message is error_description, or sys_error_detail when the description is
                // null or empty.
                val exception = ASDKExceptionFactory.getInstance().createException(
                    exceptionCode,
                    if (errResponse.error_description.isNullOrEmpty())
                        errResponse.sys_error_detail
                    else errResponse.error_description
                )
                // This error goes to eventChannel, while the status event and the no-network error
                // use notificationChannel(); each is skipped when its channel is null.
                eventChannel?.let { send(it, NetworkTokenReady(error = exception)) }

                ResultStatus.Failed
            }

        } ?: run {
            val exceptionCode = ExceptionCode.NO_NETWORK

            // Here error_code holds the NO_NETWORK code, whereas the HTTP branch stores the
            // numeric status; only this branch calls reportFailure.
            opData["error_code"] =
                exceptionCode.errorCode

            val exception = CustomException.NoNetworkException(
                exceptionCode.errorCode,
                exceptionCode.errorDescription
            )
            notificationChannel()?.let { send(it, NetworkTokenReady(error = exception)) }
            reportFailure(exception)
            return ResultStatus.Failed
        }
    }
}
