/*
 * Opens private-mode SharedPreferences by name and wraps them in the aliased store type. It
 * returns null only if getSharedPreferences gives null.
 */
package preferences2

import android.content.Context
import storage.prefs.SharedPreferenceStore as SharedPreferencesStore

class PreferencesProvider {

    companion object {

        fun open(
                context: Context,
                name: String
        ): SharedPreferencesStore? =
                context.getSharedPreferences(name, Context.MODE_PRIVATE)?.let { sharedPreferences ->
                    SharedPreferencesStore(
                            preferences = sharedPreferences
                    )
                }
    }
}
