/*
 * Records one API call as a session action: callers fill provider, end time and HTTP status
 * through the setters, mark a failure with updateFailedResponse, and toReportMap adds these fields
 * to the base map.
 */
package com.valsaro.remreporting

import androidx.annotation.Keep
import com.google.gson.JsonElement

/** One API call of a flow: route, provider, end time, HTTP status, and for a failure the bodies. */
@Keep
class NetworkSessionAction : SessionActionData(actionName = "api_call") {
    var apiProvider: String? = null
        private set
    var apiEndTime: String? = null
        private set
    var apiHttpStatus: String? = null
        private set
    var responseBody: String? = null
        private set
    var requestBody: String? = null
        private set

    fun setApiProvider(provider: String) { apiProvider = provider }

    fun setApiEndTime(time: String) { apiEndTime = time }

    fun setApiHttpStatus(status: String) { apiHttpStatus = status }

    /**
     * Call after setApiHttpStatus: failureReason copies apiHttpStatus at this moment, so calling
     * it first leaves failureReason null.
     */
    fun updateFailedResponse(response: String, request: JsonElement) {
        status = "failed"
        responseBody = response
        requestBody = request.toString()
        failureReason = apiHttpStatus
    }

    override fun toReportMap(): MutableMap<String, Any?> = super.toReportMap().apply {
        put("apiProvider", apiProvider)
        put("apiEndTime", apiEndTime)
        put("apiHttpStatus", apiHttpStatus)
        // The bodies are set only by updateFailedResponse, so only failed calls carry them; the
        // three keys above are put even when null.
        responseBody?.let { put("responseBody", it) }
        requestBody?.let { put("requestBody", it) }
    }
}
