package com.valsaro.datsdk.kiss

/**
 * Kinds of event sent on the DAT operation channel, each with its numeric id.
 */
enum class EventType(val eventId: Int) {
    Undefined(0),
    Status(1),
    OperationDone(2)
}
