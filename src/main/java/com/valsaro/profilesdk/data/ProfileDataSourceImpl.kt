/*
 * Sends a password change to the profile API and records the call as a session action for success
 * or failure. updatePassword looks up the route, then has createUpdatePasswordRequest build
 * headers, serialize the request body and sign it. It then POSTs through the network callable,
 * parses the JSON reply and logs it. Any exception is logged as a failure and rethrown. Start and
 * end times come from the shared network time.
 */
package com.valsaro.profilesdk.data

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.valsaro.commonssdk.models.ApiResponse
import com.valsaro.commonssdk.models.GeneralRequest
import com.valsaro.commonssdk.models.RemApiDetails
import com.valsaro.commonssdk.models.RunTimeVariables
import com.valsaro.commonssdk.ntp.NetworkTime
import com.valsaro.commonssdk.sessionaction.SessionAction
import com.valsaro.commonssdk.utils.AppLocale
import com.valsaro.commonssdk.utils.OauthParamsTransformation
import com.valsaro.environmentsdk.EnvironmentSdkAgent
import com.valsaro.environmentsdk.EnvironmentSdkImpl
import com.valsaro.exceptionhandlersdk.exception.ASDKException
import com.valsaro.exceptionhandlersdk.exception.custom.CustomException
import com.valsaro.exceptionhandlersdk.utils.AsdkContextProvider
import com.valsaro.networkhandler.operations.Backoff
import com.valsaro.networkhandler.operations.NetworkCallable
import com.valsaro.popsigning.PopImpl
import com.valsaro.popsigning.RequestSigner
import com.valsaro.popsigning.RsaKeyPairHelper
import java.io.IOException
import okhttp3.Response
import storage.ActionLogger
import changepassword.ChangePasswordRequest
import ym.PublicKeyInfo
import changepassword.ChangePasswordResponse as UpdatePasswordResponse

/**
 * Default arguments are evaluated in order, so the default popAgent reads the token lifetime from
 * whichever runTimeVariables was passed before it.
 */
internal class ProfileDataSourceImpl constructor(
    private val environmentSdkAgent: EnvironmentSdkAgent = EnvironmentSdkImpl,
    private val networkCallable: NetworkCallable<Response> = NetworkCallable(),
    private val runTimeVariables: RunTimeVariables = RunTimeVariables.getInstance(),
    private val popAgent: RequestSigner = PopImpl(runTimeVariables.popTokenTTL),
    private val gson: Gson = GsonBuilder().disableHtmlEscaping().create(),
    private val networkTime: NetworkTime = NetworkTime.getInstance(),
    private val oauthParamsCaseConversion: OauthParamsTransformation = OauthParamsTransformation
) : ProfileDataSource {

    companion object {
        /**
         * Volatile together with the second null check inside synchronized ensures that only one
         * instance is created and that other threads see it once it is set.
         */
        @Volatile
        private var instance: ProfileDataSource? = null

        fun getInstance(): ProfileDataSource =
            instance ?: synchronized(this) {
                // Only the first three arguments are given, so the signer, Gson, clock and key
                // transformation use their defaults. Every caller then shares this one object.
                instance ?: ProfileDataSourceImpl(
                    EnvironmentSdkImpl,
                    NetworkCallable(),
                    RunTimeVariables.getInstance()
                )
                    .also { instance = it }
            }
    }

    @Throws(ASDKException::class, IOException::class)
    override suspend fun updatePassword(
        updatePasswordRequest: ChangePasswordRequest,
        datToken: String
    ): UpdatePasswordResponse {
        // Taken before the route lookup so that both the success log and the failure log measure
        // from the same start.
        val startTime = networkTime.systemOrCachedTime
        // This lookup sits outside the try block, so an error here propagates without a failure
        // log.
        val apiRoute = environmentSdkAgent.getEnvironmentConfig(runTimeVariables.environment, "API_UPDATE_PASSWORD")
        return try {
            val updatePasswordGeneralRequest = createUpdatePasswordRequest(updatePasswordRequest, apiRoute, datToken)
            // The header map is copied into a mutable map before it is handed to the callable.
            val apiResponse = networkCallable.applyHeaders(updatePasswordGeneralRequest.headers!!.toMutableMap())
                .applyBackoff(Backoff(0, 0.0))
                .applyUrl(updatePasswordGeneralRequest.url)
                .applyRequestMethod("POST")
                .applyPayload(updatePasswordGeneralRequest.body!!)
                .call() as Response
            lateinit var updatePasswordResponse: UpdatePasswordResponse
            // The body is read only once. If it is null, updatePasswordResponse stays unset and
            // reading it on the next line throws, which the catch block logs and rethrows.
            apiResponse.body?.string()?.let {
                updatePasswordResponse = gson.fromJson(it, UpdatePasswordResponse::class.java)
            }
            logApiSuccess(updatePasswordGeneralRequest, ApiResponse(updatePasswordResponse.responseData, updatePasswordResponse.status), startTime)
            updatePasswordResponse
        } catch (exception: Exception) {
            // Parse and logging errors from the try block end up here too, and the original
            // exception is rethrown unchanged.
            logApiFailure(apiRoute, startTime, exception)
            throw exception
        }
    }

    @Throws(CustomException.TimeNotAvailableException::class)
    private fun logApiSuccess(request: GeneralRequest, apiResponse: ApiResponse, startTime: Long) {
        // If createSessionAction returns null, nothing is logged for this call.
        ActionLogger.createSessionAction(
            RemApiDetails(
                request,
                apiResponse,
                "pms",
                startTime,
                networkTime.systemOrCachedTime,
                "update_profile"
            )
        )?.let { sessionAction ->
            ActionLogger.logSessionAction(
                AsdkContextProvider.context,
                sessionAction,
                "update_profile"
            )
        }
    }

    @Throws(ASDKException::class)
    private fun logApiFailure(apiEndpoint: String, startTime: Long, exception: Exception) {
        // The record carries the route, the provider and the start time. addFailureDetails adds
        // the exception and the end time.
        val sessionActionBuilder = SessionAction.Builder()
            .addExtraAction(Pair("apiRoute", apiEndpoint), Pair("apiProvider", "pms"))
            .addTimestamp("apiStartTime", startTime)
        ActionLogger.addFailureDetails(
            sessionActionBuilder,
            exception,
            networkTime.systemOrCachedTime,
            "update_profile"
        )
        ActionLogger.logSessionAction(AsdkContextProvider.context, sessionActionBuilder.build(), "update_profile")
    }

    private fun buildRequest(
        url: String,
        postBody: String,
        headers: HashMap<String, String>
    ): GeneralRequest {
        // the signature is computed over the body with escaped slashes
        val postPayload = postBody.replace("/", "\\/")
        // The signer receives the headers before x-authorization is added. For example, a body
        // containing "a/b" is signed as "a\/b" but sent as "a/b".
        val sharedKey = popAgent.signRequest(headers, postPayload)
        headers["x-authorization"] = sharedKey
        return GeneralRequest(url, headers, postBody)
    }

    private fun buildHeaders(datToken: String): HashMap<String, String> {
        val map = HashMap<String, String>()

        map["content-type"] = "application/json; charset=utf-8"
        // The language is read from the RunTimeVariables singleton, not from the injected
        // instance.
        map["accept-language"] = AppLocale.toAcceptLanguage(
            RunTimeVariables.getInstance().language
        )
        // The token is stored exactly as given, and no scheme prefix is added here.
        map["authorization"] = datToken
        return map
    }

    private suspend fun serializeRequest(
        updatePasswordRequest: ChangePasswordRequest,
        datToken: String
    ): String {
        updatePasswordRequest.run {
            // This changes the caller's request object in place, so params stay converted and
            // publicKey stays set after the call returns.
            params = oauthParamsCaseConversion.snakeToCamelCaseKeyTransform(params)
            publicKey = PublicKeyInfo(RsaKeyPairHelper.getEncodedRSAPublicKey())
        }

        // Because HTML escaping is disabled, characters such as < and = are written literally
        // rather than as unicode escapes.
        return gson.toJson(updatePasswordRequest)
    }

    private suspend fun createUpdatePasswordRequest(
        updatePasswordRequest: ChangePasswordRequest,
        apiEndpoint: String,
        datToken: String
    ): GeneralRequest {
        // Headers are built before the body is serialized, and buildRequest then adds the
        // signature to this same map.
        val headers = buildHeaders(datToken)
        return buildRequest(
            apiEndpoint,
            serializeRequest(updatePasswordRequest, datToken),
            headers
        )
    }

}
