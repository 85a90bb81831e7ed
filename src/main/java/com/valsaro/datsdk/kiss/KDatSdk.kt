/*
 * Defines the SDK's ready event type, with event id -1, and the numbered event identifiers 10 to
 * 13.
 */
package com.valsaro.datsdk.kiss

import app.galvarel.EventTypeHolder

class KDatSdk {

    class DatReadyEvent : EventTypeHolder(-1)

    enum class DatEvents(val eventId: Int) {
        LDAT(10),
        EDAT(11),
        LTE_NETWORK(12),
        PrimaryAppParams(13)
    }
}
