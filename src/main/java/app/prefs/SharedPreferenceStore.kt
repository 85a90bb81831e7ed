/*
 * Keeps this app's state in one private Android SharedPreferences file and implements
 * PreferenceStore over it. Flags, counters and timestamps are stored as plain booleans, ints,
 * longs and strings. Lists, maps and model objects are turned into JSON strings with Gson on write
 * and parsed back with a TypeToken on read. Callers pass every key, so a getter returns what a
 * putter wrote only when both get the same key string. Missing keys fall back to per-method
 * defaults: false or true for flags, 0 or 1 for numbers, and an empty collection or null for JSON
 * entries.
 */
package app.prefs

import android.content.Context
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.pelvimex.sync_up_mobile_sdk.platformprovider.model.v1.geofence.GeofenceResponse
import com.pelvimex.sync_up_mobile_sdk.platformprovider.model.v1.terms.TermsDocument
import com.pelvimex.sync_up_mobile_sdk.platformprovider.model.v2.User
import com.valsaro.syncuptag.model.TagDeviceDetail
import com.valsaro.syncuptag.model.TimeCountModelForBanner
import java.util.ArrayList
import java.util.HashMap
import javax.inject.Inject

/** Shared Preferences Interface Implementation */
class SharedPreferenceStore @Inject constructor(context: Context) : PreferenceStore {

    /**
     * MODE_PRIVATE limits the file to this app. Every instance opens the same file name from
     * PREFS_APP_NAME, so they all read and write the same values.
     */
    private val prefs = context.getSharedPreferences(PREFS_APP_NAME, Context.MODE_PRIVATE)

    /**
     * Like the other put*Flag methods below, this writes a plain boolean with its own editor and
     * apply(). apply() changes the in-memory value at once and writes to disk in the background.
     * The method names do not change the stored format; only the key decides what the flag means.
     */
    override fun putSyncFlag(key: String, value: Boolean) =
        prefs.edit().putBoolean(key, value).apply()

    /**
     * The list is written as a JSON array string, which getTagDeviceDetails parses back when given
     * the same key.
     */
    override fun putTagDeviceDetails(spListKey: String, list: List<TagDeviceDetail>) =
        prefs.edit().putString(spListKey, Gson().toJson(list)).apply()

    /**
     * Returns 0 when nothing has been stored under this key.
     */
    override fun getPushNotificationTimeStamp(keyTimeStampPushNotifcationBanner: String): Long {
        return prefs.getLong(keyTimeStampPushNotifcationBanner, 0)
    }

    override fun putMoreSettingsFlag(
        keyClickOnMoreSettings: String,
        clicked: Boolean
    ) {
        prefs.edit().putBoolean(keyClickOnMoreSettings, clicked).apply()
    }

    /**
     * A missing key reads as "" and a blank string is treated the same way, so the caller gets a
     * new empty list instead of null. Any other string is handed to Gson. Malformed JSON makes
     * Gson throw rather than return a default.
     */
    override fun getTagDeviceDetails(spListKey: String): ArrayList<TagDeviceDetail> {
        val listJson = prefs.getString(spListKey, "")
        return if (!listJson.isNullOrBlank()) {
            // The anonymous TypeToken subclass records the full generic type
            // ArrayList<TagDeviceDetail>. Without it the element type is lost at runtime, and Gson
            // would not build TagDeviceDetail objects.
            val type = object : TypeToken<ArrayList<TagDeviceDetail>>() {}.type
            Gson().fromJson(listJson, type)
        } else
            arrayListOf()
    }

    /**
     * Stored in the same JSON-array format that getGeofences reads back.
     */
    override fun putGeofenceList(spListKey: String, list: List<GeofenceResponse>) =
        prefs.edit().putString(spListKey, Gson().toJson(list)).apply()

    /**
     * Same rules as getTagDeviceDetails: a missing or blank value gives an empty list, and
     * anything else is parsed as an ArrayList of GeofenceResponse.
     */
    override fun getGeofences(spListKey: String): ArrayList<GeofenceResponse> {
        val listJson = prefs.getString(spListKey, "")
        return if (!listJson.isNullOrBlank()) {
            val type = object : TypeToken<ArrayList<GeofenceResponse>>() {}.type
            Gson().fromJson(listJson, type)
        } else
            arrayListOf()
    }

    /**
     * The whole TermsDocument is stored as one JSON object string under the caller's key.
     */
    override fun putTermsDocument(keyLocationConsent: String, locationTerms: TermsDocument) =
        prefs.edit().putString(keyLocationConsent, Gson().toJson(locationTerms)).apply()

    /**
     * The safe call handles the nullable platform type from getString. A missing or blank value
     * returns null. return@let hands the parsed document out of the let block as the method's
     * result.
     */
    override fun getTermsDocument(keyLocationConsent: String): TermsDocument? {
        return prefs.getString(keyLocationConsent, "")?.let {
            if (it.isNotBlank()) {
                val type = object : TypeToken<TermsDocument>() {}.type
                return@let Gson().fromJson(it, type)
            } else
                null
        }
    }

    /**
     * Same pattern as getTermsDocument: null when nothing non-blank is stored, otherwise a User
     * parsed from the JSON that putUser wrote.
     */
    override fun getUser(spListKey: String): User? {
        return prefs.getString(spListKey, "")?.let {
            if (it.isNotBlank()) {
                val type = object : TypeToken<User>() {}.type
                return@let Gson().fromJson(it, type)
            } else
                null
        }
    }

    override fun putUser(spListKey: String, userDetail: User) =
        prefs.edit().putString(spListKey, Gson().toJson(userDetail)).apply()

    /**
     * Defaults to false, so the tour counts as not viewed until putViewedFlag stores true under
     * the same key.
     */
    override fun isQuickTourViewed(keyQuickTourViewed: String): Boolean =
        prefs.getBoolean(keyQuickTourViewed, false)

    override fun isNewFeaturePillClicked(keyClickOnNewFeaturePill: String): Boolean =
        prefs.getBoolean(keyClickOnNewFeaturePill, false)

    override fun putCount(key: String, value: Int) =
        prefs.edit().putInt(key, value).apply()

    override fun isMoreSettingsClicked(keyClickOnMoreSettings: String): Boolean =
        prefs.getBoolean(keyClickOnMoreSettings, false)

    /**
     * Defaults to 1, unlike the other int getters here, which default to 0. A key that was never
     * written therefore reads as one session.
     */
    override fun getSessionCount(key: String): Int {
        return prefs.getInt(key, 1)
    }

    override fun putDisplayFlag(key: String, value: Boolean) =
        prefs.edit().putBoolean(key, value).apply()



    override fun isExtendingBatteryLifeClicked(keyClickOnExtendingBatteryLife: String): Boolean =
        prefs.getBoolean(keyClickOnExtendingBatteryLife, false)

    /**
     * Defaults to true, so a missing key reads as set. This is the opposite of hasBooleanEntry and
     * isKeyEnabled.
     */
    override fun hasKeyFlag(key: String): Boolean =
        prefs.getBoolean(key, true)

    override fun putViewedFlag(keyQuickTourViewed: String, viewed: Boolean) =
        prefs.edit().putBoolean(keyQuickTourViewed, viewed).apply()


    /**
     * Defaults to true, so the tooltip counts as shown-eligible until putShowFlag stores false.
     */
    override fun isEnhancedTooltipShown(keyShowEnhancedTooltip: String): Boolean =
        prefs.getBoolean(keyShowEnhancedTooltip, true)

    override fun hasRequestPermission(keyRequestPermissionGiven: String): Boolean =
        prefs.getBoolean(keyRequestPermissionGiven, false)

    override fun putRequestFlag(keyRequestPermissionGiven: String, given: Boolean) =
        prefs.edit().putBoolean(keyRequestPermissionGiven, given).apply()


    override fun putNotifiedFlag(key: String, value: Boolean) =
        prefs.edit().putBoolean(key, value).apply()


    /**
     * Defaults to true when the key is absent.
     */
    override fun hasTimedEntry(key: String): Boolean =
        prefs.getBoolean(key, true)

    /**
     * After removal, every getter falls back to its own default for this key. For example,
     * hasKeyFlag then returns true and getSessionCount returns 1.
     */
    override fun removeKey(key: String) {
        prefs.edit().remove(key).apply()
    }

    override fun hasBooleanEntry(key: String): Boolean =
        prefs.getBoolean(key, false)

    override fun isPermissionGiven(key: String): Boolean =
        prefs.getBoolean(key, false)

    /**
     * Returns "" rather than null when the key is absent, even though the return type allows null.
     */
    override fun getCurrentDateTime(keyCurrentDateTime: String): String? =
        prefs.getString(keyCurrentDateTime, "")

    override fun putBannerFlag(key: String, value: Boolean) =
        prefs.edit().putBoolean(key, value).apply()


    override fun getLongValue(key: String): Long =
        prefs.getLong(key, 0)

    /**
     * Android treats putString with a null value as a remove. After that, getCurrentDateTime
     * returns "".
     */
    override fun putCurrentDateTime(keyCurrentDateTime: String, currentDateTime: String?) =
        prefs.edit().putString(keyCurrentDateTime, currentDateTime).apply()

    override fun putIntCount(keySessionCountAddTrackerBanner: String, sessionCount: Int) =
        prefs.edit().putInt(keySessionCountAddTrackerBanner, sessionCount).apply()

    /**
     * Stores a timestamp, a count and a session count under three caller-given keys. Each value
     * gets its own editor and apply(), so they are committed one at a time in that order.
     */
    override fun putTimedRecord(
        keyTimeStampAddTrackerBanner: String,
        timeStamp: Long,
        keyCountAddTrackerBanner: String,
        count: Int,
        keySessionCountAddTrackerBanner: String,
        sessionCount: Int
    ) {
        prefs.edit().putLong(keyTimeStampAddTrackerBanner, timeStamp).apply()
        prefs.edit().putInt(keyCountAddTrackerBanner, count).apply()
        prefs.edit().putInt(keySessionCountAddTrackerBanner, sessionCount).apply()
    }

    /**
     * Same three-value write as putTimedRecord. getVirtualBoundaryTimeStamp,
     * getVirtualBoundaryCount and getVirtualBoundarySession read the values back when given the
     * matching keys.
     */
    override fun putTimedEntry(
        keyTimeStampVirtualBoundaryBanner: String,
        timeStamp: Long,
        keyCountVirtualBoundaryBanner: String,
        count: Int,
        keySessionCountVirtualBoundaryBanner: String,
        sessionCount: Int
    ) {
        prefs.edit().putLong(keyTimeStampVirtualBoundaryBanner, timeStamp).apply()
        prefs.edit().putInt(keyCountVirtualBoundaryBanner, count).apply()
        prefs.edit().putInt(keySessionCountVirtualBoundaryBanner, sessionCount).apply()
    }

    /**
     * Defaults to 0, so a missing session count reads as zero sessions, unlike getSessionCount.
     */
    override fun getVirtualBoundarySession(keySessionCountVirtualBoundaryBanner: String): Int {
        return prefs.getInt(keySessionCountVirtualBoundaryBanner, 0)
    }

    override fun getVirtualBoundaryCountValue(keyAddTrackerBoundaryBanner: String): Int {
        return prefs.getInt(keyAddTrackerBoundaryBanner, 0)
    }

    override fun getVirtualBoundaryCount(keyCountVirtualBoundaryBanner: String): Int {
        return prefs.getInt(keyCountVirtualBoundaryBanner, 0)
    }

    override fun getVirtualBoundaryTimeStamp(keyTimeStampVirtualBoundaryBanner: String): Long {
        return prefs.getLong(keyTimeStampVirtualBoundaryBanner, 0)
    }

    /**
     * Has the same body as getVirtualBoundaryTimeStamp; only the key passed in decides which
     * timestamp comes back. Returns 0 when absent.
     */
    override fun getVirtualBoundaryTime(keyTimeStampAddTrackerBanner: String): Long {
        return prefs.getLong(keyTimeStampAddTrackerBanner, 0)
    }

    /**
     * An empty stored string gives a new empty map. Because the check is isNotEmpty rather than
     * isNotBlank, a whitespace-only string still goes to Gson.
     */
    override fun getObjectMap(key: String): HashMap<String, Any> {
        prefs.getString(key, "")
        val storedHashMapString: String = prefs.getString(key, "") ?: ""
        return if (storedHashMapString.isNotEmpty()) {
            // With Any as the value type, Gson reads JSON numbers as Double. For example, putting
            // {"n": 3} and reading it back gives 3.0.
            val type = object : TypeToken<HashMap<String, Any>>() {}.type
            Gson().fromJson(storedHashMapString, type)
        } else {
            HashMap<String, Any>()
        }

    }

    /**
     * Same JSON-object format as putObjectValues; either getObjectMap or getObjectValue can read
     * the result.
     */
    override fun putObjectMap(key: String, value: HashMap<String, Any>) {
        val bundleString = Gson().toJson(value)
        prefs.edit().putString(key, bundleString).apply()
    }

    override fun putIntValue(keySessionCountVirtualBoundaryBanner: String, sessionCount: Int) =
        prefs.edit().putInt(keySessionCountVirtualBoundaryBanner, sessionCount).apply()

    /**
     * Stored JSON true and false come back as Boolean values. Nothing stored gives an empty map.
     */
    override fun getBooleanMapValue(key: String): HashMap<String, Boolean> {
        val storedHashMapString: String = prefs.getString(key, "") ?: ""
        return if (storedHashMapString.isNotEmpty()) {
            val type = object : TypeToken<HashMap<String, Boolean>>() {}.type
            Gson().fromJson(storedHashMapString, type)
        } else {
            HashMap<String, Boolean>()
        }

    }

    override fun putObjectValues(key: String, value: HashMap<String, Any>) {
        val bundleString = Gson().toJson(value)
        prefs.edit().putString(key, bundleString).apply()
    }

    /**
     * Same behaviour as getObjectMap, including numbers coming back as Double.
     */
    override fun getObjectValue(key: String): HashMap<String, Any> {
        prefs.getString(key, "")
        val storedHashMapString: String = prefs.getString(key, "") ?: ""
        return if (storedHashMapString.isNotEmpty()) {
            val type = object : TypeToken<HashMap<String, Any>>() {}.type
            Gson().fromJson(storedHashMapString, type)
        } else {
            HashMap<String, Any>()
        }

    }

    /**
     * A missing or blank value gives an empty map. Otherwise each JSON property becomes a
     * TimeCountModelForBanner under its string key.
     */
    override fun getBannerTimeCounts(keyTimeStampIncompleteProfileBanner: String): HashMap<String, TimeCountModelForBanner> {
        val listJson = prefs.getString(keyTimeStampIncompleteProfileBanner, "")
        return if (!listJson.isNullOrBlank()) {
            val type = object : TypeToken<HashMap<String, TimeCountModelForBanner>>() {}.type
            Gson().fromJson(listJson, type)
        } else {
            HashMap<String, TimeCountModelForBanner>()
        }

    }

    /**
     * Gson writes the Map as a JSON object keyed by the map's keys, which getBannerTimeCounts
     * parses back.
     */
    override fun putTimeCountMap(
        keyTimeStampIncompleteProfileBanner: String,
        incompleteProfileList: Map<String, TimeCountModelForBanner>
    ) = prefs.edit().putString(
        keyTimeStampIncompleteProfileBanner,
        Gson().toJson(incompleteProfileList)
    ).apply()


    override fun isKeyEnabled(key: String): Boolean =
        prefs.getBoolean(key, false)

    override fun putFlagValue(key: String, value: Boolean) =
        prefs.edit().putBoolean(key, value).apply()

    override fun getShareTrackerTimeStamp(keyTimeStampShareTrackerBanner: String): Long =
        prefs.getLong(keyTimeStampShareTrackerBanner, 0)

    override fun getShareTrackerCount(keyCountShareTrackerBanner: String): Int =
        prefs.getInt(keyCountShareTrackerBanner, 0)

    override fun getShareTrackerSessionCount(keySessionCountShareTrackerBanner: String): Int =
        prefs.getInt(keySessionCountShareTrackerBanner, 0)

    override fun getPushNotificationCount(keyCountPushNotificationBanner: String): Int =
        prefs.getInt(keyCountPushNotificationBanner, 0)

    /**
     * Returns null when absent, unlike getCurrentDateTime, which returns "".
     */
    override fun getTrackerDeleteMessage(keyTrackerDeleteMessage: String): String? =
        prefs.getString(keyTrackerDeleteMessage, null)

    override fun putStringValue(keyTrackerDeleteMessage: String, message: String) =
        prefs.edit().putString(keyTrackerDeleteMessage, message).apply()

    /**
     * Writes the timestamp, count and session count with separate editors, in that order, under
     * the three given keys.
     */
    override fun putRecord(
        keyTimeStampShareTrackerBanner: String,
        timeStamp: Long,
        keyCountShareTrackerBanner: String,
        count: Int,
        keySessionCountShareTrackerBanner: String,
        sessionCount: Int
    ) {
        prefs.edit().putLong(keyTimeStampShareTrackerBanner, timeStamp).apply()
        prefs.edit().putInt(keyCountShareTrackerBanner, count).apply()
        prefs.edit().putInt(keySessionCountShareTrackerBanner, sessionCount).apply()
    }

    override fun putEnabledFlag(key: String, value: Boolean) =
        prefs.edit().putBoolean(key, value).apply()

    override fun putShowFlag(keyShowEnhancedTooltip: String, show: Boolean) =
        prefs.edit().putBoolean(keyShowEnhancedTooltip, show).apply()


    override fun putTourFlag(keyClickOnNewFeaturePill: String, clicked: Boolean) =
        prefs.edit().putBoolean(keyClickOnNewFeaturePill, clicked).apply()

    override fun putPermissionFlag(keyClickOnExtendingBatteryLife: String, clicked: Boolean) =
        prefs.edit().putBoolean(keyClickOnExtendingBatteryLife, clicked).apply()

    override fun putBooleanValue(keyClickOnNewShakeToReport: String, clicked: Boolean) =
        prefs.edit().putBoolean(keyClickOnNewShakeToReport, clicked).apply()

    /**
     * Same parsing as getBooleanMapValue: an empty map when nothing is stored.
     */
    override fun getBooleanMap(key: String): HashMap<String, Boolean> {
        prefs.getString(key, "")
        val storedHashMapString: String = prefs.getString(key, "") ?: ""
        return if (storedHashMapString.isNotEmpty()) {
            val type = object : TypeToken<HashMap<String, Boolean>>() {}.type
            Gson().fromJson(storedHashMapString, type)
        } else {
            HashMap<String, Boolean>()
        }

    }

    override fun hasBooleanKey(key: String): Boolean =
        prefs.getBoolean(key, false)

    /**
     * The TypeToken names Long as the value type, so Gson turns JSON numbers into Long values. For
     * example, {"a":1700} reads back as 1700L.
     */
    override fun getLongMap(key: String): HashMap<String, Long> {
        prefs.getString(key, "")
        val storedHashMapString: String = prefs.getString(key, "") ?: ""
        return if (storedHashMapString.isNotEmpty()) {
            val type = object : TypeToken<HashMap<String, Long>>() {}.type
            Gson().fromJson(storedHashMapString, type)
        } else {
            HashMap<String, Long>()
        }

    }

    /**
     * putBooleanMap and putFlagMap write the same JSON format, so either getBooleanMap or
     * getBooleanMapValue reads it.
     */
    override fun putBooleanMap(key: String, value: HashMap<String, Boolean>) {
        val gson: String = Gson().toJson(value)
        prefs.edit().putString(key, gson).apply()
    }

    override fun putFlagMap(key: String, value: HashMap<String, Boolean>) {
        val bundleString = Gson().toJson(value)
        prefs.edit().putString(key, bundleString).apply()
    }

    override fun putLongMap(key: String, value: HashMap<String, Long>) {
        val bundleString = Gson().toJson(value)
        prefs.edit().putString(key, bundleString).apply()
    }

    override fun putSessionCount(keySessionCountPushNotificationBanner: String, sessionCount: Int) =
        prefs.edit().putInt(keySessionCountPushNotificationBanner, sessionCount).apply()

    /**
     * Unlike the other three-value writers, this one applies the count before the timestamp, then
     * the session count.
     */
    override fun putLongRecord(
        keyTimeStampPushNotifcationBanner: String,
        timeStamp: Long,
        keyCountPushNotificationBanner: String,
        count: Int,
        keySessionCountPushNotificationBanner: String,
        sessionCount: Int
    ) {
        prefs.edit().putInt(keyCountPushNotificationBanner, count).apply()
        prefs.edit().putLong(keyTimeStampPushNotifcationBanner, timeStamp).apply()
        prefs.edit().putInt(keySessionCountPushNotificationBanner, sessionCount).apply()
    }

    /**
     * Reads back through getLongValue, which returns 0 when the key is absent.
     */
    override fun putLongValue(key: String, value: Long) =
        prefs.edit().putLong(key, value).apply()

    override fun getVirtualBoundarySessionCount(keySessionCountAddTrackerBanner: String): Int =
        prefs.getInt(keySessionCountAddTrackerBanner, 0)

    override fun putInt(keySessionCountShareTrackerBanner: String, sessionCount: Int) =
        prefs.edit().putInt(keySessionCountShareTrackerBanner, sessionCount).apply()

    /**
     * PREFS_APP_NAME is the SharedPreferences file name. Changing it opens a different, empty
     * file, so every getter would return its default.
     */
    companion object {
        const val PREFS_APP_NAME = "TAG_APP_PREFERENCE"
    }
}
