package com.valsaro.datsdk.kiss

import app.galvarel.EventTypeHolder
import com.valsaro.datsdk.kiss.bus.EventBroadcastChannel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job

/**
 * The DAT SDK's event bus: events sent with com.valsaro.datsdk.kiss.bus.send reach every listener registered for
 * their event id.
 */
object KissProcessor {
    internal val channel = EventBroadcastChannel<EventTypeHolder>(1)

    fun listenForChannelEvents(listener: (EventTypeHolder) -> Unit, eventIds: Set<Int>): Job =
        channel.subscribe(listener, Dispatchers.Default) { it.eventType in eventIds }
}
