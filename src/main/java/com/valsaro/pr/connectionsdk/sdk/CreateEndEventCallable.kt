package com.valsaro.pr.connectionsdk.sdk

import logging.Logger
import java.util.concurrent.Callable

/**
 * Builds and records the connection end event of a foreground run for [component]: its
 * [statusCode], the [launchId] of the run and how long the run lasted ([durationMs]); returns the
 * event's fields.
 */
class CreateEndEventCallable(
    private val component: String?,
    private val statusCode: Int,
    private val launchId: String,
    private val durationMs: Long
) : Callable<Map<String, Any?>> {

    override fun call(): Map<String, Any?> {
        val event = linkedMapOf<String, Any?>(
            "event" to "connectionEnd",
            "component" to component,
            "statusCode" to statusCode,
            "launchId" to launchId,
            "durationMs" to durationMs,
            "endTime" to System.currentTimeMillis()
        )
        Logger.tag("ConnectionSdk").d("%s", event)
        return event
    }
}
