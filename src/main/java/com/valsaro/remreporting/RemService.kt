/*
 * Posts REM reports to the configured payload endpoint in the background, and keeps failed
 * DAT-token-flow reports in preferences for a later resend. sendRemReports is the entry point: it
 * checks the config switch for the report's flow, then, in a coroutine, either stores the report
 * (when there is no token) or posts it through sendRemReport. A successful post triggers
 * sendOldRemReports, which drains the stored reports and resends each one. A failed DAT-token-flow
 * post goes back into storage through saveDatRemReport. All stored reports sit under one
 * preferences key as a single string joined with DELIMITER.
 */
package com.valsaro.remreporting

import androidx.annotation.Keep
import com.valsaro.commonssdk.DispatcherProvider
import com.valsaro.commonssdk.models.ConfigService
import com.valsaro.commonssdk.models.RunTimeVariables
import com.valsaro.commonssdk.utils.AppLocale
import com.valsaro.commonssdk.utils.JsonUtils
import com.valsaro.environmentsdk.EnvironmentSdkImpl
import com.valsaro.exceptionhandlersdk.utils.AsdkLog
import com.valsaro.networkhandler.operations.NetworkCallable
import com.valsaro.popsigning.PopSigningImpl
import com.valsaro.remmodule.REMPrefs
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import okhttp3.Response
import remresponse.RemFailedResponse
import remresponse.RemResponse

@Keep
object RemService {
    /**
     * Wait applied in each launched coroutine before any work is done.
     */
    private const val LONG_DELAY       = 500L//ms

    private const val API_REM_PAYLOAD = "API_REM_PAYLOAD"
    private const val CONTENT_TYPE     = "content-type"
    private const val CONTENT_TYPE_VALUE = "application/json; charset=utf-8"
    private const val HDR_AUTHORIZATION = "authorization"
    private const val HDR_X_AUTHORIZATION = "x-authorization"
    private const val DAT_REM_RETRY_AFTER_DAYS = 4//4 days

    const val TAG = "REMServiceImpl"
    /**
     * Separator between reports inside the stored "failed_dat_rem" string.
     */
    const val DELIMITER = "~"

    /**
     * Prepends the new report to any stored ones, so the newest comes first. With "A" stored and
     * report B arriving, the key becomes "B~A". With nothing stored, the key holds just B's
     * string.
     */
    private fun saveDatRemReport(remReport: RemReport) {
        val datRemReport = REMPrefs.instance.readString("failed_dat_rem", null)
        if (datRemReport != null) {
            REMPrefs.instance.remove("failed_dat_rem")
            val newReport = "$remReport$DELIMITER$datRemReport"
            REMPrefs.instance.writeString("failed_dat_rem", newReport)
        } else {
            REMPrefs.instance.writeString("failed_dat_rem", remReport.toString())
        }
    }

    private suspend fun sendOldRemReports(datToken: String) {
        val datRemReport = REMPrefs.instance.readString("failed_dat_rem", null)
        // A null or empty stored value means there is nothing to resend.
        if (datRemReport.isNullOrEmpty()) return
        val datReportList = datRemReport.split(DELIMITER)
        // The key is cleared once the string is split. Each entry is then posted in order with the
        // current token, one after another, because sendRemReport suspends.
        REMPrefs.instance.remove("failed_dat_rem")

        datReportList.forEach {
            sendRemReport(it, datToken) //old reports
        }
    }

    @Keep
    private suspend fun sendRemReport(remReportStr: String, datToken: String): RemResponse {
        // Builds the JSON, language, device and token headers, signs them together with the body,
        // then POSTs. An exception from signing or from the call yields RemFailedResponse instead
        // of being thrown.
        val headers = HashMap<String, String>()
        headers[CONTENT_TYPE] = CONTENT_TYPE_VALUE
        val runtimeVars = RunTimeVariables.instance

        headers["accept-language"] = AppLocale.toAcceptLanguage(runtimeVars.language)
        headers["x-device-id"] = "dXJuOmdzbWE6aW1laTo2MTUwMDEyODRmMDJkOWJh"
        headers[HDR_AUTHORIZATION] = datToken
        /* header with signature */
        try {
            // The signer sees only the headers set so far, and x-authorization is added from its
            // result. A signing failure returns before any network call is made.
            val popSigningImpl = PopSigningImpl()
            headers[HDR_X_AUTHORIZATION] =
                popSigningImpl.signPostWithPop(headers, remReportStr)
        } catch (e: Exception) {
            AsdkLog.e(e)
            return RemFailedResponse()
        }

        val url = EnvironmentSdkImpl.getEnvironmentConfig(runtimeVars.environment, API_REM_PAYLOAD)
        val nc = NetworkCallable<RemResponse>()
        nc.name = "Send Rem Report"

        return try {
            val response = nc
                .applyUrl(url)
                .applyRequestMethod("POST")
                .applyHeaders(headers)
                .applyPayload(remReportStr)
                .call() as Response

            // A response with a body is parsed as RemResponse JSON. With no body, a default
            // RemResponse is returned.
            val responseBody = response.body
            if(responseBody != null) {
                JsonUtils.gson.fromJson(responseBody.string(), RemResponse::class.java) as RemResponse
            } else
                RemResponse()
        } catch (e: Exception) {
            AsdkLog.d(e)
            RemFailedResponse()
        }
    }

    /**
     * Maps a flow name to its config switch. Any flow not listed here is always shared.
     */
    private fun shouldShareRemReport(flowName: String): Boolean = with(RunTimeVariables.instance) {
        when (flowName) {
            "auth_code" -> configServiceEnabled(ConfigService.ENABLE_REM_AUTHCODE)
            "access_token" -> configServiceEnabled(ConfigService.ENABLE_REM_ACCESSTOKEN)
            "user_profile" -> configServiceEnabled(ConfigService.ENABLE_REM_USERPROFILE)
            "config_service" -> configServiceEnabled(ConfigService.ENABLE_REM_CONFIGSERVICE)
            "bio_push" -> configServiceEnabled(ConfigService.ENABLE_REM_BIOPUSH)
            "dat_certificate" -> configServiceEnabled(ConfigService.ENABLE_REM_DATCERTIFICATE)
            "set_bio_enabled" -> configServiceEnabled(ConfigService.ENABLE_REM_SETBIOENABLED)
            "first_name" -> configServiceEnabled(ConfigService.ENABLE_REM_FIRSTNAME)
            "dat_token" -> configServiceEnabled(ConfigService.ENABLE_REM_DATTAKEN)
            "nse_email" -> configServiceEnabled(ConfigService.ENABLE_REM_NSEEMAIL)
            "logout" -> configServiceEnabled(ConfigService.ENABLE_REM_LOGOUT)
            "update_profile" -> configServiceEnabled(ConfigService.ENABLE_REM_UPDATE_PROFILE)
            else -> true
        }
    }

    /**
     * Returns at once, since the work runs in a new coroutine on the default dispatcher and
     * callers get no result. Reports of disabled flows are dropped and nothing is stored.
     */
    @Keep
    fun sendRemReports(remReport: RemReport, datToken: String?) {
        if(shouldShareRemReport(remReport.flow)) {
            CoroutineScope(DispatcherProvider.defaultDispatcher).launch {
                delay(LONG_DELAY)
                // Without a token nothing is sent. Only DAT-token-flow reports are kept for a
                // later resend; all others are dropped.
                if (datToken == null) {
                    if (remReport.flow == FlowTypes.DAT_TOKEN_FLOW.flowType) {
                        saveDatRemReport(remReport)
                    }
                    return@launch
                }
                try {
                    val remResponse = sendRemReport(remReport.toString(), datToken)
                    // Stored reports are flushed only after the current report's post reports
                    // success.
                    if (remResponse.success) {
                        sendOldRemReports(datToken)
                    } else if (remReport.flow == FlowTypes.DAT_TOKEN_FLOW.flowType) {
                        saveDatRemReport(remReport)
                    } else kotlin.Unit
                } catch (e: Exception) {
                    // Exceptions from the flush or from storage are logged and not rethrown.
                    AsdkLog.v("sendRemReport Exception: %s", e)
                }
            }
        }
    }
}
