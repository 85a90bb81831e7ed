package com.pelvimex.sync_up_analytics_sdk

/**
 * Interface for reporting an analytics event
 */
interface EventSink {
    /**
     * The properties already include "analyticsVersion" and, when set, "tmoId".
     */
    fun sendEvent(name: String, properties: Map<String, String>)
}
