/*
 * Builds and sends an auth-code request, then parses the reply into an AuthCodeResult that later
 * tasks read from the shared opData map. The request holds a user id, msisdn, client id,
 * transaction id and session id. runTask builds the JSON body, adds OAuth parameters and passes it
 * to runNetworkCall with the datToken. parseSuccess handles the response. When isNotMeUser is set,
 * the user id and session id come from runTimeData; otherwise the session id comes from stored
 * preferences.
 */
package app.ras.session

import com.google.gson.JsonObject
import com.valsaro.commonssdk.Result
import com.valsaro.commonssdk.utils.JsonUtils
import com.valsaro.exceptionhandlersdk.utils.AsdkLog
import com.valsaro.ras.sdk.AuthCodeResult
import com.valsaro.ras.sdk.RasPrefsData
import com.valsaro.ras.sdk.RasResult
import com.valsaro.ras.sdk.models.authtoken.AuthCodeRequest
import com.valsaro.ras.sdk.tasks.RasNetworkTask
import com.valsaro.remreporting.RemTask
import okhttp3.Response

open class AuthCodeTask(private val datToken: String, private  var userId: String?, private val msisdn: String?, runTimeData: AuthRunTimeData, oauthParamsMap : Map<String, String> )
    : RasNetworkTask(runTimeData, oauthParamsMap) {

    override suspend fun runTask(opData: HashMap<String, Any?>, inboundResult: Result<*>?): Result<out Any?> {
        // If either userId or msisdn is missing and the run is for a not-me user, userId is
        // replaced by notMeUserId. A missing msisdn is not filled, so the request can still carry
        // a null msisdn.
        if (userId.isNullOrEmpty() || msisdn.isNullOrEmpty()) {
            if (runTimeData?.isNotMeUser == true) {
                userId = runTimeData?.notMeUserId
            }
        }

        val sessionId = if (runTimeData.isNotMeUser) {
            runTimeData.notMeSessionId
        } else {
            RasPrefsData.prefs()
                .readString("com.valsaro.rassdk_session_id", null)
        }

        // Serialising the request model to a JsonObject lets addOAuthParams add fields to the same
        // tree before it is sent.
        return (JsonUtils.gson.toJsonTree(
            AuthCodeRequest(
                userId = userId, msisdn = msisdn, clientId = runTimeData.clientId, transactionId = runTimeData.transId,sessionId = sessionId
            )
        ) as JsonObject).let {
            addOAuthParams(it)

            runNetworkCall(
                opData,
                it,
                "API_AUTH_CODE",
                "auth_code",
                datToken
            )
        }
    }

    final override fun parseSuccess(
        jsonReqObject: JsonObject,responseV1: Response, opData: HashMap<String, Any?>): Result<RasResult> {

        // In OkHttp, body.string() can be read only once, so the text is captured here and used
        // both for updateRemAction and for parsing.
        responseV1.body?.string()?.let {
            updateRemAction(opData as HashMap<String, Any>,responseV1.code,it,jsonReqObject)

            try {
                val authCodeResponse = JsonUtils.gson.fromJson(it, AuthCodeResponse::class.java)
                val code = responseV1.code

                AuthCodeResult(authCodeResponse).apply {
                    httpResponseCode = responseV1.code
                    addSessionActions(RemTask.getSessionActions(opData as HashMap<String, Any>))
                    // Stored under "AUTH_CODE_RESPONSE" so that SaveAuthCodeTask can read it back
                    // from opData.
                    opData["AUTH_CODE_RESPONSE"] = this

                    return Result.Success(this)
                }
            } catch (e: Exception) {
                AsdkLog.e(e)

                return toFailedResult(e, responseV1.code, jsonReqObject, opData)
            }
        }

        // This is reached only when the response has no body. For the regular user, the stored
        // "com.valsaro.userId" is removed before the bad-request handling.
        if (runTimeData?.isNotMeUser == false) {
            RasPrefsData.prefs().remove("com.valsaro.userId")
        }

        return handleBadRequest(jsonReqObject, responseV1, opData)
    }

}
