/*
 * Keeps a keyed cache of handler-built objects in step with a new input map, using create, update
 * and remove callbacks.
 */
package app.geo

class MapSyncer<K, N, O, P>(private val handler: SyncHandler<N, O, P>) {

    private val cache: MutableMap<K, O> = HashMap()

    /**
     * Example: with cache {a, b} and data {b, c}, a is passed to remove, b goes to onUpdate with
     * its cached value, and c is passed to onCreate. onUpdate does not replace the cached object.
     * A null result from onCreate is not cached, so that key is tried again on the next sync.
     */
    fun sync(data: Map<K, N>, options: P) {
        val inputCopy = data.toMutableMap()

        // iterate over a snapshot, stale entries are removed from the cache inside the loop
        cache.entries.toList().forEach { (key, oldValue) ->
            val newValue = inputCopy.remove(key)
            if (newValue == null) {
                val currentValue = cache.remove(key)
                if (currentValue != null) handler.remove(currentValue)
            } else {
                handler.onUpdate(newValue, oldValue, options)
            }
        }

        inputCopy.forEach { (key, value) ->
            val newItem = handler.onCreate(value, options)
            if (newItem != null) cache[key] = newItem
        }
    }

    interface SyncHandler<N, O, P> {

        fun onCreate(item: N, options: P): O?

        fun onUpdate(item: N, old: O, options: P)

        fun remove(old: O)
    }

}
