/*
 * Public contract of the agent: suspend calls for tokens, auth codes, logout and profiles. Each
 * call returns a RasResult subtype that the caller must check.
 */
package com.valsaro.ras.sdk

import androidx.annotation.Keep

@Keep
interface RasAgentInterface {
    suspend fun getAccessToken(oauthParams: Map<String, String>, userId: String, password: String): RasResult
    suspend fun getAuthCode(oauthParams: Map<String, String>, userId: String, password: String): RasResult
    suspend fun logout(oauthParams: Map<String, String>): RasResult
    suspend fun profileV1Call(): RasResult
    suspend fun profileV3Call(): RasResult
}
