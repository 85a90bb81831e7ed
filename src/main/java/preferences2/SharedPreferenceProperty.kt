/*
 * Property delegate that keeps one value under a single SharedPreferences key, with subclasses
 * supplying the preferences through getPreferences. The first read loads the stored value once and
 * caches it, and later reads return the cache. setValue updates the cache first, then writes the
 * value through an editor. The storage type is chosen at run time: from the default on reads, from
 * the new value on writes.
 */
package preferences2

import android.content.SharedPreferences
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

@Suppress("UNCHECKED_CAST")
abstract class SharedPreferenceProperty<T> internal constructor(
        private val key: String,
        private val defaultValue: T
) : ReadWriteProperty<Any?, T> {

    /**
     * May return null. Reads then keep the default, and writes stay only in memory.
     */
    abstract fun getPreferences(): SharedPreferences?

    private fun readFromPreferences(preferences: SharedPreferences): T =
            when (defaultValue) {
                is String -> {
                    // The branch is picked by defaultValue's type. A null or other-typed default
                    // reaches else and throws UnsupportedOperationException.
                    preferences.getString(key, defaultValue)
                }

                is Float -> {
                    preferences.getFloat(key, defaultValue)
                }

                is Int -> {
                    preferences.getInt(key, defaultValue)
                }

                is Long -> {
                    preferences.getLong(key, defaultValue)
                }

                is Boolean -> {
                    preferences.getBoolean(key, defaultValue)
                }

                is Set<*> -> {
                    // Elements are assumed to be strings; the cast is unchecked.
                    preferences.getStringSet(key, defaultValue as Set<String>)
                }

                else -> throw UnsupportedOperationException("can't persist non-primitive type")

            } as T

    /**
     * An unsupported type returns the editor unchanged, so apply stores nothing for it.
     */
    private fun writeToEditor(editor: SharedPreferences.Editor, value: T) =
            when(value) {
                is String -> editor.putString(key, value)
                is Float -> editor.putFloat(key, value)
                is Int -> editor.putInt(key, value)
                is Long -> editor.putLong(key, value)
                is Boolean -> editor.putBoolean(key, value)
                is Set<*> -> editor.putStringSet(key, value as Set<String>)
                else -> editor
            }

    @Volatile
    private var needsLoad: Boolean = true

    @Volatile
    private var cachedValue: T = defaultValue

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: T) {
        synchronized(this) {
            needsLoad = false
            cachedValue = value
        }

        // The write runs outside the lock, and apply commits it asynchronously.
        getPreferences()
                ?.edit()
                ?.let { editor ->
                    writeToEditor(editor, value)
                }
                ?.apply()
    }

    override fun getValue(thisRef: Any?, property: KProperty<*>) =
            synchronized(this) {
                if (needsLoad) {
                    // The flag is cleared before reading. So even when no preferences are
                    // available, the default stays cached and later reads do not query again.
                    needsLoad = false

                    getPreferences()?.let(::readFromPreferences)?.let { freshValue ->
                        cachedValue = freshValue
                    }
                }

                cachedValue
            }
}
