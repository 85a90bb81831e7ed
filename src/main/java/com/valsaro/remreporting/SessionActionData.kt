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
    /**
     * Does nothing here. Subclasses may override it.
     */
    open fun prepareReport() {}
}
