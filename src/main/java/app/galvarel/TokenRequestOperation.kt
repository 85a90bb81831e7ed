/*
 * Requests a network auth token by posting the request object from opData to the environment's
 * API_NETWORK_TOKEN endpoint, then publishes the result as events. execute serializes the request,
 * builds the JSON and locale headers, signs them with PopImpl, sends the call through
 * RemNetworkCallable, and then branches on the outcome. No response means NO_NETWORK, HTTP 200
 * sends a NetworkAuthToken, and any other status becomes an exception event. opData receives
 * http_code, and error_code on failure, for later steps.
 */
package app.galvarel

import android.content.Context
import android.util.Log
import com.google.gson.Gson
import com.valsaro.commonssdk.models.RunTimeVariables
import com.valsaro.commonssdk.utils.AppLocale
import com.valsaro.commonssdk.utils.JsonUtils
import com.valsaro.datsdk.kiss.ResultStatus
import com.valsaro.datsdk.kiss.bus.EventBroadcastChannel
import com.valsaro.datsdk.networkauth.events.NetworkTokenReady
import com.valsaro.datsdk.networkauth.models.NetworkAuthToken
import com.valsaro.environmentsdk.EnvironmentSdkImpl
import com.valsaro.exceptionhandlersdk.exception.ASDKException
import com.valsaro.exceptionhandlersdk.exception.ExceptionCode
import com.valsaro.exceptionhandlersdk.exception.custom.CustomException
import com.valsaro.networkhandler.operations.Backoff
import com.valsaro.networkhandler.operations.NetworkCallable
import com.valsaro.popsigning.PopImpl
import com.valsaro.remmodule.RemNetworkCallable
import storage.ActionLogger
import asdkcore.ASDKExceptionFactory
import java.io.IOException
import okhttp3.Response
import unnamed.ErrorResponse
import unnamed.SuccessResponse

class TokenRequestOperation(context: Context) : AbstractNetworkOperation(context) {
    @Throws(ASDKException::class, IOException::class)
    override fun execute(opData: HashMap<String, Any>): ResultStatus {
        // Serialized once; the signature is computed from a copy of this string with slashes
        // escaped, while this unescaped string is the body that is sent.
        val payload = JsonUtils.getGson().toJson(opData["network_auth_request"])
        val networkTokenRequestUrl = EnvironmentSdkImpl.getEnvironmentConfig(
            RunTimeVariables.getInstance().environment,
            "API_NETWORK_TOKEN"
        )
        // opData must hold aka_dat_string as a String, or this cast throws before any request is
        // made; the value is sent as the authorization header.
        val deviceId = opData["aka_dat_string"] as String
        addApiAction(networkTokenRequestUrl, "ras", systemTime)
        val networkCallable: NetworkCallable<Response> = RemNetworkCallable(
            context, getSessionBuilder(),
            ActionLogger.getPrimaryAppParams("network_auth_token")
        )
        val httpHeaders = HashMap<String, String?>()
        httpHeaders["content-type"] = "application/json; charset=utf-8"
        httpHeaders["Accept"] = "application/json; charset=utf-8"
        httpHeaders["accept-language"] =
            AppLocale.toLocaleTag(RunTimeVariables.getInstance().language)
        httpHeaders["authorization"] = deviceId
        // Every header except x-authorization is set before the headers are passed to signRequest;
        // for example, a payload containing a/b is signed as a\/b.
        val signature = PopImpl().signRequest(httpHeaders, payload.replace("/", "\\/"))
        httpHeaders["x-authorization"] = signature
        var response: Response? = null
        // Any exception from the call is only logged, which leaves response null so that the
        // NO_NETWORK branch handles it.
        try {
            response = networkCallable
                .applyHeaders(httpHeaders)
                .applyBackoff(Backoff(3, 0.25))
                .applyUrl(networkTokenRequestUrl)
                .applyRequestMethod("POST")
                .applyPayload(payload)
                .call()
        } catch (e: Exception) {
            Log.e("TokenRequestOperation", "Network token request failed", e)
        }
        // The body is read once into a string, and a missing body is treated the same as no
        // response.
        val responseContent = response?.body()?.string()
        if (response == null || responseContent == null) {
            val failed = ExceptionCode.NO_NETWORK
            opData["error_code"] = failed.errorCode
            val ex = CustomException.NoNetworkException(
                failed.errorCode,
                failed.errorDescription
            )
            val failureSink = eventSink()
            if (failureSink != null) EventBroadcastChannel.send(
                failureSink,
                NetworkTokenReady(exception = ex)
            )
            reportFailure(ex)
            return ResultStatus.Failed
        }
        // The HTTP code is recorded and sent through eventSink before the status branch, for
        // success and error codes alike.
        opData["http_code"] = response.code()
        val statusSink = eventSink()
        if (statusSink != null) {
            EventBroadcastChannel.send(
                statusSink,
                StatusEvent(
                    javaClass.name,
                    "status code: " + response.code()
                )
            )
        }
        return if (response.code() == 200) {
            val success =
                Gson().fromJson<SuccessResponse>(responseContent, SuccessResponse::class.java)
            // The token event is sent only when sink is non-null, but the step returns Success
            // either way.
            if (sink != null) {
                val nat = NetworkAuthToken(
                    success.access_token, success.access_token_type,
                    success.access_token_ttl, success.user_id, success.tmobileid, success.id_tokens
                )
                val ev = NetworkTokenReady(token = nat)
                EventBroadcastChannel.send(sink!!, ev)
            }
            ResultStatus.Success
        } else {
            opData["error_code"] = response.code()
            val errorCode = response.code().toString()
            // An error body that cannot be parsed yields null, and the ExceptionCode's own
            // description is used in its place.
            val error = runCatching {
                JsonUtils.getGson().fromJson(responseContent, ErrorResponse::class.java)
            }.getOrNull()
            // The status is looked up as a string, so 401 becomes fromCode("401");
            // UNKNOWN_OPERATION_FAILURE is used when no code matches.
            val eventError = ExceptionCode.fromCode(errorCode) ?: ExceptionCode.UNKNOWN_OPERATION_FAILURE
            val ex = ASDKExceptionFactory.getInstance().build(eventError, error?.error_description ?: eventError.errorDescription)
            if (sink != null) EventBroadcastChannel.send(
                sink!!,
                NetworkTokenReady(exception = ex)
            )
            ResultStatus.Failed
        }
    }
}
