/*
 * Stores the outcome of an access-token call that an earlier task put in opData under
 * "AccessTokenResult". An AccessTokenResult holding a token is saved to preferences as JSON.
 * Unless its status is "303", its session data then goes into runTimeData for a not-me user or
 * into preferences for the regular user. An ActionTokenResult passes through unchanged, and any
 * other result type yields a FallBackLoginException.
 */
package app.ras.session

import com.valsaro.commonssdk.Result
import com.valsaro.commonssdk.utils.JsonUtils
import com.valsaro.exceptionhandlersdk.exception.service.ServiceException
import com.valsaro.ras.sdk.AccessTokenResult
import com.valsaro.ras.sdk.ActionTokenResult
import com.valsaro.ras.sdk.RasPrefsData
import com.valsaro.ras.sdk.RasResult

class SaveAccessTokenTask(runTimeData: AuthRunTimeData) : NoResultTask(runTimeData) {

    override suspend fun runTask(opData: HashMap<String, Any?>, inboundResult: Result<*>?): Result<out Any?> {
        val networkTaskResultV1 = opData["AccessTokenResult"] as RasResult

        (networkTaskResultV1 as? AccessTokenResult)?.let {
            // A token result with no token counts as an authorization failure.
            if (it.accessToken == null) {
                return Result.ExceptionError(ServiceException.AuthorizationException())
            }

            it.accessToken?.let { accessToken ->
                RasPrefsData.prefs().writeString("com.valsaro.rassdk.accesstoken", JsonUtils.gson.toJson(accessToken))

                // "303" marks a redirect; session data is only stored otherwise
                if (accessToken.statusCode != "303") {
                    if(runTimeData.isNotMeUser) {
                        runTimeData.apply {
                            notMeSessionId = accessToken.sessionId
                            notMeSessionTtl = accessToken.sessionTtl
                            notMeUUID = accessToken.uuid
                            notMeUserId = accessToken.userInput?.getUserId(false)
                        }
                    }  else {
                        // For the regular user, isMsisdnOptional decides which user id is picked
                        // from userInput. That pick is written to
                        // "com.valsaro.access_token.userId" only when the flag is true. A null
                        // pick falls back to the token's own userId, which is written whenever it
                        // is non-empty, whatever the flag.
                        val isMsisdn = runTimeData.isMsisdnOptional

                        val userId = accessToken.userInput?.getUserId(isMsisdn)
                        if (userId != null) {
                            if (isMsisdn) {
                                RasPrefsData.prefs().writeString("com.valsaro.access_token.userId", userId)
                            }
                        } else {
                            accessToken.userId.also {
                                if (!it.isNullOrEmpty()) {
                                    RasPrefsData.prefs().writeString("com.valsaro.access_token.userId", it)
                                }
                            }
                        }

                        accessToken.apply {
                            val msisdnOptional = runTimeData.isMsisdnOptional

                            // Each session field is written only when it is non-null, so a missing
                            // value leaves the earlier stored value in place.
                            RasPrefsData.prefs().apply {
                                sessionId?.let { it -> writeString("com.valsaro.rassdk_session_id", it) }
                                sessionTtl?.let { it -> writeString("com.valsaro.rassdk_session_ttl", it) }
                                uuid?.let { it -> writeString("com.valsaro.uuid", it) }
                                userInput?.getUserId(msisdnOptional)?.let { writeString("com.valsaro.userId", it) }
                            }
                        }
                    }
                }
            } ?: run {
                if (!runTimeData.isNotMeUser) {
                    RasPrefsData.prefs().remove("com.valsaro.userId")
                }
            }

            // Returns the same AccessTokenResult as a success, including when the status is "303".
            return Result.Success(it)
        } ?: run {

            return when (networkTaskResultV1) {
                is ActionTokenResult -> {

                    Result.Success(networkTaskResultV1)
                }
                else -> {

                    Result.ExceptionError(ServiceException.FallBackLoginException())
                }
            }
        }
    }

}
