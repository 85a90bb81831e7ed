/*
 * Factories for an empty persistent list, map and set. Each returns the empty instance of a
 * concrete implementation, and the list is a persistent vector.
 */
package persistent

import androidx.compose.runtime.external.kotlinx.collections.immutable.implementations.immutableList.persistentVectorOf
import immutableMap.PersistentMapImpl
import immutableSet.PersistentSetImpl

internal fun <E> emptyPersistentList(): PersistentList<E> {
    return persistentVectorOf()
}

internal fun <K, V> emptyPersistentMap(): PersistentMap<K, V> {
    return PersistentMapImpl.emptyOf()
}

internal fun <E> emptyPersistentSet(): PersistentSet<E> {
    return PersistentSetImpl.emptyOf()
}
