/*
 * Contract for a list whose change operations return a PersistentList as their result. builder
 * gives a mutable list, and build turns it back into a PersistentList.
 */
package persistent

internal interface PersistentList<out E> : ImmutableList<E> {
    fun remove(element: @UnsafeVariance E): PersistentList<E>

    fun removeAll(elements: Collection<@UnsafeVariance E>): PersistentList<E>

    fun set(index: Int, element: @UnsafeVariance E): PersistentList<E>
    fun filter(predicate: (E) -> Boolean): PersistentList<E>

    fun removeAt(index: Int): PersistentList<E>

    fun add(index: Int, element: @UnsafeVariance E): PersistentList<E>

    fun add(element: @UnsafeVariance E): PersistentList<E>

    fun addAll(elements: Collection<@UnsafeVariance E>): PersistentList<E>

    fun builder(): Builder<@UnsafeVariance E>

    interface Builder<E> : MutableList<E>, MutableCollection<E> {
        fun build(): PersistentList<E>
    }
}
