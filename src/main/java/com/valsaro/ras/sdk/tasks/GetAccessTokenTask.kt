/*
 * Builds a token request from user, device and session ids plus caller-supplied OAuth parameters,
 * sends it through runNetworkCall, and maps the reply to a rebellion, action token or access token
 * result. runTask first calls createAccessTokenRequest, which fills a missing user id from
 * preferences or the not-me user and falls back to a stored valid token for the session id.
 * parseSuccess tests the parsed reply in a fixed order: rebellion, then action token, then access
 * token. Either token result is also put in opData under "AccessTokenResult".
 */
package com.valsaro.ras.sdk.tasks

import app.ras.session.AccessTokenRequest
import app.ras.session.AuthRunTimeData
import app.ras.session.RebellionTask
import com.google.gson.JsonObject
import com.valsaro.commonssdk.Result
import com.valsaro.commonssdk.utils.DeviceInfo
import com.valsaro.commonssdk.utils.JsonUtils
import com.valsaro.exceptionhandlersdk.exception.custom.CustomException
import com.valsaro.ras.sdk.AccessTokenResult
import com.valsaro.ras.sdk.ActionTokenResult
import com.valsaro.ras.sdk.RasAgentInternal
import com.valsaro.ras.sdk.RasPrefsData
import com.valsaro.ras.sdk.RasResult
import com.valsaro.ras.sdk.models.accesstoken.V3TokenRequestResponse
import com.valsaro.remreporting.RemTask
import okhttp3.Response

/**
 * Performs token request for the specific client id, user id, device id , session id and the OAuth request parameters.
 * See V3TokenRequestResponse for the possible return results. RebellionResult, AccessTokenResult, ActionTokenResult
 */
internal class GetAccessTokenTask(private val datToken: String,
                                  private var userId: String?, private val deviceId: String?,
                                  private val ssoSessionId: String?, runTimeData: AuthRunTimeData,
                                  oauthParamsMap: Map<String, String>) : RasNetworkTask(runTimeData, oauthParamsMap) {

    companion object {
        const val DEFAULT_FLAG = 0
    }

    override fun parseSuccess(requestBody: JsonObject, response: Response, opData: HashMap<String, Any?>): Result<RasResult> {
        response.body?.string()?.run {
            // An OkHttp body can be read only once, so this one string serves both reporting and
            // parsing.
            updateRemAction(opData as HashMap<String, Any>, response.code, this, requestBody)
            val responseObject = V3TokenRequestResponse(this)

            // Rebellion is tested first, so a reply that matches it never reaches the token
            // branches. In that case successTask is also set to a RebellionTask built from the
            // same ids and result.
            if (responseObject.isValid()) {
                //rebellion
                if (responseObject.isRebellion()) {
                    successTask = RebellionTask(datToken, userId, deviceId, runTimeData, oauthParamsMap,
                            RasAgentInternal.RebellionResult(response, requestBody))
                    return Result.Success(RasAgentInternal.RebellionResult(response, requestBody))
                }
                //action token
                responseObject.actionTokenResponse()?.run {
                    val result = ActionTokenResult(this).apply { httpResponseCode = response.code }
                    result.addSessionActions(RemTask.getSessionActions(opData as HashMap<String, Any>))
                    opData.put("AccessTokenResult", result)
                    return Result.Success(result)
                }
                //access token
                responseObject.accessTokenResponse()?.run {
                    val result = AccessTokenResult(this).apply { httpResponseCode = response.code }
                    opData.put("AccessTokenResult", result)
                    result.addSessionActions(RemTask.getSessionActions(opData as HashMap<String, Any>))
                    return Result.Success(result)
                }
            } else {
                responseObject.exception?.run {
                    return toFailedResult(this, response.code, requestBody, opData)
                }
            }
        }

        // Reached for an empty body, for an invalid reply with no exception, and for a valid reply
        // that is neither a rebellion nor a token.
        return handleBadRequest(requestBody, response, opData)
    }


    private suspend fun createAccessTokenRequest(): JsonObject? {
        // An empty user id counts as missing: a not-me run takes notMeUserId and any other run
        // takes the stored id. If the result is still null, runTask fails with TMOUnknownError and
        // flag 0.
        if (userId.isNullOrEmpty()) {
            val sUserId = RasPrefsData.prefs.readString("com.valsaro.userId", null)
            userId = if (runTimeData.isNotMeUser) runTimeData.notMeUserId else sUserId
        }

        val sUserId = userId ?: return null
        // With no explicit SSO session id, the stored access token string is sent if it is valid.
        // Otherwise the field is null.
        val sSsoSessionId = ssoSessionId ?: getSSOSessionId()

        //the user id of a not-me user is not persisted
        if (!runTimeData.isNotMeUser) {
            RasPrefsData.prefs.writeString("com.valsaro.userId", sUserId)
        }

        val requestObj = AccessTokenRequest(runTimeData.clientId,
                DeviceInfo.buildDeviceInfo(runTimeData.sdkVersion), sSsoSessionId,
                runTimeData.transId, deviceId, sUserId, runTimeData.isKeepMeLogin, runTimeData.isWebSession)

        val result = JsonUtils.gson.toJsonTree(requestObj) as JsonObject
        // OAuth parameters are added after serialization, so a key equal to a request field
        // replaces that field's value.
        oauthParamsMap.keys.forEach { result.addProperty(it, oauthParamsMap.getValue(it)) }
        return result
    }

    private suspend fun getSSOSessionId(): String? {
        val res = RasPrefsData.getAccessToken()?.run {
            if (isValid()) {
                accessToken
            } else {
                null
            }
        }
        return res
    }

    override suspend fun runTask(opData: HashMap<String, Any?>, previousResult: Result<*>?): Result<*> {
        val requestObj = createAccessTokenRequest() ?: return toFailedResult(CustomException.TMOUnknownError(),
                DEFAULT_FLAG, JsonObject(), opData)

        return runNetworkCall(opData, requestObj, "API_TOKEN",
                "ras", datToken)
    }
}
