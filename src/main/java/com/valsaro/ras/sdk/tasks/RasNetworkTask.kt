/*
 * Sends a signed JSON POST for an authentication task and turns the HTTP reply into a Result of
 * RasResult. runNetworkCall builds the headers, signs the body, sends the request with one retry
 * and passes the reply to handleResponse. handleResponse routes by status code to the subclass's
 * parseSuccess, to redirect or bad-request parsing, or to a failure built by toFailedResult.
 * Failure and redirect paths record the status and detail with updateRemAction and attach session
 * actions read from opData, so the same map must be passed through the whole call. An exception
 * thrown during the call becomes a failed result with HTTP code 0.
 */
package com.valsaro.ras.sdk.tasks

import app.ras.session.AuthRunTimeData
import app.ras.session.BaseAuthTask
import asdkcore.ASDKExceptionFactory
import com.google.gson.JsonObject
import com.google.gson.JsonSyntaxException
import com.valsaro.commonssdk.Result
import com.valsaro.commonssdk.utils.AppLocale
import com.valsaro.commonssdk.utils.JsonUtils
import com.valsaro.commonssdk.utils.getDeviceId
import com.valsaro.environmentsdk.EnvironmentSdkImpl
import com.valsaro.exceptionhandlersdk.exception.ASDKException
import com.valsaro.exceptionhandlersdk.exception.ExceptionCode
import com.valsaro.exceptionhandlersdk.exception.custom.CustomException
import com.valsaro.exceptionhandlersdk.exception.service.ServiceException
import com.valsaro.exceptionhandlersdk.exception.system.SystemException
import com.valsaro.exceptionhandlersdk.utils.AsdkLog
import com.valsaro.networkhandler.operations.NetworkCallable
import com.valsaro.popsigning.PopSigningImpl
import com.valsaro.ras.sdk.FailedResult
import com.valsaro.ras.sdk.NoResult
import com.valsaro.ras.sdk.RasResult
import com.valsaro.ras.sdk.SprintUserResult
import com.valsaro.commonssdk.models.SprintUserCallBackData as SprintUserResponse
import com.valsaro.remreporting.RemTask
import errors.HttpErrorMapper
import okhttp3.Response

abstract class RasNetworkTask(
    runTimeData: AuthRunTimeData,
    internal val oauthParamsMap: Map<String, String>
) : BaseAuthTask(NoResult(), runTimeData) {

    /**
     * Subclasses parse a 2xx reply here; they get the request body and opData so they can record
     * the outcome the same way the failure paths do.
     */
    internal abstract fun parseSuccess(
        reqBody: JsonObject,
        response: Response,
        opData: HashMap<String, Any?>
    ): Result<RasResult>

    /**
     * When e is null, the exception is taken from HttpErrorMapper for httpCode. Both branches
     * build a FailedResult that keeps httpCode, record the outcome against reqBody and attach the
     * session actions found in opData; they differ only in the error code they use.
     */
    internal fun toFailedResult(
        e: Exception?,
        httpCode: Int,
        reqBody: JsonObject,
        opData: HashMap<String, Any?>
    ): Result.Error<RasResult> {
        // use the passed exception, or derive one from the HTTP code
        val ex: Exception = e ?: HttpErrorMapper.fromCode(httpCode)
        // The detail is both the FailedResult message and the text passed to updateRemAction.
        val errorDetail = ex.message ?: "Unknown error"

        // ASDK error carries its own code
        return if (ex is ASDKException) {
            // The ASDK code is converted to Int, and -1 is used when it has none; the else branch
            // always uses -1.
            val failedResult = FailedResult(ex.code?.toInt() ?: -1, errorDetail)
            failedResult.httpResponseCode = httpCode

            // Records the outcome in opData before the session actions are read from that same map
            // on the next line.
            updateRemAction(opData as HashMap<String, Any>, httpCode, errorDetail, reqBody)
            failedResult.addSessionActions(RemTask.getSessionActions(opData as HashMap<String, Any>))

            Result.Error(failedResult)
        } else {
            // any other error
            val failedResult = FailedResult(-1, errorDetail)
            failedResult.httpResponseCode = httpCode
            updateRemAction(opData as HashMap<String, Any>, httpCode, errorDetail, reqBody)
            failedResult.addSessionActions(RemTask.getSessionActions(opData as HashMap<String, Any>))

            Result.Error(failedResult)
        }
    }

    /**
     * The extension compiles to a JVM method with the same parameters as the member
     * toFailedResult(Exception?, Int, JsonObject, HashMap), so it needs its own JVM name to avoid
     * a clash.
     */
    @JvmName("exceptionToFailedResult")
    internal fun Exception.toFailedResult(httpCode: Int, reqBody: JsonObject, opData: HashMap<String, *>): Result.Error<RasResult> =
        toFailedResult(this, httpCode, reqBody, opData as HashMap<String, Any?>)

    internal fun handleResponse(
        reqJsonObj: JsonObject,
        response: Response?,
        opData: HashMap<String, Any?>
    ): Result<RasResult> {

        // no response
        if (response == null) {
            // A null reply has no status, so 0 is recorded with a timeout exception.
            return toFailedResult(
                CustomException.TMOErrorNetworkTimeOut(),
                0,
                reqJsonObj,
                opData
            )
        }

        // http responses
        return try {
            // The branches are checked in order, for example 204 goes to parseSuccess, 303 to
            // handleRedirect, 401 to a token-mismatch failure and 404 to the fallback-login
            // failure. 402, 1xx, other 3xx and 501 and above fall to the else branch and are
            // parsed as a bad-request body.
            when (response.code) {
                // Success (2xx)
                in 200..299 -> parseSuccess(reqJsonObj, response, opData)

                303 -> handleRedirect(reqJsonObj, response, opData)

                400 -> handleBadRequest(reqJsonObj, response, opData)

                401 -> {
                    val code = ExceptionCode.DAT_TOKEN_MISMATCH
                    // The body is never read on this path, so it is closed here to release the
                    // response.
                    response.body?.close()

                    toFailedResult(
                        ASDKExceptionFactory.getInstance().create(code, code.errorDescription),
                        response.code,
                        reqJsonObj,
                        opData
                    )
                }

                in 403..500 -> {
                    // Clears the inherited failedTask before reporting the fallback-login failure.
                    failedTask = null
                    response.body?.close()

                    toFailedResult(
                        ServiceException.FallBackLoginException(),
                        response.code,
                        reqJsonObj,
                        opData
                    )
                }

                else -> {
                    failedTask = null
                    handleBadRequest(reqJsonObj, response, opData)
                }
            }
        } catch (e: JsonSyntaxException) {
            // Thrown by Gson while parsing a body on any branch. The real status code is kept
            // while the error becomes a parse failure.
            toFailedResult(
                SystemException.ParseException(),
                response.code,
                reqJsonObj,
                opData
            )
        }
    }

    /**
     * Returns a failure with code 0 for any exception thrown while building, signing or sending
     * the request. Handler exceptions other than JSON syntax errors also end up here.
     */
    internal suspend fun runNetworkCall(
        opData: HashMap<String, Any?>,
        reqBody: JsonObject,
        configKey: String,
        remActionName: String,
        datToken: String
    ): Result<*> {

        try {
            // header map, dat token & x-auth sig
            val headers = buildHeaders(datToken)
            // The signature is computed over the headers built so far and the body string, before
            // x-authorization is added to the map.
            val signedPayload = PopSigningImpl().signPostWithPop(headers, reqBody.toString())
            headers["x-authorization"] = signedPayload

            // env url host
            val envHost = EnvironmentSdkImpl.getEnvironmentConfig(
                this.runTimeData.environment,
                configKey
            )

            // run net call
            val callable = NetworkCallable<Response>()
            // The target URL is the config value for configKey in the task's runtime environment.
            callable.url = envHost

            // apply Headers and method
            callable.applyHeaders(headers)
            callable.requestMethod = "POST"

            // apply payload
            callable.payload = reqBody.toString()

            // retry options
            callable.applyNumberOfRetries(1)

            // The reporting action is started before the request goes out.
            initRemAction(envHost, remActionName)

            // run net call
            val response = callable.call() as Response?

            // handle response
            return handleResponse(reqBody, response, opData)
        } catch (e: Exception) {
            e.printStackTrace()
            AsdkLog.d(e)

            return toFailedResult(e, 0, reqBody, opData)
        }
    }

    /**
     * Returns a mutable map so runNetworkCall can add the signature header afterwards. The dat
     * token is placed in authorization exactly as given.
     */
    internal fun buildHeaders(
        datToken: String
    ): HashMap<String, String> {

        var headers: HashMap<String, String> = hashMapOf()
        headers["content-type"] = "application/json; charset=utf-8"
        headers["accept-language"] = AppLocale.toAcceptLanguage(this.runTimeData.language)
        headers["x-device-id"] = getDeviceId()
        headers["authorization"] = datToken

        return headers
    }

    /**
     * Each entry becomes a string property of the request JSON; a key already present in
     * jsonObject is overwritten by the map's value.
     */
    protected fun addOAuthParams(jsonObject: JsonObject) {
        for (key in oauthParamsMap.keys) {
            jsonObject.addProperty(key, oauthParamsMap.getValue(key))
        }
    }

    /**
     * A 303 reply body is read as sprint-user data and returned as a success that carries the
     * status and the session actions. With no body, the failure is derived from the status code.
     */
    private fun handleRedirect(
        reqBody: JsonObject,
        response: Response,
        opData: HashMap<String, Any?>
    ): Result<RasResult> {

        response.body?.let { body ->

            val jsonString = body.string()

            updateRemAction(opData as HashMap<String, Any>, response.code, jsonString, reqBody)

            // A malformed body throws JsonSyntaxException here, which handleResponse turns into a
            // parse failure.
            val sprintUserResponse = JsonUtils.gson.fromJson(jsonString, SprintUserResponse::class.java)
            val sprintUserResult = SprintUserResult(sprintUserResponse)
            sprintUserResult.httpResponseCode = response.code
            sprintUserResult.addSessionActions(RemTask.getSessionActions(opData as HashMap<String, Any>))

            return Result.Success(sprintUserResult)
        }

        return toFailedResult(HttpErrorMapper.fromCode(response.code), response.code, reqBody, opData)
    }

    /**
     * Parses the error body directly into a FailedResult, so the server's own error fields reach
     * the caller. A reply without a body falls back to the status-code mapping.
     */
    internal fun handleBadRequest(
        jsonReqObj: JsonObject,
        response: Response,
        opData: HashMap<String, Any?>
    ): Result.Error<RasResult> {
        response.body?.let {
            val jsonString = it.string()

            updateRemAction(opData as HashMap<String, Any>, response.code, jsonString, jsonReqObj)

            var failedResult = JsonUtils.gson.fromJson(jsonString, FailedResult::class.java)
            failedResult.httpResponseCode = response.code
            failedResult.addSessionActions(RemTask.getSessionActions(opData as HashMap<String, Any>))

            updateRemAction(opData as HashMap<String, Any>, response.code, jsonString, jsonReqObj)

            // Stores the parsed failure in opData so later steps that share the map can read it.
            opData.put("RetryFailedResult", failedResult)

            failedTask = null

            return Result.Error(failedResult)
        }

        return toFailedResult(HttpErrorMapper.fromCode(response.code), response.code, jsonReqObj, opData)
    }
}
