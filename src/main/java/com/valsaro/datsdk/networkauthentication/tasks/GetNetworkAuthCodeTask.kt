/*
 * Requests a network authorization code by posting a signed device-and-app request, and records
 * the call in a REM action. runNetworkAuthCodeTask first reads the DAT token stored earlier in
 * objectContext. It then builds and serializes the request and signs the headers against that
 * exact payload. The response is parsed into a success or error model, and on success the
 * authorization code and transaction id are written back into objectContext for later tasks. Every
 * outcome, including a missing response or body, ends with updateRemAction and a Result.
 */
package com.valsaro.datsdk.networkauthentication.tasks

import android.content.Context
import android.telephony.TelephonyManager
import asdkcore.ASDKExceptionFactory
import com.google.gson.JsonObject
import com.valsaro.commonssdk.Result
import com.valsaro.commonssdk.ntp.NetworkUtils
import com.valsaro.commonssdk.utils.AppLocale
import com.valsaro.commonssdk.utils.DeviceInfo
import com.valsaro.commonssdk.utils.JsonUtils
import com.valsaro.commonssdk.utils.asStringValue
import com.valsaro.datsdk.networkauthentication.model.App
import com.valsaro.datsdk.networkauthentication.model.Device
import com.valsaro.datsdk.networkauthentication.model.NDASAuthenticateErrorResponseV1
import com.valsaro.datsdk.networkauthentication.model.NDASAuthenticateRequestV1
import com.valsaro.datsdk.networkauthentication.model.NDASAuthenticateSuccessResponseV1
import com.valsaro.environmentsdk.EnvironmentSdkImpl
import com.valsaro.exceptionhandlersdk.exception.ExceptionCode
import com.valsaro.exceptionhandlersdk.exception.custom.CustomException
import com.valsaro.exceptionhandlersdk.utils.AsdkContextProvider
import com.valsaro.networkhandler.operations.NetworkCallable
import com.valsaro.popsigning.PopSigningImpl
import com.valsaro.popsigning.RsaKeyPairHelper
import com.valsaro.remreporting.RemTask
import app.galvarel.NetworkAuthRunTimeData
import app.galvarel.TelephonyUtils
import okhttp3.Response

class GetNetworkAuthCodeTask(val runTimeData: NetworkAuthRunTimeData) : RemTask() {

    /**
     * The signer is given the map after the four other headers are already in it. Anything added
     * to the map after x-authorization is set is not part of what it received.
     */
    suspend fun buildHeaders(aka_dat_string: String, payload: String): MutableMap<String, String> {
        return HashMap<String, String>().also {
            it["content-type"] = "application/json; charset=utf-8"
            it["Accept"] = "application/json; charset=utf-8"
            it["accept-language"] = AppLocale.toAcceptLanguage(runTimeData.language)
            it["X-DAT"] = aka_dat_string
            it["x-authorization"] = PopSigningImpl().signPostWithPopWithBase64(it, payload)
        }
    }

    suspend fun runNetworkAuthCodeTask(objectContext: HashMap<String, Any>): Result<Any> {
        val apiUrlPath = EnvironmentSdkImpl.getEnvironmentConfig(
            runTimeData.environmentName(), "API_NETWORK_DEVICE_AUTH"
        )
        // This is nullable because the result is assigned inside nested lambdas. Each of the four
        // branches below (success, error body, null body, null response) assigns it before the
        // cast at the end.
        var authResponse: Result<Any>? = null
        // imsi and imei use !!, so a null subscriber id or IMEI throws a NullPointerException
        // before any network call.
        with(NDASAuthenticateRequestV1(
            Device(
                device_id = DeviceInfo.getDeviceId(),
                network = if (NetworkUtils.isWifi()) {
                    "Wifi"
                } else {
                    // Any data network type not listed keeps the "4G" default. For example,
                    // NETWORK_TYPE_UMTS gives "3G", while an unlisted type such as
                    // NETWORK_TYPE_HSPAP is reported as "4G".
                    run {
                        var nType = "4G"
                        (AsdkContextProvider.getContext()
                            .getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager).run {
                            when (this.dataNetworkType) {
                                TelephonyManager.NETWORK_TYPE_LTE -> nType = "LTE"
                                TelephonyManager.NETWORK_TYPE_EDGE -> nType = "Edge"
                                TelephonyManager.NETWORK_TYPE_GSM -> nType = "2G"
                                TelephonyManager.NETWORK_TYPE_HSDPA, TelephonyManager.NETWORK_TYPE_UMTS -> nType = "3G"
                                TelephonyManager.NETWORK_TYPE_NR -> nType = "5G"
                                TelephonyManager.NETWORK_TYPE_CDMA -> nType = "cdma"
                            }
                        }
                        nType
                    }
                },
                imsi = TelephonyUtils.getSubscriberId()!!,
                imei = TelephonyUtils.getImei2()!!
            ),
            App(
                runTimeData.networkAuthConfig.fcmId,
                cnf = RsaKeyPairHelper.getEncodedRSAPublicKey(),
                lang = AppLocale.toAcceptLanguage(runTimeData.language)
            ),
            runTimeData.networkAuthConfig.oauthParams
        )) {
            // The request is serialized once. The JsonObject goes to updateRemAction for
            // reporting, and its string form is both signed and sent, so the signature and the
            // body use the same text.
            val body = JsonUtils.gson.toJsonTree(this) as JsonObject
            // This cast throws if GetAKADatTask has not stored the token.
            val aka_dat_string = objectContext["aka_dat_string"] as String
            val payload = body.asStringValue()
            // Headers are signed before the REM action is started
            val headers = buildHeaders(aka_dat_string, payload)
            val callable = NetworkCallable<Response>()
            // The REM action is started after signing and before the call; updateRemAction
            // completes it in every branch below.
            initRemAction(apiUrlPath, "das")
            (callable
                .applyHeaders(headers)
                .applyUrl(apiUrlPath)
                .applyRequestMethod("POST")
                .applyPayload(payload)
                .call() as Response?)?.let { response ->
                    response.body?.string()?.let { responseString ->
                        updateRemAction(objectContext,
                            response.code,
                            responseString,
                            body
                        )
                        // OkHttp's string() consumes the body, so responseString is reused for
                        // both REM reporting and parsing.
                        if (response.isSuccessful) {
                            JsonUtils.gson.fromJson(responseString, NDASAuthenticateSuccessResponseV1::class.java).let {
                                objectContext["authorization_code"] = it.authorization_code!!
                                // The context key is the literal string shown, which later readers
                                // must match exactly; a null sys_txn_id or authorization_code
                                // throws.
                                objectContext["sys_txn_id -> transaction_code"] = it.sys_txn_id!!
                                authResponse = Result.Success(it)
                            }

                        } else {
                            // A 404 whose sys_error_code equals "msisdn_userinfo_tmoid_not_found"
                            // (ignoring case) maps to NETWORK_AUTH_NO_PROFILE_FOUND. Any other
                            // status is looked up with ExceptionCode.fromCode, for example "500",
                            // and falls back to UNKNOWN_OPERATION_FAILURE if there is no match.
                            // The message is error_description, or sys_error_detail when that is
                            // null or empty.
                            JsonUtils.gson.fromJson(responseString, NDASAuthenticateErrorResponseV1::class.java)
                                .let {
                                    authResponse = Result.ExceptionError(
                                        ASDKExceptionFactory.getInstance()
                                            .createException(
                                                if (response.code == 404 && it.sys_error_code.equals(
                                                        "msisdn_userinfo_tmoid_not_found",
                                                        true
                                                    )
                                                )
                                                    ExceptionCode.NETWORK_AUTH_NO_PROFILE_FOUND
                                                else ExceptionCode.fromCode(response.code.toString())
                                                    ?: ExceptionCode.UNKNOWN_OPERATION_FAILURE,
                                                if (it.error_description.isNullOrEmpty()) it.sys_error_detail
                                                else it.error_description
                                            )
                                    )
                                }
                        }
                    } ?: run {
                        // A response without a body is reported to REM with status 0 and the
                        // generated message, and is returned as a server-error exception.
                        Result.ExceptionError(
                            CustomException.TMOErrorServerError(
                                ExceptionCode.TMO_ERROR_SERVER_ERROR.errorCode,
                                " response body is null for $apiUrlPath"
                            )
                        ).let { errorResult ->
                            updateRemAction(objectContext, 0, errorResult.exception.message!!, body)
                            authResponse = errorResult
                        }
                    }
                } ?: run {
                // A null response from call() is handled the same way as a missing body, with
                // status 0 and a server-error result.
                Result.ExceptionError(
                    CustomException.TMOErrorServerError(
                        ExceptionCode.TMO_ERROR_SERVER_ERROR.errorCode,
                        " response is null for $apiUrlPath"
                    )
                ).let { errorResult ->
                    updateRemAction(objectContext, 0, errorResult.exception.message!!, body)
                    authResponse = errorResult
                }
            }
        }
        return authResponse as Result<Any>
    }

    /**
     * The cast to a non-null-valued map is unchecked at runtime, so null values in objectContext
     * pass through unchanged.
     */
    override suspend fun runTask(objectContext: HashMap<String, Any?>, previousResult: Result<*>?): Result<Any> {
        return runNetworkAuthCodeTask(objectContext as HashMap<String, Any>)
    }
}
