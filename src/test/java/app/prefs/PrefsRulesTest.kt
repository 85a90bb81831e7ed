/*
 * Each Setting pairs a setter lambda and a getter lambda whose receiver is TrackerPrefs, so one
 * list drives every check. All values are written through one instance and read back through a
 * second one. A getter that answered from memory held by the writer, rather than from storage,
 * would therefore fail. clearAll then runs on the reader, and each default is read through yet
 * another new instance.
 */
package app.prefs

import com.valsaro.syncuptag.dagger.PreferenceModule
import com.valsaro.syncuptag.model.TimeCountModelForBanner
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * TrackerPrefs keeps each setting under one key: a value written through a setter is read back by its getter (from a
 * new TrackerPrefs on the same storage, built as the app's PreferenceModule builds it), and clearAll returns it to
 * its default.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class PrefsRulesTest {

  /**
   * Each call builds a new TrackerPrefs the way the module provides it. Instances share data only
   * through the storage made for the same Application.
   */
  private fun prefs(): TrackerPrefs = PreferenceModule().let { it.providePreferenceHelper(it.provideStorage(RuntimeEnvironment.getApplication())) }

  /** Each setting: the value written, the default, and how it is written and read. */
  private class Setting<T>(val name: String, val written: T, val default: T, val set: TrackerPrefs.(T) -> Unit, val get: TrackerPrefs.() -> T)

  /**
   * Every written value differs from its default, so a read-back can't pass by returning the
   * default. Three settings default to true and are written as false. Each banner entry packs
   * timestamp, count and session count into one List<Long>: its save call takes three arguments
   * and its read uses three getters. The counts are widened to Long so the lists compare equal.
   * Maps compare by content.
   */
  private val settings = listOf<Setting<*>>(
    Setting("mapType", 3, 1, { setMapType(it) }, { mapType }),
    Setting("motionAlertDialog", true, false, { setMotionAlertDialogEnabled(it) }, { isMotionAlertDialogEnabled }),
    Setting("motionAlertTimers", hashMapOf("d1" to 5L), hashMapOf(), { setMotionAlertTimerMap(it) }, { motionAlertTimerMap }),
    Setting("motionAlertEndTimers", hashMapOf("d1" to 9L), hashMapOf(), { setMotionAlertEndTimerMap(it) }, { motionAlertEndTimerMap }),
    Setting("motionAlertEnabled", hashMapOf("d1" to true), hashMapOf(), { setMotionAlertEnabled(it) }, { motionAlertEnabled }),
    Setting("ambientTemperature", hashMapOf("d1" to false), hashMapOf(), { setAmbientTemperature(it) }, { ambientTemperature }),
    Setting("trackerRemovedDialog", true, false, { setTrackerRemovedDialogShown(it) }, { isTrackerRemovedDialogShown }),
    Setting("tutorialLocation", true, false, { isTutorialLocation = it }, { isTutorialLocation }),
    Setting("deleteSnackBar", true, false, { setTrackerDeleteSnackBarShown(it) }, { isTrackerDeleteSnackBarShown }),
    Setting("addedDialog", hashMapOf<String, Any>("SHOW_DIALOG" to true), hashMapOf(), { setTrackerAddedDialogData(it) }, { trackerAddedDialogData }),
    Setting("universalAddedDialog", hashMapOf<String, Any>("SHOW_DIALOG" to true), hashMapOf(), { setUniversalTrackerAddedDialogData(it) }, { universalTrackerAddedDialogData }),
    Setting("errorDialog", hashMapOf<String, Any>("TITLE" to "t"), hashMapOf(), { setTrackerErrorDialogData(it) }, { trackerErrorDialogData }),
    Setting("sosAcknowledgement", true, false, { setSosAcknowledgementDialog(it) }, { isSosAcknowledgementDialogShown }),
    Setting("currentDateTime", "2026-12-16T10:00", "", { setCurrentDateTime(it) }, { currentDateTime }),
    Setting("batteryTips", true, false, { setExtendingBatteryTipsClicked(it) }, { isExtendingBatteryTipsClicked }),
    Setting("moreSettings", true, false, { setMoreSettingsClicked(it) }, { isMoreSettingsClicked }),
    Setting("quickTour", true, false, { setQuickTourViewed(it) }, { isQuickTourViewed }),
    Setting("shakeToReport", false, true, { setShakeToReportEnabled(it) }, { isShakeToReportEnabled }),
    Setting("featurePill", true, false, { setNewFeaturePillClicked(it) }, { isNewFeaturePillClicked }),
    Setting("addTrackerBanner", listOf(11L, 2L, 3L), listOf(0L, 0L, 0L), { saveAddTrackerBanner(it[0], it[1].toInt(), it[2].toInt()) },
      { listOf(addTrackerTimestamp, addTrackerCount.toLong(), addTrackerSessionCount.toLong()) }),
    Setting("pushBanner", listOf(12L, 4L, 5L), listOf(0L, 0L, 0L), { savePushNotificationBanner(it[0], it[1].toInt(), it[2].toInt()) },
      { listOf(pushNotificationTimestamp, pushNotificationCountValue.toLong(), pushNotificationSessionCount.toLong()) }),
    Setting("boundaryBanner", listOf(13L, 6L, 7L), listOf(0L, 0L, 0L), { saveVirtualBoundaryBanner(it[0], it[1].toInt(), it[2].toInt()) },
      { listOf(virtualBoundaryTimestamp, virtualBoundaryBannerCount.toLong(), virtualBoundarySessionCount.toLong()) }),
    Setting("shareBanner", listOf(14L, 8L, 9L), listOf(0L, 0L, 0L), { saveShareTrackerBanner(it[0], it[1].toInt(), it[2].toInt()) },
      { listOf(shareTrackerTimestamp, shareTrackerCount.toLong(), shareTrackerSessionCount.toLong()) }),
    Setting("firstTimeUser", false, true, { setFirstTimeUser(it) }, { isFirstTimeUser() }),
    Setting("onBoarded", true, false, { setOnBoarded(it) }, { isOnBoarded }),
    Setting("imeiLinkError", true, false, { setImeiUniversalLinkError(it) }, { isImeiUniversalLinkError }),
    Setting("enhancedTooltip", false, true, { setEnhancedTooltipShown(it) }, { isEnhancedTooltipShown }),
    Setting("devicesGreaterThanZero", true, false, { setHasDevicesGreaterThanZero(it) }, { hasDevicesGreaterThanZero() }),
    Setting("incompleteProfiles", hashMapOf("p1" to TimeCountModelForBanner(1L, 2, 3)), hashMapOf(), { setIncompleteProfileList(it) }, { incompleteProfileList }),
  )

  /**
   * The settings list holds Setting<*>, so written is seen as Any?. The cast restores T for set,
   * relying on each entry's written value having the type its own lambdas take.
   */
  @Suppress("UNCHECKED_CAST")
  private fun <T> Setting<T>.write(prefs: TrackerPrefs) = prefs.set(written as T)

  @Test
  fun eachSettingIsReadBackUnderItsKeyAndClearAllRestoresItsDefault() {
    // Every setting is written before any is read. If two settings shared a key, the earlier one
    // would read back the later value and fail.
    val writer = prefs()
    settings.forEach { it.write(writer) }
    val reader = prefs()
    settings.forEach { assertEquals(it.name, it.written, it.get(reader)) }
    reader.clearAll()
    // A new instance per read ensures no value cached in the reader hides what clearAll left in
    // storage.
    settings.forEach { assertEquals("${it.name} after clearAll", it.default, it.get(prefs())) }
  }
}
