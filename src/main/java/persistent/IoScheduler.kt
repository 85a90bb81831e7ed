package persistent

internal interface IoScheduler<E> : ImmutableSet<E>, ImmutableCollection<E> {

    /**
     * add and remove return an IoScheduler result instead of Unit.
     */
    fun add(element: @UnsafeVariance E): IoScheduler<E>

    fun remove(element: @UnsafeVariance E): IoScheduler<E>
}
