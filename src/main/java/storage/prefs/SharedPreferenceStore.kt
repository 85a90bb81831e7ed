/*
 * Implements PreferenceStore over one SharedPreferences instance. Each createPreference call
 * builds an entry on that instance for the given key and default value.
 */
package storage.prefs

import android.content.SharedPreferences
import preferences2.SharedPreferenceProperty

class SharedPreferenceStore(
    private val preferences: SharedPreferences
) : PreferenceStore {

    override fun <T : Any?> createPreference(
        key: String,
        defaultValue: T
    ): SharedPreferenceProperty<T> {
        // A new entry object is made on every call. Two calls with the same key read the same
        // stored value but are separate objects.
        return SharedPreferenceEntry(preferences, key, defaultValue)
    }
}
