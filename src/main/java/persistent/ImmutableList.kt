/*
 * Read-only list type whose default subList returns a SubList view. The view reads through to the
 * source without copying.
 */
package persistent

import util.ListChecks

internal interface ImmutableList<out E> : List<E>, ImmutableCollection<E> {
    override fun subList(fromIndex: Int, toIndex: Int): ImmutableList<E> =
            SubList(this, fromIndex, toIndex)

    private class SubList<out E>(
            private val source: ImmutableList<E>,
            private val fromIndex: Int,
            private val toIndex: Int
    ) : kotlin.collections.AbstractList<E>(), ImmutableList<E> {
        override var size: Int = 0; private set

        init {
            ListChecks.checkRangeIndexes(fromIndex, toIndex, source.size)
            size = toIndex - fromIndex
        }

        override fun subList(fromIndex: Int, toIndex: Int): ImmutableList<E> {
            ListChecks.checkRangeIndexes(fromIndex, toIndex, size)
            // Offsets are added to this view's start, so nested views point at the original
            // source. For example, a view over 2..8 followed by subList(1, 3) gives
            // SubList(source, 3, 5).
            return SubList(source, fromIndex + this.fromIndex, toIndex + this.fromIndex)
        }

        override fun get(index: Int): E {
            // Checks against the view's size, not the source's.
            ListChecks.checkElementIndex(index, size)
            return source[fromIndex + index]
        }
    }
}
