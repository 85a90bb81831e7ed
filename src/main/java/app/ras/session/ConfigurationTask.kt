/*
 * Sends a configuration-service request built by buildConfigRequest and routes the response
 * through parseSuccess. runTask is final, so a subclass can change only the request body, by
 * overriding buildConfigRequest as NativeConfigTask does. An empty OAuth parameter map is passed
 * to the parent.
 */
package app.ras.session

import com.google.gson.JsonObject
import com.valsaro.commonssdk.Result
import com.valsaro.commonssdk.utils.JsonUtils
import com.valsaro.exceptionhandlersdk.utils.AsdkLog
import com.valsaro.ras.sdk.RasResult
import com.valsaro.ras.sdk.tasks.RasNetworkTask
import okhttp3.Response

open class ConfigurationTask(runTimeData: AuthRunTimeData, private val datToken : String)
    : RasNetworkTask(runTimeData, linkedMapOf()) {

    final override suspend fun runTask(opData: HashMap<String, Any?>, inboundResult: Result<*>?): Result<out Any?> {
        return runNetworkCall(
            opData,
            buildConfigRequest(),
            "API_CONFIGURATION_SERVICE",
            "config_service",
            datToken
        )
    }

    final override fun parseSuccess(
        requestBody: JsonObject,
        responseV1: Response, opData: HashMap<String, Any?>): Result<RasResult> {

        // The body is read once, and the same text is reported through updateRemAction before
        // parsing. Any exception is logged and turned into a failed result that carries the HTTP
        // code.
        responseV1.body?.string()?.let {
            updateRemAction(opData as HashMap<String, Any>,responseV1.code,it,requestBody)

            try {
                val configResponse = JsonUtils.gson.fromJson(it, ConfigResponse::class.java)
                // The parsed configuration is not turned into a result; this path always ends as a failure.
                throw NullPointerException()
            } catch (e: Exception) {
                AsdkLog.e(e)

                return toFailedResult(e, responseV1.code, requestBody, opData)
            }
        }

        // Only reached when the response has no body.
        return handleBadRequest(requestBody, responseV1, opData)

    }

    /**
     * The default request uses fixed literals plus runTimeData's clientId and transId, and OAuth
     * parameters are added to the same JsonObject.
     */
    open fun buildConfigRequest(): JsonObject = (JsonUtils.gson.toJsonTree(
        ConfigRequest(
            "PRODUCTION",
            runTimeData.clientId,
            runTimeData.transId,
            "Android",
            "ALL",
            "ALL"
        )
    ) as JsonObject).apply { addOAuthParams(this) }

}
