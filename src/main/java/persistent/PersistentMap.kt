package persistent

internal interface PersistentMap<K, out V> : Map<K, V> {

    /**
     * builder() hands out a mutable map, and build() turns it back into a PersistentMap.
     */
    fun builder(): Builder<K, @UnsafeVariance V>

    interface Builder<K, V> : MutableMap<K, V> {

        fun build(): PersistentMap<K, V>
    }
}
