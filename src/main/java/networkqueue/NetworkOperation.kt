package networkqueue

import com.valsaro.networkhandler.TmoCallable
import io.reactivex.ObservableEmitter

/**
 * One network operation handed to [OperationRegistry]: the call to make, the emitter its result
 * goes to, and whether another operation of the same [name] may run at the same time.
 */
class NetworkOperation {
    var callable: TmoCallable<*>? = null
    var preventDuplicates: Boolean = false
    var name: String? = null
    var emitter: ObservableEmitter<Any>? = null

    /** Set by the registry: whether this operation was accepted. */
    var isAdded: Boolean = false

    fun describe(): String = "operation '$name' (preventDuplicates=$preventDuplicates)"
}
