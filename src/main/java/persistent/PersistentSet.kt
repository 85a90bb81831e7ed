package persistent

internal interface PersistentSet<E> : ImmutableSet<E>, ImmutableCollection<E> {

    /**
     * add and remove return a PersistentSet result instead of Unit.
     */
    fun add(element: @UnsafeVariance E): PersistentSet<E>

    fun remove(element: @UnsafeVariance E): PersistentSet<E>
}
