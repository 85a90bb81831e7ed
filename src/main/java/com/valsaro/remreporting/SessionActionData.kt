/*
 * Base record for one step of a session, as carried in REM reports. status defaults to "success",
 * and prepareReport is an empty hook that subclasses may override. toReportMap lists every field
 * in a fixed order, because linkedMapOf keeps insertion order.
 */
package com.valsaro.remreporting

import androidx.annotation.Keep

@Keep
abstract class SessionActionData(
    val actionName: String? = null,
    val actionStartTime: String? = null,
    @Transient
    open var apiRoute: String? = null,
    @Transient
    var systemMessage: String? = null,
    @Transient
    var userMessage: String? = null,
    @Transient
    var status: String = "success",
    @Transient
    var failureReason: String? = null
)
{
    open fun prepareReport() {}

    /** The fields a report carries for this action; the @Transient ones are added here by name. */
    open fun toReportMap(): MutableMap<String, Any?> = linkedMapOf(
        "actionName" to actionName,
        "actionStartTime" to actionStartTime,
        "apiRoute" to apiRoute,
        "systemMessage" to systemMessage,
        "userMessage" to userMessage,
        "status" to status,
        "failureReason" to failureReason
    )
}
