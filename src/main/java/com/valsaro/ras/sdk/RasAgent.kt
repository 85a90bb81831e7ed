/*
 * Runs each SDK call through a RasRepository that shares one AuthRunTimeData session built from
 * the constructor arguments. Every method follows the same sequence. Caller OAuth parameters,
 * where present, are copied, and the session applies its own values to that copy. The method then
 * invokes the matching repository function and calls UserInfo.refresh() and then
 * session.applyToRunTimeVariables(). The repository's RasResult is returned unchanged, so success,
 * failure or exception results all pass straight through to the caller.
 */
package com.valsaro.ras.sdk

import app.ras.session.AuthRunTimeData
import com.valsaro.ras.model.UserInfo
import java.util.UUID

class RasAgent (clientId: String, environmentName:String, transId: String, flashCall : Boolean) : RasAgentInterface {
    /**
     * When no transaction id is supplied, a random UUID string is generated, so each agent built
     * this way gets its own transId.
     */
    constructor(clientId: String, environmentName: String, flashCall : Boolean) : this(clientId, environmentName, UUID.randomUUID().toString(), flashCall)

    /**
     * The session is built once per agent and handed to the repository below, so the agent and the
     * repository work on the same session object.
     */
    private val session = AuthRunTimeData(clientId, environmentName, transId, flashCall)

    private val repository = RasRepository(session)

    internal suspend fun configCall(): RasResult {
        val result = repository.configCall()
        UserInfo.refresh()
        session.applyToRunTimeVariables()
        return result
    }

    internal suspend fun configAllConfigCall(): RasResult {
        val call: suspend () -> RasResult = repository::configAllCall
        val result = call()
        UserInfo.refresh()
        session.applyToRunTimeVariables()
        return result
    }

    override suspend fun getAccessToken(oauthParams: Map<String, String>, userId: String, password: String): RasResult {
        val call: suspend (oauthParams: MutableMap<String, String>, userId: String, password: String) -> RasResult = repository::getAccessToken
        // The caller's map is copied, so applyOauthParams only alters the copy. toMutableMap is
        // used because the repository's getAccessToken takes a MutableMap.
        val oauthParamsCopy = oauthParams.toMutableMap()
        session.applyOauthParams(oauthParamsCopy)
        val result = call(oauthParamsCopy, userId, password)
        UserInfo.refresh()
        session.applyToRunTimeVariables()
        return result
    }

    override suspend fun getAuthCode(oauthParams: Map<String, String>, userId: String, password: String): RasResult {
        val call: suspend (oauthParams: Map<String, String>, userId: String, password: String) -> RasResult = repository::getAuthCode
        val oauthParamsCopy = mutableMapOf<String, String>()
        oauthParamsCopy.putAll(oauthParams)
        session.applyOauthParams(oauthParamsCopy)
        val result = call(oauthParamsCopy, userId, password)
        UserInfo.refresh()
        session.applyToRunTimeVariables()
        return result
    }

    override suspend fun logout(oauthParams: Map<String, String>): RasResult {
        val call: suspend (oauthParams: Map<String, String>) -> RasResult = repository::logout
        val oauthParamsCopy = mutableMapOf<String, String>()
        oauthParamsCopy.putAll(oauthParams)
        session.applyOauthParams(oauthParamsCopy)
        val result = call(oauthParamsCopy)
        UserInfo.refresh()
        session.applyToRunTimeVariables()
        return result
    }

    override suspend fun profileV1Call(): RasResult {
        val call: suspend (flashCall: Boolean) -> RasResult = repository::profileCall
        // profileV1Call passes true and profileV3Call passes false to the same repository
        // profileCall. The flag is fixed per method and does not come from the constructor's
        // flashCall.
        val result = call(true)
        UserInfo.refresh()
        session.applyToRunTimeVariables()
        return result
    }

    override suspend fun profileV3Call(): RasResult {
        val call: suspend (flashCall: Boolean) -> RasResult = repository::profileCall
        val result = call(false)
        UserInfo.refresh()
        session.applyToRunTimeVariables()
        return result
    }
}
