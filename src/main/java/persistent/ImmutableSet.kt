package persistent

/**
 * Read-only set that also counts as an ImmutableCollection.
 */
internal interface ImmutableSet<out E> : Set<E>, ImmutableCollection<E>
