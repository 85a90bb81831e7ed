/*
 * Fetches a network token by POSTing a signed JSON payload to the environment's API_NETWORK_TOKEN
 * URL and returns it as a Result. runTask hands the shared result map to runNetworkTokenTask,
 * which reads the AKA DAT, authorization code and transaction id from it and merges them into the
 * configured OAuth params. buildHeaders then signs that same payload. The REM action is started
 * before the call and updated exactly once on each path that reaches the network. Only a
 * successful HTTP status yields a Success holding a NetworkAuthToken; a null response, null body
 * or non-success status each yields an ExceptionError.
 */
package com.valsaro.datsdk.networkauthentication.tasks

import app.galvarel.NetworkAuthRunTimeData
import app.galvarel.NetworkAuthSender
import com.google.gson.JsonObject
import com.valsaro.commonssdk.Result
import com.valsaro.commonssdk.utils.AppLocale
import com.valsaro.commonssdk.utils.JsonUtils
import com.valsaro.commonssdk.utils.asStringValue
import com.valsaro.datsdk.networkauthentication.model.NetworkAuthToken
import com.valsaro.datsdk.networkauthentication.model.NetworkToken
import com.valsaro.environmentsdk.EnvironmentSdkImpl
import com.valsaro.exceptionhandlersdk.exception.ExceptionCode
import com.valsaro.exceptionhandlersdk.exception.custom.CustomException
import com.valsaro.networkhandler.operations.NetworkCallable
import com.valsaro.popsigning.PopSigningImpl
import com.valsaro.remreporting.RemTask
import okhttp3.Response

internal class GetNetworkTokenTask(private val runTimeData: NetworkAuthRunTimeData): RemTask() {

    private companion object {
        /**
         * Stands in as the status code in REM reports when no response or body exists to supply
         * one.
         */
        private const val ZERO = 0
    }

    private suspend fun buildHeaders(authToken: String, payloadJson: String): MutableMap<String, String> {
        val headers = HashMap<String,String>()
        headers["content-type"] = "application/json; charset=utf-8"
        headers["Accept"] = "application/json; charset=utf-8"
        headers["accept-language"] =  AppLocale.toAcceptLanguage(runTimeData.language)
        headers["authorization"]=  authToken
        val popSigningImpl = PopSigningImpl()
        // The signature is computed over a copy in which each forward slash is escaped, while the
        // unescaped payloadJson is what gets sent; for example, "a/b" is signed as "a\/b".
        val fixedJson = payloadJson.replace("/", "\\/")
        // The signer sees only the four headers set so far, because x-authorization is added after
        // signing.
        val signature = popSigningImpl.signPostWithPopWithBase64(headers, fixedJson)
        headers["x-authorization"] = signature
        return headers
    }

    /**
     * The previous result argument is not used; the shared map is cast and passed on.
     */
    override suspend fun runTask(resultMap: HashMap<String, Any?>, result: Result<*>?): Result<Any> {
        return runNetworkTokenTask(resultMap as HashMap<String, Any>)
    }

    private suspend fun runNetworkTokenTask(networkTokenMap: HashMap<String, Any>): Result<Any> {
        val url = EnvironmentSdkImpl.getEnvironmentConfig(
            runTimeData.environment,
            "API_NETWORK_TOKEN"
        )
        // These three map entries must be present as Strings, or the casts throw before any
        // request is made.
        val akaDat = networkTokenMap["aka_dat_string"] as String
        // toMutableMap returns a new map, so the added keys do not alter the configured
        // oauthParams.
        val urlParams = runTimeData.networkAuthConfig.oauthParams.toMutableMap()
        urlParams["authorizationCode"] = networkTokenMap["authorization_code"] as String
        urlParams["trans_id"] = networkTokenMap["sys_txn_id -> transaction_code"] as String
        // A configured acr_values wins; "loa1" is used only when the config lacks the key.
        if(!urlParams.containsKey("acr_values")) {
            urlParams["acr_values"] = "loa1"
        }

        // The JSON string is built once so that the exact text that is signed is also the payload
        // sent.
        val urlParamsJson = JsonUtils.gson.toJsonTree(urlParams) as JsonObject
        val payloadJson = urlParamsJson.asStringValue()
        val headers = buildHeaders (akaDat, payloadJson)

        // Start the REM report for this request
        initRemAction(url, "ras")

        val response =
            NetworkCallable<Response>().applyHeaders(headers).applyUrl(url).applyRequestMethod("POST")
                .applyPayload(payloadJson).call() as Response?
        if (response == null) {
            val error = Result.ExceptionError(
                CustomException.TMOErrorServerError(
                    ExceptionCode.TMO_ERROR_SERVER_ERROR.errorCode,
                    " response is null for $url"
                )
            )
            val errorMessage = error.exception.message!!
            updateRemAction(networkTokenMap, ZERO, errorMessage, urlParamsJson)
            return error
        }

        // The body is read into a string once and reused for both the REM report and parsing.
        val responseBodyString = response.body?.string()
        if (responseBodyString == null) {
            val error = Result.ExceptionError(
                CustomException.TMOErrorServerError(
                    ExceptionCode.TMO_ERROR_SERVER_ERROR.errorCode,
                    " response body is null for $url"
                )
            )
            val errorMessage = error.exception.message!!
            updateRemAction(networkTokenMap, ZERO, errorMessage, urlParamsJson)
            return error
        }

        // Reporting happens before the status check, so both success and HTTP error responses are
        // recorded with their real code.
        updateRemAction(networkTokenMap, response.code, responseBodyString, urlParamsJson)
        return if (response.isSuccessful) {
            // Called only on a successful status, before the body is parsed.
            NetworkAuthSender().processAkaDat(akaDat,runTimeData.environment)
            val networkToken = JsonUtils.gson.fromJson(responseBodyString, NetworkToken::class.java)
            val authToken = NetworkAuthToken(networkToken.access_token,
                                             networkToken.access_token_type,
                                             networkToken.access_token_ttl,
                                             networkToken.user_id,
                                             networkToken.tmobileid,
                                             networkToken.id_tokens)
            Result.Success(authToken)
        } else {
            // For example, a 401 yields "Http Status: 401, Url: <url>   body: <body>".
            Result.ExceptionError(
                CustomException.TMOErrorServerError(
                    ExceptionCode.TMO_ERROR_SERVER_ERROR.errorCode,
                    "Http Status: ${response.code}, Url: $url   body: $responseBodyString"
                )
            )
        }
    }
}
