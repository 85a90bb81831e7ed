package com.valsaro.remreporting

import androidx.annotation.Keep
import com.google.gson.Gson

/**
 * One session report: what flow it is for, the fields that describe it, and the session actions
 * collected while the flow ran. [toString] gives the JSON payload that [RemService] sends.
 */
@Keep
class RemReport(
    val flowType: String? = null,
    val serviceType: String? = null,
    val customMetrics: Map<String, Any?>? = null,
    val apiName: String? = null,
    val setOAuthParams: Map<String, String>? = null,
    val eventName: String? = null,
    val microService: String? = null,
    val customKeys: Map<String, String>? = null
) {
    /** The flow name that decides whether and how the report is shared. */
    val flow: String get() = flowType ?: eventName ?: apiName ?: ""

    val sessionActions: MutableList<SessionActionData> = ArrayList()

    /** Adds [actions] and lets each fill its report fields. */
    fun prepareRemReport(actions: List<SessionActionData>) {
        actions.forEach { it.prepareReport() }
        sessionActions.addAll(actions)
    }

    override fun toString(): String {
        val payload = LinkedHashMap<String, Any?>()
        payload["flow"] = flow
        serviceType?.let { payload["serviceType"] = it }
        microService?.let { payload["microService"] = it }
        apiName?.let { payload["apiName"] = it }
        eventName?.let { payload["eventName"] = it }
        customMetrics?.let { payload["customMetrics"] = it }
        customKeys?.let { payload["customKeys"] = it }
        setOAuthParams?.let { payload["oauthParams"] = it }
        payload["sessionActions"] = sessionActions.map { it.toReportMap() }
        return Gson().toJson(payload)
    }
}
