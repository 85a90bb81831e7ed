package com.valsaro.pr.connectionsdk.sdk

import logging.Logger
import java.util.concurrent.Callable

/**
 * Builds and records the connection start event of a foreground run for [component], under
 * [launchId]; returns the event's fields.
 */
class CreateStartEventCallable(
    private val component: String?,
    private val launchId: String
) : Callable<Map<String, Any?>> {

    override fun call(): Map<String, Any?> {
        val event = linkedMapOf<String, Any?>(
            "event" to "connectionStart",
            "component" to component,
            "launchId" to launchId,
            "startTime" to System.currentTimeMillis()
        )
        Logger.tag("ConnectionSdk").d("%s", event)
        return event
    }
}
