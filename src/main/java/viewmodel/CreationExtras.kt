/*
 * Base for a typed key-value bag: values live in a mutable map exposed as extras, and subclasses
 * define lookup. EmptyExtras answers null for every key.
 */
package viewmodel

abstract class CreationExtras {

    interface Key<T>

    abstract operator fun <T> get(key: Key<T>): T?

    private val extrasMap: MutableMap<Key<*>, Any?> = mutableMapOf()

    val extras: MutableMap<Key<*>, Any?>
        get() = extrasMap

    object EmptyExtras : CreationExtras() {
        override fun <T> get(key: Key<T>): T? = null
    }

}
