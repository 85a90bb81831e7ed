/*
 * Implements Preferences on Android SharedPreferences, opening the named file in private mode on
 * every call. Writes go through apply(), which updates memory at once and saves to disk in the
 * background. Omitted defaults come from the interface.
 */
package preferences

import android.content.Context

class SharedPreferencesStore(private val context: Context) : Preferences {

    override fun putBoolean2(file: String, keyEntry: String, value: Boolean) {
        context.getSharedPreferences(file, 0).edit().putBoolean(keyEntry, value).apply()
    }

    override fun putString3(file: String, keyEntry: String, value: String?) {
        // A null value removes the key, as Editor.putString does.
        context.getSharedPreferences(file, 0).edit().putString(keyEntry, value).apply()
    }

    override fun putLong2(file: String, keyEntry: String, value: Long) {
        context.getSharedPreferences(file, 0).edit().putLong(keyEntry, value).apply()
    }

    /**
     * Throws ClassCastException if the key holds a non-int value.
     */
    override fun getInt(file: String, keyEntry: String, defaultValue: Int): Int {
        return context.getSharedPreferences(file, 0).getInt(keyEntry, defaultValue)
    }

    override fun getStringOrNull(
        file: String,
        keyEntry: String,
        defaultValue: String?,
    ): String? {
        // Returns null when the key is missing and defaultValue is null.
        return context.getSharedPreferences(file, 0).getString(keyEntry, defaultValue)
    }

    override fun contains2(file: String, keyEntry: String): Boolean {
        return context.getSharedPreferences(file, 0).contains(keyEntry)
    }

    override fun getString(file: String, keyEntry: String, defaultValue: String): String {
        // A missing key yields defaultValue; the elvis only guards the nullable platform return.
        return context.getSharedPreferences(file, 0).getString(keyEntry, defaultValue) ?: ""
    }

    override fun getLong2(file: String, keyEntry: String, defaultValue: Long): Long {
        return context.getSharedPreferences(file, 0).getLong(keyEntry, defaultValue)
    }

    override fun getBoolean(file: String, keyEntry: String, defaultValue: Boolean): Boolean {
        return context.getSharedPreferences(file, 0).getBoolean(keyEntry, defaultValue)
    }
}
