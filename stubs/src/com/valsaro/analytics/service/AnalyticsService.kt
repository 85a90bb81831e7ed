// Stand-in for the maker's analytics service, which can't be had here: it keeps the events the analytics SDK sends
// in memory, as the event collector's records, and writes each one to the app's log under "TmoAnalytics".
package com.valsaro.analytics.service

import com.google.gson.JsonObject
import com.valsaro.pr.eventcollector.models.EventReference
import logging.Logger

object AnalyticsService {
    private val received = ArrayList<EventReference>()

    @JvmStatic
    fun send(eventName: String, event: JsonObject) {
        val record = EventReference().apply {
            this.eventName = eventName
            jsonStr = event.toString()
        }
        synchronized(received) { received.add(record) }
        Logger.tag("TmoAnalytics").d("%s %s", eventName, record.jsonStr)
    }

    /** The events received so far, oldest first. */
    @JvmStatic
    fun events(): List<EventReference> = synchronized(received) { received.toList() }
}
