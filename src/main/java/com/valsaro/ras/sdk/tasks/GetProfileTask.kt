/*
 * Fetches the signed-in user's profile with a signed POST and turns the reply into a profile
 * result. runTask picks the request body, the config key for the endpoint and, later, the parser
 * from one flag, useV1Profile. It builds headers from datToken, adds a proof-of-possession
 * signature and sends the call with one retry. parseSuccess then reads the body once, updates the
 * reporting action and hands the text to the V1 or V3 parser. Both parsers deserialize with Gson
 * and attach the session actions taken from opData. Every exception caught here becomes a failed
 * Result instead of escaping.
 */
package com.valsaro.ras.sdk.tasks

import app.ras.session.AuthRunTimeData
import app.ras.session.ProfileV1Response
import app.ras.session.ProfileV3Response
import app.ras.session.UserTokenTask
import com.google.gson.JsonObject
import com.valsaro.commonssdk.Result
import com.valsaro.commonssdk.utils.JsonUtils
import com.valsaro.environmentsdk.EnvironmentSdkImpl
import com.valsaro.exceptionhandlersdk.exception.custom.CustomException
import com.valsaro.exceptionhandlersdk.utils.AsdkLog
import com.valsaro.networkhandler.operations.NetworkCallable
import com.valsaro.popsigning.PopSigningImpl
import com.valsaro.ras.sdk.ProfileV1Result
import com.valsaro.ras.sdk.ProfileV3Result
import com.valsaro.ras.sdk.RasPrefsData
import com.valsaro.ras.sdk.RasResult
import com.valsaro.remreporting.RemTask
import okhttp3.Response

/**
 * useV1Profile defaults to false, so the V3 request, endpoint and parser are used unless a caller
 * asks for V1; datToken is used only to build the request headers.
 */
internal class GetProfileTask(private val datToken: String,
                              runTimeData: AuthRunTimeData, val useV1Profile :Boolean=false) : UserTokenTask(runTimeData, LinkedHashMap()) {

    override fun parseSuccess(reqBody: JsonObject, response: Response, opData: HashMap<String, Any?>): Result<RasResult> {
        // The body string is read once and reused for reporting and parsing, because an OkHttp
        // body can be consumed only once; a null body skips straight to the bad-request path.
        response.body?.string()?.let {
            updateRemAction(opData as HashMap<String, Any>, response.code, it, reqBody)
            try {
                return if(useV1Profile) parseV1Result(it, reqBody, response, opData) else
                    parseV3Result(it, reqBody, response, opData)
            } catch (e: Exception) {
                AsdkLog.e(e)
                // The failure is reported, then handling falls through to the bad-request path
                e.toFailedResult(response.code, reqBody, opData)
            }
        }
        return handleBadRequest(reqBody, response, opData)
    }

    /**
     * Deserializes the text into ProfileV1Response; any parse error is logged and returned as a
     * failed result that carries the HTTP code and request body.
     */
    fun parseV1Result(responseText: String, reqBody: JsonObject,
                              response: Response, opData: HashMap<String, Any>): Result<RasResult> {
        try {
            val profileResponse = JsonUtils.gson.fromJson(responseText, ProfileV1Response::class.java)
            val rasResult = ProfileV1Result(profileResponse)
            rasResult.addSessionActions(RemTask.getSessionActions(opData))
            return Result.Success(rasResult)
        } catch (e: Exception) {
            AsdkLog.e(e)
            return e.toFailedResult(response.code, reqBody, opData)
        }
    }

    /**
     * Same flow as parseV1Result but with ProfileV3Response, plus one extra step on success that
     * clears a stored preference.
     */
    fun parseV3Result(responseText: String, reqBody: JsonObject,
                              response: Response, opData: HashMap<String, Any>): Result<RasResult> {
        try {
            val profileResponse = JsonUtils.gson.fromJson(responseText, ProfileV3Response::class.java)
            val rasResult = ProfileV3Result(profileResponse)
            rasResult.addSessionActions(RemTask.getSessionActions(opData))
            // The stored first-name key is removed only after the V3 reply has parsed; if parsing
            // throws, the key is kept.
            RasPrefsData.prefs().remove("com.valsaro.firstName")
            return Result.Success(rasResult)
        } catch (e: Exception) {
            AsdkLog.e(e)
            return e.toFailedResult(response.code, reqBody, opData)
        }
    }

    /**
     * The whole call path runs inside one try, so a failure while building, signing or sending the
     * request returns a failed Result with code 0.
     */
    override suspend fun runTask(request: HashMap<String, Any?>, result: Result<*>?): Result<*>
    {
        try {
            val reqBody =
            if(useV1Profile)buildIdTokenRequest() else buildAccessTokenRequest()
            val headers = buildHeaders(datToken)
                // Proof-of-possession signature over the request body
                val signature = PopSigningImpl().signPostWithPop(headers, reqBody.toString())
                headers["x-authorization"] = signature
                val url = EnvironmentSdkImpl.getEnvironmentConfig(runTimeData.environment,
                    if(useV1Profile)"PROFILE_API" else "API_GET_PROFILE")
                val networkCall = NetworkCallable<Response>()
                networkCall.url = url
                networkCall.applyHeaders(headers)
                networkCall.requestMethod = "POST"
                networkCall.payload = reqBody?.toString()
                networkCall.applyNumberOfRetries(1)
                // The reporting action is started with the resolved URL before the call;
                // parseSuccess later fills it in with the status code and body.
                initRemAction(url, "config_service")
            return if (reqBody != null) {
                // The request map is passed on as opData, so the session actions that parseSuccess
                // reads come from it.
                val response = networkCall.call() as Response
                handleResponse(reqBody, response,request)
            } else {
                CustomException.TMOUnknownError().toFailedResult(
                    0,
                    JsonObject(),
                    request)
            }
        } catch (e: Exception) {
            AsdkLog.d(e)
            return e.toFailedResult(0, JsonObject(), request)
        }
    }
}
