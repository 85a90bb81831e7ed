package networkqueue

/**
 * Runs registered network operations and keeps the names of those in flight, refusing a second
 * operation of the same name while one is running when it asks for no duplicates.
 */
object OperationRegistry {

    private val inFlight = HashMap<String, Int>()

    /**
     * Accepts [operation] (isAdded = true) and runs its call on the calling thread, sending the
     * result and completion, or the failure, to its emitter. A refused duplicate gets
     * isAdded = false and is not run.
     */
    fun register(operation: NetworkOperation) {
        val key = operation.name ?: ""
        synchronized(inFlight) {
            if (operation.preventDuplicates && (inFlight[key] ?: 0) > 0) {
                operation.isAdded = false
                return
            }
            inFlight[key] = (inFlight[key] ?: 0) + 1
            operation.isAdded = true
        }
        val emitter = operation.emitter
        try {
            val result = operation.callable?.call()
            if (emitter != null && !emitter.isDisposed) {
                if (result != null) emitter.onNext(result)
                emitter.onComplete()
            }
        } catch (e: Exception) {
            emitter?.tryOnError(e)
        } finally {
            synchronized(inFlight) {
                val left = (inFlight[key] ?: 1) - 1
                if (left > 0) inFlight[key] = left else inFlight.remove(key)
            }
        }
    }
}
