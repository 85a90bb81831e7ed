/*
 * Keeps the signed-in user's profile in SharedPreferences as a JSON string under the key
 * "userProfile", and holds the last saved profile in memory. The Gson instance is built once for
 * each object and carries a Joda DateTime adapter, so date fields are written as ISO 8601 text and
 * parsed back from it. Saving also identifies the user to Instabug by first name and email.
 * Clearing drops both the in-memory copy and the stored entry.
 */
package com.pelvimex.sync_up_mobile_sdk.utils

import android.content.SharedPreferences
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonPrimitive
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import com.instabug.library.Instabug
import com.pelvimex.sync_up_mobile_sdk.loginprovider.model.TmoUserProfile
import java.lang.reflect.Type
import javax.inject.Inject
import org.joda.time.DateTime
import org.joda.time.format.ISODateTimeFormat

class UserDefaults @Inject constructor(
    private val preferences: SharedPreferences
){
    private val gson = createGson()

    private var userProfile: TmoUserProfile? = null

    //region ---------------------- PRIVATE METHODS -----------------------

    companion object {
        /**
         * Turns a Joda DateTime into a single JSON string and back, so Gson never reflects over
         * DateTime's internal fields.
         */
        class DateTimeTypeAdapter :
            JsonSerializer<DateTime>, JsonDeserializer<DateTime> {
            override fun serialize(
                src: DateTime,
                typeOfSrc: Type,
                context: JsonSerializationContext
            ): JsonElement {
                // Prints the full ISO form: date, time with milliseconds, and zone offset.
                return JsonPrimitive(ISODateTimeFormat.dateTime().print(src))
            }

            override fun deserialize(
                json: JsonElement,
                typeOfT: Type,
                context: JsonDeserializationContext
            ): DateTime {
                // DateTime.parse reads ISO text, so values written by serialize come back as
                // DateTime.
                return DateTime.parse(json.getAsString());
            }
        }
    }

    private fun createGson(): Gson {
        return GsonBuilder()
            .registerTypeAdapter(
                DateTime::class.java,
                DateTimeTypeAdapter()
            )
            .create()
    }

    private fun saveString(key: String, value: String) {
        // apply writes the value in the background and reports no result.
        preferences.edit()?.putString(key, value)?.apply()
    }

    //endregion

    //region ---------------------- PUBLIC METHODS -----------------------

    fun clearUserProfile() {
        userProfile = null
        // Removes only the profile key and leaves other preferences as they are.
        preferences.edit().remove("userProfile").apply()
    }

    fun saveUserProfile(profile: TmoUserProfile) {
        userProfile = profile
        saveString("userProfile", gson.toJson(profile))

        // A null first name or email is sent as an empty string.
        Instabug.identifyUser(profile.firstname.orEmpty(), profile.email.orEmpty())
    }

    //endregion

}
