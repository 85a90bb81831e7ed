/*
 * Open base carrying an integer event id, defaulting to Undefined's id.
 */
package app.galvarel

import com.valsaro.datsdk.kiss.EventType

open class EventTypeHolder(
    val eventType: Int = EventType.Undefined.eventId
)
