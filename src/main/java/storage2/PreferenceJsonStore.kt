/*
 * Saves objects as Gson JSON strings in the app's default SharedPreferences, committed with
 * apply(). One Gson instance is shared and exposed so callers can read values back with matching
 * settings; remove4 deletes an entry.
 */
package storage2

import android.content.Context

import androidx.preference.PreferenceManager

import com.google.gson.Gson

import javax.inject.Inject

class PreferenceJsonStore @Inject constructor(private val context: Context) {

    private val gson: Gson = Gson()

    fun getContext(): Context {
        return context
    }

    fun <T> putObject(key: String, dataObject: T) {
        val editor = PreferenceManager.getDefaultSharedPreferences(context).edit()
        editor.putString(key, gson.toJson(dataObject))
        editor.apply()
    }

    fun getGson(): Gson {
        return gson
    }

    fun remove4(key: String) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().remove(key).apply()
    }
}
