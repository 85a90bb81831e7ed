package storage.prefs

import preferences2.SharedPreferenceProperty

/**
 * Makes preference-backed properties: each one reads and writes the value stored under its key.
 */
interface PreferenceStore {
    fun <T : Any?> createPreference(key: String, defaultValue: T): SharedPreferenceProperty<T>
}
