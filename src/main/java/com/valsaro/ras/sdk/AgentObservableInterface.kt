/*
 * Wraps RasAgent's config, profile, token, auth-code and logout calls as RxJava Observables. Each
 * public entry reads the RunTimeVariables singleton, builds a new RasAgent from its client id,
 * environment and web-session flag, and returns an Observable whose subscribe block hands the
 * emitter to a private helper. That helper launches a coroutine on Dispatchers.IO, waits for the
 * agent's RasResult and maps each result subtype to a response object or string passed to onNext.
 * Failures arrive as ordinary values carrying error fields, because none of the helpers calls
 * onError.
 */
package com.valsaro.ras.sdk

import com.google.gson.Gson
import com.valsaro.commonssdk.models.AccessTokenResponse
import com.valsaro.commonssdk.models.AuthCode
import com.valsaro.commonssdk.models.AuthCodeResponse
import com.valsaro.commonssdk.utils.JsonUtils
import com.valsaro.commonssdk.models.RunTimeVariables
import com.valsaro.ras.model.LogoutResponse
import com.valsaro.ras.sdk.models.AccessToken
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import io.reactivex.ObservableEmitter
import io.reactivex.Observable
object AgentObservableInterface {

    fun getConfig(): Observable<String?> {
        val variables = RunTimeVariables.getInstance()
        // The agent is built when getConfig is called, not on subscription, so it keeps the
        // RunTimeVariables values read at that moment.
        val rasAgent = RasAgent(variables.clientId, variables.environment, variables.isWebSession)
        // Observable.create runs this block once per subscriber, so each subscription starts its
        // own configCall.
        return Observable.create { emitter ->
            fetchConfig(rasAgent, emitter)
        }

    }

    @JvmStatic
    fun logout(oauthParams: Map<String, String>): Observable<LogoutResponse?> {
        val variables: RunTimeVariables = RunTimeVariables.getInstance()
        val rasAgent = RasAgent(variables.clientId, variables.environment, variables.isWebSession)
        return Observable.create<LogoutResponse?> { emitter ->
            performLogout(
                rasAgent,
                oauthParams,
                emitter
            )
        }
    }

    @JvmStatic
    fun getAccessToken(
        oauthParams: Map<String, String>,
        userId: String?,
        password: String?
    ): Observable<AccessTokenResponse?> {
        val variables: RunTimeVariables = RunTimeVariables.getInstance()
        val rasAgent = RasAgent(variables.clientId, variables.environment, variables.isWebSession)
        return Observable.create<AccessTokenResponse?> { emitter ->
            performGetAccessToken(
                rasAgent, oauthParams,
                userId, password, emitter
            )
        }
    }

    /**
     * Maps the agent's token result onto AccessTokenResponse: failure, success, exception,
     * action-token and any other subtype each get their own branch.
     */
    private fun performGetAccessToken(
        rasAgent: RasAgent,
        oauthParams: Map<String, String>,
        userId: String?,
        password: String?,
        emitter: ObservableEmitter<AccessTokenResponse?>
    ) {
        @Suppress("DeferredResultUnused")
        CoroutineScope(Dispatchers.IO).launch {
            val result: RasResult =
                rasAgent.getAccessToken (oauthParams, userId.orEmpty(), password.orEmpty())
            // The failure's actions are serialized to a JSON string and passed as the fourth
            // constructor argument, with the first three left null.
            if(result is FailedResult) {
                val gson: Gson = JsonUtils.gson
                val actions =
                    gson.toJson(result.actions)
                val response = AccessTokenResponse(null, null, null, actions)
                response.errorMessage = result.error
                response.responseCode = result.httpResponseCode
                response.errorDescription = result.error_description
                emitter.onNext(response)
            } else if(result is AccessTokenResult) {

                val tokens: AccessToken? = result.accessToken
                // When the result carries no token, this branch emits nothing.
                if (tokens != null) {
                    // This copies the sdk token into the commonssdk model. The HTTP status code
                    // goes in as the statusCode string.
                    val accessToken = com.valsaro.commonssdk.models.AccessToken(
                        accessToken = tokens.accessToken,
                        accessTokenType = tokens.tokenType,
                        accessTokenTtl = tokens.expiresIn,
                        ssoSessionId = tokens.sessionId,
                        ssoSessionTtl = tokens.sessionTtl,
                        scope = tokens.scope,
                        userId = tokens.userId,
                        idTokens = arrayListOf(hashMapOf("id_token.direct" to (tokens.idToken ?: ""))),
                        userInput = tokens.userInput,
                        statusCode = result.httpResponseCode.toString(),
                        refreshToken = tokens.refreshToken,
                        uuid = tokens.uuid
                    )
                    // The one-argument constructor carries the copied token, and responseCode
                    // repeats the HTTP code already stored as the statusCode string.
                    val response = AccessTokenResponse(accessToken)
                    response.responseCode = result.httpResponseCode
                    emitter.onNext(response)
                    // This is the only branch in the object that calls onComplete; every other
                    // branch emits one value and leaves the stream open.
                    emitter.onComplete()
                }
            } else if(result is RasExceptionResult) {
                // The exception's message fills both errorMessage and errorDescription, while the
                // HTTP code comes from the result.
                val rasEx: RasExceptionResult = result
                val response = AccessTokenResponse()
                response.errorMessage = rasEx.ex.message
                response.responseCode = rasEx.httpResponseCode
                response.errorDescription = rasEx.ex.message
                emitter.onNext(response)
            } else if(result is ActionTokenResult) {
                // The whole action-token response goes out as the actions JSON, paired with an
                // AccessToken whose ttl is 0 and whose idTokens list is empty.
                val response = result.actionTokenResponse

                val actions = JsonUtils.gson.toJson(response)
                val accessToken =
                    com.valsaro.commonssdk.models.AccessToken(accessTokenTtl = 0f, idTokens = ArrayList())
                val accessTokenResponse =
                    AccessTokenResponse(accessToken, null, null, actions)
                accessTokenResponse.responseCode = result.httpResponseCode
                emitter.onNext(accessTokenResponse)
            } else {
                // Any other RasResult subtype ends here; for a ConfigResult the description reads
                // "This should not happen.  Result: ConfigResult".
                val accessTokenResponse = AccessTokenResponse()
                accessTokenResponse.errorMessage = "Unknown Error.  Should not happen"
                accessTokenResponse.responseCode = result.httpResponseCode
                accessTokenResponse.errorDescription = "This should not happen.  Result: ${result::class.simpleName}"
                emitter.onNext(accessTokenResponse)
            }
        }
    }

    private fun performLogout(
        rasAgent: RasAgent,
        oauthParams: Map<String, String>,
        emitter: ObservableEmitter<LogoutResponse?>
    ) {
        @Suppress("DeferredResultUnused")
        CoroutineScope(Dispatchers.IO).launch {
            // The value returned by logout is not inspected, so the emitted response always has
            // true and an empty list once the call returns.
            rasAgent.logout(oauthParams)
            val logoutResponse = LogoutResponse(true, emptyList())
            emitter.onNext(logoutResponse)
        }
    }


    private fun fetchConfig(rasAgent: RasAgent, emitter: ObservableEmitter<String?>) {
        @Suppress("DeferredResultUnused")
        CoroutineScope(Dispatchers.IO).launch {
            // Only a RasAgentInternal.ConfigResult produces config JSON; every other subtype falls
            // to the diagnostic string.
            val result: RasResult = rasAgent.configCall()
            if (result is RasAgentInternal.ConfigResult) {
                // A config result is passed on as JSON built with the shared JsonUtils gson.
                emitter.onNext(JsonUtils.gson.toJson(result.getConfig()))
            } else {
                // For a FailedResult with code 500, this emits "HttpResponse Code: 500 This should
                // not happen: FailedResult" as an ordinary value.
                emitter.onNext("HttpResponse Code: " + result.httpResponseCode + " This should not happen: ${result::class.simpleName}")
            }
        }
    }

    /**
     * Every read of this property builds a fresh agent and a fresh Observable, and each
     * subscription issues its own profileV1Call.
     */
    val v1Profile: Observable<String?>
        get() {
            val variables: RunTimeVariables = RunTimeVariables.getInstance()
            val rasAgent =
                RasAgent(variables.clientId, variables.environment, variables.isWebSession)
            return Observable.create { emitter ->
                performGetV1Profile(
                    rasAgent,
                    emitter
                )
            }
        }

    /**
     * Same flow as getAccessToken, but the result is mapped onto AuthCodeResponse, and there is no
     * action-token branch.
     */
    @JvmStatic
    fun getAuthCode(
        oauthParams: Map<String, String>,
        userId: String?,
        password: String?
    ): Observable<AuthCodeResponse?> {
        val variables: RunTimeVariables = RunTimeVariables.getInstance()
        val rasAgent = RasAgent(variables.clientId, variables.environment, variables.isWebSession)
        return Observable.create { emitter ->
            performGetAuthCode(
                rasAgent, oauthParams,
                userId, password, emitter
            )
        }
    }

    private fun performGetAuthCode(
        rasAgent: RasAgent,
        oauthParams: Map<String, String>,
        userId: String?,
        password: String?,
        emitter: ObservableEmitter<AuthCodeResponse?>
    ) {
        @Suppress("DeferredResultUnused")
        CoroutineScope(Dispatchers.IO).launch {
            // As in the token path, null credentials are replaced by empty strings before the
            // agent is called.
            val result: RasResult = rasAgent.getAuthCode(oauthParams, userId.orEmpty(), password.orEmpty())
            // Unlike the token failure branch, the failure's actions are not carried over; only
            // the error, description and HTTP code are copied.
            if(result is FailedResult) {
                val response = AuthCodeResponse()
                response.errorMessage = result.error
                response.responseCode = result.httpResponseCode
                response.errorDescription = result.error_description
                emitter.onNext(response)
            } else if(result is AuthCodeResult) {
                val authCode = result.authCode
                // An AuthCodeResult without an auth code emits nothing.
                if (authCode != null) {
                    // Copies the code and the session the server answered with; the HTTP status
                    // code goes in as the statusCode string.
                    val authCodeObject = AuthCode(
                        tmcSecurityCode = authCode.code,
                        ssoSessionId = authCode.sso_session_id,
                        ssoSessionTtl = authCode.sso_session_ttl,
                        userId = authCode.user_id,
                        sessionNumber = authCode.session_number,
                        statusCode = result.httpResponseCode.toString()
                    )
                    val authCodeResponse = AuthCodeResponse(authCodeObject)
                    authCodeResponse.responseCode = result.httpResponseCode
                    emitter.onNext(authCodeResponse)
                }
            } else if(result is RasExceptionResult) {
                // The exception message fills both error fields, matching the token path.
                val response = AuthCodeResponse()
                response.errorMessage = result.ex.message
                response.responseCode = result.httpResponseCode
                response.errorDescription = result.ex.message
                emitter.onNext(response)
            } else {
                val response = AuthCodeResponse()
                response.errorMessage = "Unknown Error."
                response.responseCode = result.httpResponseCode
                // This reads the message set two lines above, so it must stay after
                // the errorMessage assignment.
                response.errorDescription = response.errorMessage + " This should not happen: ${result::class.simpleName}"
                emitter.onNext(response)
            }
        }
    }

    /**
     * Emits the V1 profile as a string, or a diagnostic string when the result is not a
     * ProfileV1Result.
     */
    private fun performGetV1Profile(rasAgent: RasAgent, emitter: ObservableEmitter<String?>) {
        @Suppress("DeferredResultUnused")
        CoroutineScope(Dispatchers.IO).launch {
            val result: RasResult = rasAgent.profileV1Call()
            if (result is ProfileV1Result) {
                // The V1 profile serializes itself through toJson3, whereas the config and V3
                // paths use the shared gson.
                emitter.onNext(result.profileV1Response.toJson3())
            } else {
                // The "Profile V1" prefix tells this diagnostic apart from the config and V3 ones,
                // which use the same pattern.
                emitter.onNext("Profile V1 HttpResponse Code: " + result.httpResponseCode + " This should not happen: ${result::class.simpleName}")
            }
        }
    }

    /**
     * Like v1Profile, each read builds a new agent from the current RunTimeVariables, and each
     * subscription starts its own profileV3Call.
     */
    val v3Profile: Observable<String?>
        get() {
            val variables: RunTimeVariables = RunTimeVariables.getInstance()
            val rasAgent =
                RasAgent(variables.clientId, variables.environment, variables.isWebSession)
            return Observable.create { emitter ->
                performGetV3Profile(
                    rasAgent,
                    emitter
                )
            }
        }

    private fun performGetV3Profile(rasAgent: RasAgent, emitter: ObservableEmitter<String?>) {
        @Suppress("DeferredResultUnused")
        CoroutineScope(Dispatchers.IO).launch {
            // Only a ProfileV3Result is serialized; any other subtype becomes a diagnostic string
            // with its HTTP code.
            val result: RasResult = rasAgent.profileV3Call()
            if(result is ProfileV3Result) {
                val profileV3Response = result.profileV3Response
                // The V3 profile content is passed on as JSON built with the shared JsonUtils gson.
                emitter.onNext(JsonUtils.gson.toJson(profileV3Response))
            } else {
                // For a RasExceptionResult with code 0, this emits "Profile V3 HttpResponse Code:
                // 0 This should not happen: RasExceptionResult".
                emitter.onNext("Profile V3 HttpResponse Code: " + result.httpResponseCode + " This should not happen: ${result::class.simpleName}")
            }
        }
    }
}
