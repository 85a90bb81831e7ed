/*
 * Relays events to collectors of a shared flow; each broadcast emits from a new default-dispatcher
 * coroutine, returning before delivery.
 */
package com.valsaro.pr.androidcommon.eventbus

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

class EventBus {

    /**
     * With no replay or buffer, events emitted while nobody collects are lost.
     */
    private val events = MutableSharedFlow<EventBusUtils>()

    /** The broadcast events, for subscribers to collect. */
    val eventFlow: SharedFlow<EventBusUtils> = events.asSharedFlow()

    fun broadcastDefaultScope(event: EventBusUtils) {
        CoroutineScope(Dispatchers.Default).launch {
            events.emit(event)
        }
    }
}
