/*
 * Read-only collection marker, covariant in E, that adds no members to Collection.
 */
package persistent

internal interface ImmutableCollection<out E> : Collection<E>
