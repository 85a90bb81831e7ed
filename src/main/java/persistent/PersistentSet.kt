package persistent

/**
 * Read-only set that also counts as an ImmutableCollection.
 */
internal interface PersistentSet<out E> : Set<E>, ImmutableCollection<E>
