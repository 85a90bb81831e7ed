package persistent

internal interface AuthRepository<K, out V> : Map<K, V> {

    /**
     * builder() hands out a mutable map, and build() turns it back into an AuthRepository.
     */
    fun builder(): Builder<K, @UnsafeVariance V>

    interface Builder<K, V> : MutableMap<K, V> {

        fun build(): AuthRepository<K, V>
    }
}
