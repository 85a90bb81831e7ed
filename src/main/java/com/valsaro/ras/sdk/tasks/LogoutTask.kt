/*
 * Ends the current session on the server and clears the local copy. runTask first builds the
 * logout body from the session id, client id, transaction id and OAuth params. It then clears
 * local session state and posts through runNetworkCall to the API_LOGOUT endpoint. Two kinds of
 * session are handled: a "not me" user whose data lives in runTimeData, and the stored session in
 * preferences. parseSuccess reports success whenever a body can be read, without looking at its
 * content.
 */
package com.valsaro.ras.sdk.tasks

import app.ras.session.AuthRunTimeData
import com.google.gson.JsonObject
import com.valsaro.commonssdk.Result
import com.valsaro.commonssdk.utils.JsonUtils
import com.valsaro.exceptionhandlersdk.utils.AsdkLog
import com.valsaro.ras.sdk.LogoutResult
import com.valsaro.ras.sdk.RasPrefsData
import com.valsaro.ras.sdk.RasResult
import com.valsaro.ras.sdk.models.logout.LogoutRequest
import com.valsaro.remreporting.RemTask
import okhttp3.Response

internal class LogoutTask(private val datToken: String, runTimeData: AuthRunTimeData, oauthParamsMap: Map<String, String>) : RasNetworkTask(runTimeData, oauthParamsMap) {

    /**
     * The reply text goes only to reporting; any readable body yields LogoutResult(true) with the
     * session actions from opData.
     */
    override fun parseSuccess(
        reqBody: JsonObject,
        response: Response,
        opData: HashMap<String, Any?>
    ): Result<RasResult> {
        response.body?.string()?.let {
            updateRemAction(opData as HashMap<String, Any>, response.code, it, reqBody)
            try {
                val rasResult = LogoutResult(true)
                rasResult.addSessionActions(RemTask.getSessionActions(opData as HashMap<String, Any>))
                return Result.Success(rasResult)
            } catch (e: Exception) {
                AsdkLog.e(e)
                // The failure is reported, then handling falls through to the bad-request path
                e.toFailedResult(response.code, reqBody, opData)
            }
        }
        return handleBadRequest(reqBody, response, opData)
    }

    /**
     * For a not-me user only the in-memory fields are reset and the stored session is left as it
     * is; otherwise the four stored session and token keys are removed.
     */
    fun clearSession(){

        if(runTimeData.isNotMeUser){
            runTimeData.isNotMeUser = false
            runTimeData.notMeSessionId = ""
            runTimeData.notMeSessionTtl = ""
            runTimeData.notMeUserId = ""
        }
        else{
            RasPrefsData.prefs().remove("com.valsaro.rassdk_session_id")
            RasPrefsData.prefs().remove("com.valsaro.rassdk_session_ttl")
            RasPrefsData.prefs().remove("com.valsaro.rassdk.accesstoken")
            RasPrefsData.prefs().remove("com.valsaro.rassdk.authcode")
        }
    }

    fun buildLogoutRequest(): JsonObject{
        val sessionId =
            if(runTimeData.isNotMeUser)
                runTimeData.notMeSessionId
            else {
                 // With no stored session this reads null, so the request is sent without a
                 // session id.
                 RasPrefsData.prefs().readString("com.valsaro.rassdk_session_id", null)
            }
        val logoutRequest = LogoutRequest(
                clientId = runTimeData.clientId,
                sessionId = sessionId,
                transId = runTimeData.transId
            )
            val reqBody =
                JsonUtils.gson.toJsonTree(logoutRequest) as JsonObject
            addOAuthParams(reqBody)
            return reqBody
    }

    override suspend fun runTask(request: HashMap<String, Any?>, result: Result<*>?): Result<*> {
        try {
            val reqBody = buildLogoutRequest()
            // Clearing runs after the body is built, because the body needs the session id that
            // clearing erases, and before the call, so local state is gone even if the network
            // call fails.
            clearSession()
            return runNetworkCall(request, reqBody, "API_LOGOUT", "ras", datToken)
        } catch (e: Exception) {
            // Errors before or during the call become a failed result with code 0 and an empty
            // request body.
            return e.toFailedResult(0, JsonObject(), request)
        }
    }
}
