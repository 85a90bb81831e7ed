/*
 * Declares a contract for persisting and reading app values by string key. It covers primitives,
 * flags, maps, timestamps and counters, plus a few model objects: users, terms documents, tag
 * device details, geofences and banner time counts. Put methods take a String name first, and get,
 * is and has methods take a String key. Nothing in the interface ties a reader to its writer, so
 * callers must use matching key strings. The interface holds no state, so storage, defaults and
 * thread behaviour come from whichever implementation is supplied.
 */
package app.prefs

import com.pelvimex.sync_up_mobile_sdk.platformprovider.model.v1.geofence.GeofenceResponse
import com.pelvimex.sync_up_mobile_sdk.platformprovider.model.v1.terms.TermsDocument
import com.pelvimex.sync_up_mobile_sdk.platformprovider.model.v2.User
import com.valsaro.syncuptag.model.TagDeviceDetail
import com.valsaro.syncuptag.model.TimeCountModelForBanner

interface PreferenceStore {

    fun getLongValue(key: String): Long
    fun putLongValue(name: String, data: Long)
    fun putStringValue(name: String, data: String)
    /**
     * Unlike putStringValue, this writer accepts a null value, and its reader getCurrentDateTime
     * returns String?, so callers must handle null on the way back.
     */
    fun putCurrentDateTime(name: String, data: String?)
    fun getPushNotificationCount(keyCountPushNotificationBanner: String): Int
    fun putObjectValues(name: String, data: HashMap<String, Any>)
    fun putBooleanValue(name: String, data: Boolean)
    fun putSyncFlag(name: String, data: Boolean)
    /**
     * This method and getObjectMap have the same signature. They pair with putObjectValues and
     * putObjectMap, both of which take HashMap<String, Any>, so a caller must choose the pair that
     * matches the key it wrote.
     */
    fun getObjectValue(key: String): HashMap<String, Any>
    fun getObjectMap(key: String): HashMap<String, Any>
    fun isMoreSettingsClicked(keyClickOnMoreSettings: String): Boolean
    fun isNewFeaturePillClicked(keyClickOnNewFeaturePill: String): Boolean
    fun isEnhancedTooltipShown(keyShowEnhancedTooltip: String): Boolean
    fun putIntValue(name: String, data: Int)
    fun putInt(name: String, data: Int)
    fun putEnabledFlag(name: String, data: Boolean)
    fun putFlagValue(name: String, data: Boolean)
    fun putShowFlag(name: String, data: Boolean)
    fun putViewedFlag(name: String, data: Boolean)
    /**
     * putTimedRecord, putLongRecord, putTimedEntry and putRecord have the same six parameters: a
     * Long timeStamp and Int count and maxCount. Because of that, the compiler cannot catch a call
     * to the wrong one.
     */
    fun putTimedRecord(
        name: String,
        timeStamp: Long,
        afterStringValue: String,
        count: Int,
        action: String,
        maxCount: Int
    )

    fun putLongRecord(
        name: String,
        timeStamp: Long,
        afterStringValue: String,
        count: Int,
        action: String,
        maxCount: Int
    )

    fun putTimedEntry(
        name: String,
        timeStamp: Long,
        afterStringValue: String,
        count: Int,
        action: String,
        maxCount: Int
    )

    fun isKeyEnabled(key: String): Boolean
    fun putIntCount(name: String, count: Int)
    fun putDisplayFlag(name: String, priceFlag: Boolean)
    fun isQuickTourViewed(keyQuickTourViewed: String): Boolean
    fun putTourFlag(name: String, flag: Boolean)
    fun putBannerFlag(name: String, flag: Boolean)
    fun putCount(name: String, count: Int)
    fun putRecord(
        name: String,
        timeStamp: Long,
        afterStringValue: String,
        count: Int,
        action: String,
        maxCount: Int
    )

    /**
     * The return is nullable, so callers must handle a null result.
     */
    fun getCurrentDateTime(keyCurrentDateTime: String): String?
    fun putSessionCount(name: String, count: Int)
    fun putMoreSettingsFlag(name: String, data: Boolean)
    fun putNotifiedFlag(name: String, data: Boolean)
    fun putBooleanMap(name: String, data: HashMap<String, Boolean>)
    fun putFlagMap(name: String, data: HashMap<String, Boolean>)
    fun putLongMap(name: String, data: HashMap<String, Long>)
    /**
     * Like getObjectValue and getObjectMap, a missing entry gives an empty map.
     */
    fun getBooleanMap(key: String): HashMap<String, Boolean>
    fun getBooleanMapValue(key: String): HashMap<String, Boolean>
    fun getLongMap(key: String): HashMap<String, Long>
    fun hasRequestPermission(keyRequestPermissionGiven: String): Boolean
    fun putObjectMap(name: String, data: HashMap<String, Any>)
    /**
     * The writer accepts any read-only Map, while getBannerTimeCounts returns a HashMap. Code that
     * reads the map back gets a mutable map.
     */
    fun putTimeCountMap(
        name: String,
        data: Map<String, TimeCountModelForBanner>
    )

    fun isPermissionGiven(key: String): Boolean
    fun hasBooleanKey(key: String): Boolean
    fun hasBooleanEntry(key: String): Boolean
    fun hasKeyFlag(key: String): Boolean
    fun hasTimedEntry(key: String): Boolean
    /**
     * The return is nullable, so callers must check for null before using the document.
     */
    fun getTermsDocument(keyLocationConsent: String): TermsDocument?
    fun putTermsDocument(name: String, data: TermsDocument)

    /**
     * The return is nullable, so a caller must handle null before reading the User. putUser takes
     * a non-null User.
     */
    fun getUser(spListKey: String): User?
    fun putUser(spListKey: String, agent: User)

    /**
     * The write side accepts any List; a read gives back an ArrayList, empty when nothing is stored.
     */
    fun getTagDeviceDetails(spListKey: String): ArrayList<TagDeviceDetail>
    fun putTagDeviceDetails(
        spListKey: String,
        agent: List<TagDeviceDetail>
    )

    /**
     * Counts in this group are returned as Int and timestamps as Long. These match the count and
     * timeStamp types in the record writers above.
     */
    fun getSessionCount(key: String): Int
    fun getPushNotificationTimeStamp(keyTimeStampPushNotifcationBanner: String): Long
    fun getVirtualBoundaryTimeStamp(keyTimeStampVirtualBoundaryBanner: String): Long
    fun isExtendingBatteryLifeClicked(keyClickOnExtendingBatteryLife: String): Boolean
    fun getShareTrackerCount(keyCountShareTrackerBanner: String): Int
    fun getShareTrackerSessionCount(keySessionCountShareTrackerBanner: String): Int
    fun getShareTrackerTimeStamp(keyTimeStampShareTrackerBanner: String): Long
    fun getVirtualBoundaryCount(keyCountVirtualBoundaryBanner: String): Int
    fun getVirtualBoundarySessionCount(keySessionCountVirtualBoundaryBanner: String): Int
    fun putPermissionFlag(spListKey: String, key: Boolean)
    fun removeKey(spListKey: String)
    /**
     * As with the tag device pair, the reader returns an ArrayList while putGeofenceList accepts
     * any List of GeofenceResponse.
     */
    fun getGeofences(spListKey: String): ArrayList<GeofenceResponse>
    fun putGeofenceList(spListKey: String, key: List<GeofenceResponse>)
    fun getVirtualBoundaryTime(keyTimeStampVirtualBoundaryBanner: String): Long
    fun putRequestFlag(spListKey: String, key: Boolean)
    fun getVirtualBoundarySession(keySessionCountVirtualBoundaryBanner: String): Int
    /**
     * The return is nullable, so a caller must handle null.
     */
    fun getTrackerDeleteMessage(keyTrackerDeleteMessage: String): String?
    fun getVirtualBoundaryCountValue(keyCountVirtualBoundaryBanner: String): Int
    /**
     * A missing entry gives an empty map; putTimeCountMap accepts any non-null Map.
     */
    fun  getBannerTimeCounts( keyTimeStampIncompleteProfileBanner: String): HashMap<String, TimeCountModelForBanner>
}
