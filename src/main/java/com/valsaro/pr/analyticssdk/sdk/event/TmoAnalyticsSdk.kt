package com.valsaro.pr.analyticssdk.sdk.event

import android.content.Context
import logging.Logger

/**
 * Starts the SDK's analytics for the app: keeps the application context the events are recorded
 * for. Events themselves are built and recorded by schemabuilders.TmoAnalytics.
 */
object TmoAnalyticsSdk {

    @Volatile
    var context: Context? = null
        private set

    val isInitialized: Boolean get() = context != null

    @JvmStatic
    fun initialize(context: Context) {
        this.context = context.applicationContext ?: context
        Logger.tag("TmoAnalytics").d("analytics initialized for %s", context.packageName)
    }
}
