/*
 * Binds a SharedPreferenceProperty to one given SharedPreferences instance, while the key and the
 * default value are handed to the base class.
 */
package storage.prefs

import android.content.SharedPreferences
import preferences2.SharedPreferenceProperty

internal class SharedPreferenceEntry<T>(
    private val preferences: SharedPreferences,
    key: String,
    defaultValue: T
) : SharedPreferenceProperty<T>(key, defaultValue) {
    override fun getPreferences(): SharedPreferences? = preferences
}
