/*
 * Keeps tracker app settings, cached server data and UI flags in an injected PreferenceStore, with
 * each value under a fixed string key. Each setter writes through the store under a key, and the
 * matching getter reads that same key back. The class holds no state of its own. Each banner keeps
 * a timestamp, a count and a session count under three keys, which are written together by one
 * call and can be read back one at a time. clearAll removes a fixed list of keys so the next read
 * starts from whatever the store returns for a missing key.
 */
package app.prefs

import com.pelvimex.sync_up_mobile_sdk.platformprovider.model.v1.geofence.GeofenceResponse
import com.pelvimex.sync_up_mobile_sdk.platformprovider.model.v1.terms.TermsDocument
import com.pelvimex.sync_up_mobile_sdk.platformprovider.model.v2.User
import com.valsaro.syncuptag.model.TagDeviceDetail
import com.valsaro.syncuptag.model.TimeCountModelForBanner

import java.util.ArrayList
import java.util.Date
import java.util.HashMap

import javax.inject.Inject

/**
 * Each getter below is a computed property, so every access queries the store again instead of
 * keeping a copy in a field.
 */
class TrackerPrefs @Inject constructor(private val manager: PreferenceStore){

    /**
     * The key matches the one read by tagList and removed by clearTagList and clearAll. Renaming
     * it in one place would break the others.
     */
    fun setTagList(tagList: List<TagDeviceDetail>) {
        manager.putTagDeviceDetails("KEY_TAG_LIST", tagList)
    }

    /**
     * The setter accepts any List, but reads always come back as an ArrayList from the store.
     */
    val tagList: ArrayList<TagDeviceDetail>
        get() = manager.getTagDeviceDetails("KEY_TAG_LIST")

    fun clearTagList() {
        manager.removeKey("KEY_TAG_LIST")
    }

    /**
     * Safe zones (geofences) use the same put and get pairing as the tag list, under their own
     * key.
     */
    fun setSafeZoneList(safeZoneList: List<GeofenceResponse>) {
        manager.putGeofenceList("KEY_SAFE_ZONE_LIST", safeZoneList)
    }

    val safeZoneList: ArrayList<GeofenceResponse>
        get() = manager.getGeofences("KEY_SAFE_ZONE_LIST")

    /**
     * No getter for this key is in this class. clearAll removes it.
     */
    fun setLocationPermissionDenied(isDenied: Boolean) {
        manager.putBooleanValue("KEY_IS_LOCATION_PERMISSION_DENIED", isDenied)
    }

    fun setMapType(value: Int) {
        manager.putInt("KEY_MAP_TYPE", value)
    }

    /**
     * This reads the same key that setMapType writes with putInt, so the stored value is an Int.
     */
    val mapType: Int
        get() = manager.getSessionCount("KEY_MAP_TYPE")

    fun setMotionAlertDialogEnabled(isMotionAlertDialogEnable: Boolean) {
        manager.putTourFlag("KEY_MOTION_ALERT_DIALOG_ENABLE", isMotionAlertDialogEnable)
    }

    val isMotionAlertDialogEnabled: Boolean
        get() = manager.isKeyEnabled("KEY_MOTION_ALERT_DIALOG_ENABLE")

    /**
     * The setter takes a whole map of Long values keyed by String, not a single entry.
     */
    fun setMotionAlertTimerMap(time: HashMap<String, Long>) {
        manager.putLongMap("KEY_MOTION_ALERT_TIMER_MAP", time)
    }

    val motionAlertTimerMap: HashMap<String, Long>
        get() = manager.getLongMap("KEY_MOTION_ALERT_TIMER_MAP")

    /**
     * Kept under a separate key from the start timer map, so the two maps are written and read on
     * their own.
     */
    fun setMotionAlertEndTimerMap(time: HashMap<String, Long>) {
        manager.putLongMap("KEY_MOTION_ALERT_END_TIMER_MAP", time)
    }

    val motionAlertEndTimerMap: HashMap<String, Long>
        get() = manager.getLongMap("KEY_MOTION_ALERT_END_TIMER_MAP")

    /**
     * A per-key map of Boolean flags, stored whole, like the timer maps.
     */
    fun setMotionAlertEnabled(isEnable: HashMap<String, Boolean>) {
        manager.putBooleanMap("KEY_MOTION_ALERT_ENABLED", isEnable)
    }

    val motionAlertEnabled: HashMap<String, Boolean>
        get() = manager.getBooleanMap("KEY_MOTION_ALERT_ENABLED")

    /**
     * Written with putFlagMap and read with getBooleanMapValue, under the same key.
     */
    fun setAmbientTemperature(isEnable: HashMap<String, Boolean>) {
        manager.putFlagMap("KEY_AMBIENT_TEMPERATURE", isEnable)
    }

    val ambientTemperature: HashMap<String, Boolean>
        get() = manager.getBooleanMapValue("KEY_AMBIENT_TEMPERATURE")

    /**
     * The read side, isTrackerRemovedDialogShown, uses the same key.
     */
    fun setTrackerRemovedDialogShown(value: Boolean) {
        manager.putSyncFlag("KEY_SHOW_TRACKER_REMOVED_DIALOG", value)
    }

    val isTrackerRemovedDialogShown: Boolean
        get() = manager.hasRequestPermission("KEY_SHOW_TRACKER_REMOVED_DIALOG")

    /** Whether the location tutorial (device sharing setup) was completed. */
    var isTutorialLocation: Boolean
        get() = manager.hasBooleanKey("KEY_IS_TUTORIAL_LOCATION")
        set(value) = manager.putBooleanValue("KEY_IS_TUTORIAL_LOCATION", value)

    /**
     * The shown flag and the message live under two different keys and are set on their own.
     */
    fun setTrackerDeleteSnackBarShown(value: Boolean) {
        manager.putBooleanValue("KEY_SHOW_TRACKER_DELETE_SNACK_BAR", value)
    }

    val isTrackerDeleteSnackBarShown: Boolean
        get() = manager.hasBooleanKey("KEY_SHOW_TRACKER_DELETE_SNACK_BAR")

    fun setTrackerDeleteSnackBarMessage(message: String) {
        manager.putStringValue("KEY_SHOW_TRACKER_DELETE_SNACK_BAR_MESSAGE", message)
    }

    /**
     * Nullable, so callers must handle an absent message.
     */
    val trackerDeleteSnackBarMessage: String?
        get() = manager.getTrackerDeleteMessage("KEY_SHOW_TRACKER_DELETE_SNACK_BAR_MESSAGE")

    /**
     * The standard and universal tracker-added dialogs use separate keys, so one never overwrites
     * the other.
     */
    fun setTrackerAddedDialogData(data: HashMap<String, Any>) {
        manager.putObjectValues("KEY_SHOW_TRACKER_ADDED_DIALOG", data)
    }

    val trackerAddedDialogData: HashMap<String, Any>
        get() = manager.getObjectValue("KEY_SHOW_TRACKER_ADDED_DIALOG")

    fun setUniversalTrackerAddedDialogData(data: HashMap<String, Any>) {
        manager.putObjectValues("KEY_SHOW_TRACKER_ADDED_DIALOG_UNIVERSAL", data)
    }

    val universalTrackerAddedDialogData: HashMap<String, Any>
        get() = manager.getObjectValue("KEY_SHOW_TRACKER_ADDED_DIALOG_UNIVERSAL")

    /**
     * The error dialog data is written with putObjectMap rather than putObjectValues, and is read
     * back with the matching getObjectMap.
     */
    fun setTrackerErrorDialogData(data: HashMap<String, Any>) {
        manager.putObjectMap("KEY_SHOW_TRACKER_ERROR_DIALOG", data)
    }

    val trackerErrorDialogData: HashMap<String, Any>
        get() = manager.getObjectMap("KEY_SHOW_TRACKER_ERROR_DIALOG")

    /**
     * Location consent and tracker terms both store a TermsDocument, under separate keys.
     */
    fun setLocationConsent(locationConsent: TermsDocument) {
        manager.putTermsDocument("KEY_LOCATION_CONSENT", locationConsent)
    }

    /**
     * Nullable, so a caller can tell when no consent document has been saved.
     */
    val locationConsent: TermsDocument?
        get() = manager.getTermsDocument("KEY_LOCATION_CONSENT")

    fun setTrackerTerms(trackerTerms: TermsDocument) {
        manager.putTermsDocument("KEY_TRACKER_TERMS", trackerTerms)
    }

    val trackerTerms: TermsDocument?
        get() = manager.getTermsDocument("KEY_TRACKER_TERMS")

    fun setSosAcknowledgementDialog(value: Boolean) {
        manager.putPermissionFlag("KEY_SOS_ACKNOWLEDGEMENT_DIALOG", value)
    }

    val isSosAcknowledgementDialogShown: Boolean
        get() = manager.hasBooleanEntry("KEY_SOS_ACKNOWLEDGEMENT_DIALOG")

    /**
     * Accepts null, and the getter is nullable as well.
     */
    fun setCurrentDateTime(value: String?) {
        manager.putCurrentDateTime("KEY_CURRENT_DATE_TIME", value)
    }

    val currentDateTime: String?
        get() = manager.getCurrentDateTime("KEY_CURRENT_DATE_TIME")

    // The "click" keys below are stored with a leading space.
    fun setExtendingBatteryTipsClicked(isExtendingBatteryTipsClicked: Boolean) {
        // The key must be written exactly, leading space included. The getter below and clearAll
        // use the same spaced string.
        manager.putNotifiedFlag(" KEY_CLICK_ON_EXTENDING_BATTERY_LIFE_TIPS", isExtendingBatteryTipsClicked)
    }

    val isExtendingBatteryTipsClicked: Boolean
        get() = manager.isExtendingBatteryLifeClicked(" KEY_CLICK_ON_EXTENDING_BATTERY_LIFE_TIPS")

    fun setMoreSettingsClicked(isMoreSettingsClicked: Boolean) {
        // Same leading-space rule as the other click keys.
        manager.putRequestFlag(" KEY_CLICK_ON_MORE_SETTINGS", isMoreSettingsClicked)
    }

    val isMoreSettingsClicked: Boolean
        get() = manager.isMoreSettingsClicked(" KEY_CLICK_ON_MORE_SETTINGS")

    fun setNewShakeToReportClicked(isNewShakeToReportClicked: Boolean) {
        // No getter for this key is in this class. clearAll removes it by the same spaced string.
        manager.putMoreSettingsFlag(" KEY_CLICK_ON_NEW_SHAKE_TO_REPORT", isNewShakeToReportClicked)
    }

    fun setQuickTourViewed(value: Boolean) {
        manager.putEnabledFlag("KEY_QUICK_TOUR_VIEWED", value)
    }

    val isQuickTourViewed: Boolean
        get() = manager.isQuickTourViewed("KEY_QUICK_TOUR_VIEWED")

    fun setShakeToReportEnabled(value: Boolean) {
        // This key has no KEY_ prefix, and clearAll removes it by this exact name.
        manager.putViewedFlag("SHAKE_TO_REPORT_ENABLED", value)
    }

    val isShakeToReportEnabled: Boolean
        get() = manager.hasKeyFlag("SHAKE_TO_REPORT_ENABLED")

    fun setNewFeaturePillClicked(isNewFeaturePillClicked: Boolean) {
        // The leading space must match the getter and clearAll.
        manager.putFlagValue(" KEY_CLICK_ON_NEW_FEATURE_PILL", isNewFeaturePillClicked)
    }

    val isNewFeaturePillClicked: Boolean
        get() = manager.isNewFeaturePillClicked(" KEY_CLICK_ON_NEW_FEATURE_PILL")

    /**
     * Writes all three add-tracker banner keys in one call. For example,
     * saveAddTrackerBanner(1000L, 2, 5) stores timestamp 1000, count 2 and session count 5.
     */
    fun saveAddTrackerBanner(timeStamp: Long, count: Int, sessionCount: Int) {
        manager.putTimedRecord("KEY_TIME_STAMP_ADD_TRACKER_BANNER", timeStamp, "KEY_COUNT_ADD_TRACKER_BANNER", count, "KEY_SESSION_COUNT_ADD_TRACKER_BANNER",
            sessionCount)
    }

    /**
     * Writes only the session key and leaves the timestamp and count alone. After the example
     * above, setAddTrackerSessionCount(6) leaves 1000 and 2 in place and stores 6.
     */
    fun setAddTrackerSessionCount(sessionCount: Int) {
        manager.putIntValue("KEY_SESSION_COUNT_ADD_TRACKER_BANNER", sessionCount)
    }

    /**
     * Each of the three banner values is read separately, from its own key.
     */
    val addTrackerTimestamp: Long
        get() = manager.getVirtualBoundaryTimeStamp("KEY_TIME_STAMP_ADD_TRACKER_BANNER")

    val addTrackerCount: Int
        get() = manager.getVirtualBoundaryCountValue("KEY_COUNT_ADD_TRACKER_BANNER")

    val addTrackerSessionCount: Int
        get() = manager.getVirtualBoundarySessionCount("KEY_SESSION_COUNT_ADD_TRACKER_BANNER")

    fun savePushNotificationBanner(timeStamp: Long, count: Int, sessionCount: Int) {
        // The timestamp key is spelled NOTIFCATION here, and the getter and clearAll spell it the
        // same way. All three must stay identical.
        manager.putLongRecord("KEY_TIME_STAMP_PUSH_NOTIFCATION_BANNER", timeStamp, "KEY_COUNT_PUSH_NOTIFICATION_BANNER", count,
            "KEY_SESSION_COUNT_PUSH_NOTIFICATION_BANNER",
            sessionCount)
    }

    val pushNotificationTimestamp: Long
        get() = manager.getPushNotificationTimeStamp("KEY_TIME_STAMP_PUSH_NOTIFCATION_BANNER")

    val pushNotificationCountValue: Int
        get() = manager.getPushNotificationCount("KEY_COUNT_PUSH_NOTIFICATION_BANNER")

    /**
     * Uses the same store method as pushNotificationCountValue but reads the session key instead.
     */
    val pushNotificationSessionCount: Int
        get() = manager.getPushNotificationCount("KEY_SESSION_COUNT_PUSH_NOTIFICATION_BANNER")

    fun setPushNotificationSessionCount(setNotificationCount: Int) {
        // Updates only the push banner session count, not its timestamp or count.
        manager.putCount("KEY_SESSION_COUNT_PUSH_NOTIFICATION_BANNER", setNotificationCount)
    }

    fun saveVirtualBoundaryBanner(timeStamp: Long, count: Int, sessionCount: Int) {
        // Stores the virtual boundary banner triple under its three keys in one call.
        manager.putTimedEntry("KEY_TIME_STAMP_VIRTUAL_BOUNDARY_BANNER", timeStamp, "KEY_COUNT_VIRTUAL_BOUNDARY_BANNER", count,
            "KEY_SESSION_COUNT_VIRTUAL_BOUNDARY_BANNER",
            sessionCount)
    }

    fun setVirtualBoundarySessionCount(sessionCount: Int) {
        // Changes the session count alone, as the other banners' session setters do.
        manager.putIntCount("KEY_SESSION_COUNT_VIRTUAL_BOUNDARY_BANNER", sessionCount)
    }

    /**
     * The three virtual boundary getters each read one of the keys written together above.
     */
    val virtualBoundaryTimestamp: Long
        get() = manager.getVirtualBoundaryTime("KEY_TIME_STAMP_VIRTUAL_BOUNDARY_BANNER")

    val virtualBoundaryBannerCount: Int
        get() = manager.getVirtualBoundaryCount("KEY_COUNT_VIRTUAL_BOUNDARY_BANNER")

    val virtualBoundarySessionCount: Int
        get() = manager.getVirtualBoundarySession("KEY_SESSION_COUNT_VIRTUAL_BOUNDARY_BANNER")

    fun saveShareTrackerBanner(timeStamp: Long, count: Int, sessionCount: Int) {
        // The share tracker banner follows the same three-key pattern, with timestamp, count and
        // session count.
        manager.putRecord("KEY_TIME_STAMP_SHARE_TRACKER_BANNER", timeStamp, "KEY_COUNT_SHARE_TRACKER_BANNER", count, "KEY_SESSION_COUNT_SHARE_TRACKER_BANNER",
            sessionCount)
    }

    fun setShareTrackerSessionCount(sessionCount: Int) {
        // Writes only the share tracker session key.
        manager.putSessionCount("KEY_SESSION_COUNT_SHARE_TRACKER_BANNER", sessionCount)
    }

    /**
     * Timestamp, count and session count are read through three separate getters.
     */
    val shareTrackerTimestamp: Long
        get() = manager.getShareTrackerTimeStamp("KEY_TIME_STAMP_SHARE_TRACKER_BANNER")

    val shareTrackerCount: Int
        get() = manager.getShareTrackerCount("KEY_COUNT_SHARE_TRACKER_BANNER")

    val shareTrackerSessionCount: Int
        get() = manager.getShareTrackerSessionCount("KEY_SESSION_COUNT_SHARE_TRACKER_BANNER")

    // Stores, per device, the moment `seconds` from now at which the buzzer expires.
    fun setBuzzerExpiration(deviceId: String, seconds: Int) {
        // The key is the prefix joined directly to the device id, with no separator between them.
        // For example, id "abc" gives "KEY_BUZZER_EXPIRATIONabc".
        manager.putLongValue("KEY_BUZZER_EXPIRATION" + deviceId, Date().also {
            // Adds the seconds, converted to milliseconds, to the current time. For example, 30
            // seconds turns now (T) into T + 30000. The multiplication is done in Int, so seconds
            // above 2,147,483 overflow before they are added.
            it.time = it.time + (seconds * 1000)
        }.time)
    }

    // Without a device id the epoch is returned.
    fun getBuzzerExpiration(deviceId: String?): Date {
        // A non-null id reads the long stored by setBuzzerExpiration under the same joined key,
        // and wraps it in a Date.
        return if (deviceId == null) Date(0L) else Date(manager.getLongValue("KEY_BUZZER_EXPIRATION" + deviceId))
    }

    fun setFirstTimeUser(value: Boolean) {
        // Written with putShowFlag and read by isFirstTimeUser under the same key.
        manager.putShowFlag("KEY_FIRST_TIME_USER", value)
    }

    fun isFirstTimeUser(): Boolean {
        return manager.hasTimedEntry("KEY_FIRST_TIME_USER")
    }

    fun setUserDetails(userDetails: User) {
        // The getter is nullable, so a cleared or never-saved user comes back as null to callers.
        manager.putUser("KEY_USER_DETAILS", userDetails)
    }

    val userDetails: User?
        get() = manager.getUser("KEY_USER_DETAILS")

    fun setOnBoarded(value: Boolean) {
        // The on-boarded flag is read back by isOnBoarded through hasBooleanKey.
        manager.putBooleanValue("KEY_IS_ON_BOARDED", value)
    }

    val isOnBoarded: Boolean
        get() = manager.hasBooleanKey("KEY_IS_ON_BOARDED")

    fun setPermissionRequestGiven(value: Boolean) {
        // Written with putBannerFlag and read with isPermissionGiven, under one key.
        manager.putBannerFlag("KEY_REQUEST_PERMISSION_GIVEN", value)
    }

    val isPermissionRequestGiven: Boolean
        get() = manager.isPermissionGiven("KEY_REQUEST_PERMISSION_GIVEN")

    fun setImeiUniversalLinkError(value: Boolean) {
        // Written with putBooleanValue and read with hasBooleanKey.
        manager.putBooleanValue("KEY_IMEI_UNIVERSAL_LINK_ERROR", value)
    }

    val isImeiUniversalLinkError: Boolean
        get() = manager.hasBooleanKey("KEY_IMEI_UNIVERSAL_LINK_ERROR")

    fun setEnhancedTooltipShown(isEnhancedTooltipShown: Boolean) {
        // The enhanced tooltip flag is read back by isEnhancedTooltipShown.
        manager.putDisplayFlag("KEY_SHOW_ENHANCED_TOOLTIP", isEnhancedTooltipShown)
    }

    val isEnhancedTooltipShown: Boolean
        get() = manager.isEnhancedTooltipShown("KEY_SHOW_ENHANCED_TOOLTIP")

    fun setHasDevicesGreaterThanZero(value: Boolean) {
        // The key spells THEN, and clearAll uses the same spelling.
        manager.putBooleanValue("KEY_IS_NO_OF_DEVICES_GREATER_THEN_ZERO", value)
    }

    fun hasDevicesGreaterThanZero(): Boolean {
        return manager.hasBooleanKey("KEY_IS_NO_OF_DEVICES_GREATER_THEN_ZERO")
    }

    fun setIncompleteProfileList(incompleteProfileList: MutableMap<String, TimeCountModelForBanner>) {
        // Accepts any MutableMap, but reads always return a HashMap keyed the same way.
        manager.putTimeCountMap("KEY_INCOMPLETE_PROFILE_BANNER", incompleteProfileList)
    }

    /**
     * Each entry maps a String key to a TimeCountModelForBanner, all stored under a single key.
     */
    val incompleteProfileList: HashMap<String, TimeCountModelForBanner>
        get() = manager.getBannerTimeCounts("KEY_INCOMPLETE_PROFILE_BANNER")

    /**
     * Removes each listed key one call at a time. A key added to this class is cleared only if it
     * is also added to this list.
     */
    fun clearAll() {
        manager.removeKey("KEY_TAG_LIST")
        manager.removeKey("KEY_SAFE_ZONE_LIST")
        // Some keys here, such as this one, have no accessor in this class.
        manager.removeKey("KEY_IS_DEVICE_TOKEN")
        // These four click keys keep the leading space so they match the strings their setters
        // use.
        manager.removeKey(" KEY_CLICK_ON_NEW_FEATURE_PILL")
        manager.removeKey(" KEY_CLICK_ON_MORE_SETTINGS")
        manager.removeKey(" KEY_CLICK_ON_NEW_SHAKE_TO_REPORT")
        manager.removeKey(" KEY_CLICK_ON_EXTENDING_BATTERY_LIFE_TIPS")
        manager.removeKey("KEY_LOCATION_CONSENT")
        manager.removeKey("KEY_IMEI_UNIVERSAL_LINK_ERROR")
        manager.removeKey("KEY_USER_DETAILS")
        manager.removeKey("KEY_FIRST_TIME_USER")
        manager.removeKey("KEY_NEW_USER")
        manager.removeKey("KEY_IS_ON_BOARDED")
        manager.removeKey("KEY_ON_BOARD_TAG_LIST")
        manager.removeKey("KEY_BUZZER_EXPIRATION")
        manager.removeKey("KEY_TIME_STAMP_PUSH_NOTIFCATION_BANNER")
        manager.removeKey("KEY_COUNT_PUSH_NOTIFICATION_BANNER")
        manager.removeKey("KEY_SESSION_COUNT_PUSH_NOTIFICATION_BANNER")
        manager.removeKey("KEY_TIME_STAMP_ADD_TRACKER_BANNER")
        manager.removeKey("KEY_COUNT_ADD_TRACKER_BANNER")
        manager.removeKey("KEY_SESSION_COUNT_ADD_TRACKER_BANNER")
        manager.removeKey("KEY_TIME_STAMP_INCOMPLETE_PROFILE_BANNER")
        manager.removeKey("KEY_COUNT_INCOMPLETE_PROFILE_BANNER")
        manager.removeKey("KEY_INCOMPLETE_PROFILE_BANNER")
        manager.removeKey("KEY_TIME_STAMP_VIRTUAL_BOUNDARY_BANNER")
        manager.removeKey("KEY_COUNT_VIRTUAL_BOUNDARY_BANNER")
        manager.removeKey("KEY_SESSION_COUNT_VIRTUAL_BOUNDARY_BANNER")
        manager.removeKey("KEY_TIME_STAMP_SHARE_TRACKER_BANNER")
        manager.removeKey("KEY_COUNT_SHARE_TRACKER_BANNER")
        manager.removeKey("KEY_SESSION_COUNT_SHARE_TRACKER_BANNER")
        // The quick track, app version, app update and installed time keys have no accessors in
        // this class, but they are still removed here.
        manager.removeKey("KEY_QUICK_TRACK_MODE_ENABLED")
        manager.removeKey("KEY_QUICK_TRACK_MODE_ENABLED_AT")
        manager.removeKey("KEY_LOCATION_PERMISSION_ENABLED")
        manager.removeKey("KEY_IS_NO_OF_DEVICES_GREATER_THEN_ZERO")
        manager.removeKey("KEY_IS_LOCATION_PERMISSION_DENIED")
        manager.removeKey("KEY_IS_TUTORIAL_LOCATION")
        manager.removeKey("KEY_APP_VERSION")
        manager.removeKey("KEY_MAP_TYPE")
        manager.removeKey("KEY_MOTION_ALERT_DIALOG_ENABLE")
        manager.removeKey("KEY_MOTION_ALERT_TIMER_MAP")
        manager.removeKey("KEY_MOTION_ALERT_END_TIMER_MAP")
        manager.removeKey("KEY_MOTION_ALERT_ENABLED")
        manager.removeKey("KEY_AMBIENT_TEMPERATURE")
        manager.removeKey("KEY_SHOW_TRACKER_REMOVED_DIALOG")
        manager.removeKey("KEY_SHOW_TRACKER_ADDED_DIALOG")
        manager.removeKey("KEY_SHOW_TRACKER_ADDED_DIALOG_UNIVERSAL")
        manager.removeKey("KEY_SHOW_TRACKER_ERROR_DIALOG")
        manager.removeKey("KEY_SOS_ACKNOWLEDGEMENT_DIALOG")
        manager.removeKey("KEY_APP_UPDATE_DATE")
        manager.removeKey("KEY_APP_BACKGROUND_UPDATE_DATE")
        manager.removeKey("SHAKE_TO_REPORT_ENABLED")
        manager.removeKey("KEY_APP_INSTALLED_TIME")
        manager.removeKey("KEY_CURRENT_DATE_TIME")
        manager.removeKey("KEY_SHOW_ENHANCED_TOOLTIP")
        manager.removeKey("KEY_TRACKER_TERMS")
        manager.removeKey("ON_BOARD_TAG_LIST")
        manager.removeKey("KEY_SHOW_TRACKER_DELETE_SNACK_BAR")
        manager.removeKey("KEY_QUICK_TOUR_VIEWED")
    }

}
