/*
 * Status-type event with a name and message; toString renders both on one line.
 */
package app.galvarel

import com.valsaro.datsdk.kiss.EventType

internal data class StatusEvent(val name: String, val msg: String) :
    EventTypeHolder(EventType.Status.eventId) {
    override fun toString(): String {
        return "KName: $name - msg: $msg"
    }
}
