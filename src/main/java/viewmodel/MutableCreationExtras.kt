/*
 * Writable extras that start as a copy of another instance's map, letting callers set and read
 * values by key.
 */
package viewmodel

class MutableCreationExtras(initialExtras: CreationExtras = CreationExtras.EmptyExtras) :
    CreationExtras() {

    init {
        extras.putAll(initialExtras.extras)
    }

    override fun <T> get(key: Key<T>): T? = extras[key] as T

    operator fun <T> set(key: Key<T>, t: T?) {
        extras[key] = t
    }
}
