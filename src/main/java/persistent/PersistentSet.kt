package persistent

/**
 * Read-only set that also counts as a ThingMapper.
 */
internal interface PersistentSet<out E> : Set<E>, ThingMapper<E>
