/*
 * Event for a finished Operation2, tagged with the OperationDone id. Equality and hashCode follow
 * the wrapped operation only, so events for the same op compare equal.
 */
package app.galvarel

import com.valsaro.datsdk.kiss.EventType

class OperationErrorEvent(val op: Operation2) : EventTypeHolder(id = EventType.OperationDone.eventId) {

    override fun toString(): String {
        return "KName: ${op::class.java.simpleName} - msg: ${op.message()}"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is OperationErrorEvent) return false

        if (op != other.op) return false

        return true
    }

    override fun hashCode(): Int {
        return op.hashCode()
    }
}
