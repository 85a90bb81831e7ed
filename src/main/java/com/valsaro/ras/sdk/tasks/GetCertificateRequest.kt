/*
 * Supplies the public certificate result, from preferences when a cached copy parses and otherwise
 * from the network. runTask builds a GET to the environment's verification configuration URL, with
 * headers from the dat token plus an x-authorization PoP signature, and passes the response to
 * handleResponse. parseSuccess handles a successful body: it parses it and caches the raw JSON
 * under the key that runTask reads first.
 */
package com.valsaro.ras.sdk.tasks

import app.ras.session.AuthRunTimeData
import app.ras.session.PublicCertResponse
import com.google.gson.JsonObject
import com.valsaro.commonssdk.Result
import com.valsaro.commonssdk.utils.JsonUtils
import com.valsaro.environmentsdk.EnvironmentSdkImpl
import com.valsaro.exceptionhandlersdk.utils.AsdkLog
import com.valsaro.networkhandler.operations.NetworkCallable
import com.valsaro.popsigning.PopSigningImpl
import com.valsaro.ras.sdk.RasAgentInternal
import com.valsaro.ras.sdk.RasPrefsData
import com.valsaro.ras.sdk.RasResult
import okhttp3.Response

/**
 * Fetches the public certificate, using the cached copy when one is stored
 */
internal class GetCertificateRequest(runTimeData: AuthRunTimeData,
                                     private val datToken: String) : RasNetworkTask(runTimeData, linkedMapOf()) {

    override fun parseSuccess(reqStr: JsonObject, response: Response, opData: HashMap<String, Any?>): Result<RasResult> {
        response.body?.string()?.run {
            updateRemAction(opData as HashMap<String, Any>, response.code, this, reqStr)
            try {
                // The raw string is cached only after parsing succeeds. A parse failure is logged
                // and returned as a failed result carrying the HTTP code.
                val cert: PublicCertResponse = JsonUtils.gson.fromJson(this, PublicCertResponse::class.java)
                return Result.Success(RasAgentInternal.TMobilePublicCertResult(cert)).also {
                    RasPrefsData.prefs.writeString("brass.account.t-mobile.com/dat/v1/openid/certs", this)
                }
            } catch (e: Exception) {
                AsdkLog.e(e)
                return toFailedResult(e, response.code, reqStr, opData)
            }
        }
        return handleBadRequest(reqStr, response, opData)
    }


    override suspend fun runTask(opData: HashMap<String, Any?>, previousResult: Result<*>?): Result<*> {
        try {
            //See if we have a cached public cert
            RasPrefsData.prefs.readString("brass.account.t-mobile.com/dat/v1/openid/certs", null)?.run {
                val cert: PublicCertResponse = JsonUtils.gson.fromJson(this, PublicCertResponse::class.java)
                // Gson yields null for an empty cached string, which falls through to the network
                // fetch. Malformed cached JSON instead throws into the catch below.
                cert?.run {
                    return Result.Success(RasAgentInternal.TMobilePublicCertResult(this))
                }
            }

            //Construct request and get public cert
            val signCertUrl =
                    EnvironmentSdkImpl.getEnvironmentConfig(runTimeData.environment,
                            "API_VERIFICATION_CONFIGURATION_SERVICE")
            val headerMap = buildHeaders(datToken)

            val pop = PopSigningImpl()
            // The signature is computed from the URL and the headers built so far, before
            // x-authorization is added to them.
            val popString = pop.signGetWithPop(signCertUrl, headerMap, null)
            headerMap.put("x-authorization", popString)

            NetworkCallable<Response>().apply {
                url = signCertUrl
                applyHeaders(headerMap)
                requestMethod = "GET"
                applyNumberOfRetries(1)
                initRemAction(signCertUrl, "dat_certificate")
            }.let {
                return handleResponse(JsonObject(), it.call() as Response?, opData)
            }

        } catch (e: Exception) {
            // Any exception from cache parsing, signing or the call becomes a failed result with
            // code 0 and an empty request object.
            return toFailedResult(e, 0, JsonObject(), opData)
        }
    }
}
