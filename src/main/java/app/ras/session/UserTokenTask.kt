/*
 * Base for network tasks that build token-based request bodies from stored state. Both builders
 * take the user id from runTimeData for a not-me user, or from preferences otherwise, and they
 * read the stored access token. Each returns null when a needed piece is missing, so no body is
 * built. Otherwise OAuth parameters are added to the request.
 */
package app.ras.session

import com.google.gson.JsonObject
import com.valsaro.commonssdk.utils.JsonUtils
import com.valsaro.ras.sdk.RasPrefsData
import com.valsaro.ras.sdk.tasks.RasNetworkTask

abstract class UserTokenTask(runTimeData: AuthRunTimeData, oauthParamsMap: LinkedHashMap<String, String>) : RasNetworkTask(runTimeData, oauthParamsMap) {

    fun buildIdTokenRequest(): JsonObject? {
        val userId = if (runTimeData?.isNotMeUser == true) {
            runTimeData?.notMeUserId
        } else {
            RasPrefsData.prefs().readString("com.valsaro.userId", null)
        }
        val token = RasPrefsData.readAccessToken()
        // Only the first entry of idTokens is used, and it must be a map. Its "id_token.direct"
        // value becomes the request's id_token.
        val idTokens = if(token != null && token.idTokens?.isNotEmpty() == true) {
            token.idTokens?.get(0) as HashMap<String, Any>
        } else {
            null
        }

        val idTokenDirect = if(idTokens?.containsKey("id_token.direct") == true) {
            idTokens["id_token.direct"] as String
        } else {
            null
        }

        // userId is not sent in this request; it only decides whether a request is built.
        if (idTokenDirect == null || userId == null) {

            return null
        }

        return (JsonUtils.gson.toJsonTree(
            ProfileV1Request(
                id_token = idTokenDirect, trans_id = runTimeData.transId
            )
        ) as JsonObject).apply {
            addOAuthParams(this)
        }
    }

    fun buildAccessTokenRequest(): JsonObject? {
        val userId = if (runTimeData?.isNotMeUser == true) {
            runTimeData?.notMeUserId
        } else {
            RasPrefsData.prefs().readString("com.valsaro.userId", null)
        }

        val accessToken = RasPrefsData.readAccessToken()?.accessToken

        if (accessToken == null || userId == null) {

            return null
        }

        return (JsonUtils.gson.toJsonTree(
            ProfileV3Request(runTimeData.transId, accessToken, userId)
        ) as JsonObject).apply {
            addOAuthParams(this)
        }
    }

}
