/*
 * Keeps per-kind display state for four prompts or banners in TrackerPrefs: a count, an attempts
 * counter and a time in seconds, plus a dismissed flag and a map of incomplete-profile entries.
 * Every getter reads TrackerPrefs afresh, so nothing is cached here. Each record method writes the
 * current time and the stored count plus one. Each increment method only raises attempts once its
 * count is above zero, so it does nothing until the matching record method has run.
 */
package app.data

import app.prefs.TrackerPrefs
import com.valsaro.syncuptag.model.TimeCountModelForBanner
import java.util.Calendar
import java.util.HashMap
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class PromptPreferences @Inject constructor(private val preferenceUtil: TrackerPrefs) {

    val promptCount: Int
        get() = preferenceUtil.addTrackerCount

    val promptAttempts: Int
        get() = preferenceUtil.addTrackerSessionCount

    val promptTime: Long
        get() = preferenceUtil.addTrackerTimestamp

    /**
     * Returns the map TrackerPrefs gives on each read; callers pass an edited map back through
     * saveIncompleteProfileTimeCount.
     */
    val incompleteProfileTimeCount: HashMap<String, TimeCountModelForBanner>
        get() = preferenceUtil.incompleteProfileList

    val accessCount: Int
        get() = preferenceUtil.pushNotificationCountValue

    val accessTime: Long
        get() = preferenceUtil.pushNotificationTimestamp

    val accessAttempts: Int
        get() = preferenceUtil.pushNotificationSessionCount

    val trackerCount: Int
        get() = preferenceUtil.shareTrackerCount

    val trackerAttempts: Int
        get() = preferenceUtil.shareTrackerSessionCount

    val trackerTime: Long
        get() = preferenceUtil.shareTrackerTimestamp

    val isPromptDismissed: Boolean
        get() = preferenceUtil.isEnhancedTooltipShown

    val bannerCount: Int
        get() = preferenceUtil.virtualBoundaryBannerCount

    val bannerAttempts: Int
        get() = preferenceUtil.virtualBoundarySessionCount

    val bannerTime: Long
        get() = preferenceUtil.virtualBoundaryTimestamp

    fun recordPrompt() {
        // The time is stored in whole seconds (1_700_000_123_456 ms becomes 1_700_000_123), and 0
        // is passed as the third value. The count is read and then rewritten, so two concurrent
        // calls can both store the same count.
        preferenceUtil.saveAddTrackerBanner(Calendar.getInstance().timeInMillis / 1000, promptCount + 1, 0)
    }

    fun saveIncompleteProfileTimeCount(incompleteProfileTimeCount: Map<String, TimeCountModelForBanner>) {
        // toMutableMap builds a new mutable map, so a read-only map can be passed in.
        preferenceUtil.setIncompleteProfileList(incompleteProfileTimeCount.toMutableMap())
    }

    fun recordAccess() {
        preferenceUtil.savePushNotificationBanner(Calendar.getInstance().timeInMillis / 1000, accessCount + 1, 0)
    }

    fun recordTracker() {
        preferenceUtil.saveShareTrackerBanner(Calendar.getInstance().timeInMillis / 1000, trackerCount + 1, 0)
    }

    fun recordBanner() {
        preferenceUtil.saveVirtualBoundaryBanner(Calendar.getInstance().timeInMillis / 1000, bannerCount + 1, 0)
    }

    fun setPromptDismissed(promptDismissed: Boolean) {
        preferenceUtil.setEnhancedTooltipShown(promptDismissed)
    }

    fun incrementPromptAttempts() {
        // Before any recordPrompt call the count is 0, so no attempt is stored. After one call the
        // count is 1, and the attempts go from n to n + 1.
        if (promptCount > 0) {
            preferenceUtil.setAddTrackerSessionCount(promptAttempts + 1)
        }
    }

    fun incrementAccessAttempts() {
        if (accessCount > 0) {
            preferenceUtil.setPushNotificationSessionCount(accessAttempts + 1)
        }
    }

    fun incrementTrackerAttempts() {
        if (trackerCount > 0) {
            preferenceUtil.setShareTrackerSessionCount(trackerAttempts + 1)
        }
    }

    fun incrementBannerAttempts() {
        if (bannerCount > 0) {
            preferenceUtil.setVirtualBoundarySessionCount(bannerAttempts + 1)
        }
    }
}
