package com.valsaro.syncuptag.settings

import android.widget.EditText
import com.pelvimex.sync_up_mobile_sdk.platformprovider.model.v1.device.sensor.TemperatureSensor
import com.valsaro.syncuptag.fragment.LightSensorSettingsFragment
import com.valsaro.syncuptag.fragment.TagDetailsDialogFragmentDirections
import com.valsaro.syncuptag.fragment.TemperatureSettingsFragment
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import start.Ui

/**
 * The tracker settings a person changes from the tracker's detail sheet (TagDetailsDialogFragment opens the settings
 * and the motion alert), each read back from the backend stand-in.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class TrackerSettingsJobsTest {

  companion object {
    @BeforeClass @JvmStatic fun serve() { Ui.serve() }
    @AfterClass @JvmStatic fun stop() = Ui.stop()
  }

  private fun current(main: com.valsaro.syncuptag.activity.MainActivity) =
    main.supportFragmentManager.findFragmentById(com.valsaro.syncuptag.R.id.content_frame)!!.childFragmentManager.primaryNavigationFragment

  @Test
  fun settingsHub_showsTheTrackerAndOpensItsSettings() {
    val flow = SettingsFlow()
    val tag = flow.tracker()
    val main = flow.home()
    flow.open(main, TagDetailsDialogFragmentDirections.toDeviceSettingFragmentAction(tag))
    Ui.screenshot(main, "settings-hub")
    val texts = Ui.texts(main)
    assertTrue(texts.toString(), texts.containsAll(listOf("Tracker settings", "IMEI", tag.hardwareId, "Delete tracker")))

    Ui.tap(main, "Temperature alerts")
    assertTrue(current(main) is TemperatureSettingsFragment)
    main.onBackPressedDispatcher.onBackPressed()
    Ui.step(5)
    Ui.tap(main, "Light sensor settings")
    assertTrue(current(main) is LightSensorSettingsFragment)
  }

  @Test
  fun removeTracker_goesFromTheAccount() {
    val flow = SettingsFlow()
    val tag = flow.tracker()
    val main = flow.home()
    flow.open(main, TagDetailsDialogFragmentDirections.toDeviceSettingFragmentAction(tag))
    Ui.tap(main, "Delete tracker")
    assertTrue(SettingsFlow.dialogTexts().toString(), SettingsFlow.dialogTexts().contains("Remove tracker"))
    SettingsFlow.tapInDialog("Remove tracker")
    assertFalse(flow.eventually({ flow.await(flow.trackers.getTagDevices().toList().toObservable()) }) { l -> l.none { it.id == tag.id } }
      .any { it.id == tag.id })
  }

  @Test
  fun trackerNotifications_switchOffIsStoredForTheAccount() {
    val flow = SettingsFlow()
    val tag = flow.tracker()
    val main = flow.home()
    flow.open(main, TagDetailsDialogFragmentDirections.toDeviceSettingFragmentAction(tag))
    Ui.tap(main, "Notifications from this tracker: on")
    val prefs = flow.eventually({ flow.await(flow.users.getUser()).applicationProfile?.preferences?.deviceNotifications }) { it?.get(tag.id) == false }
    assertEquals(false, prefs?.get(tag.id))
  }

  @Test
  fun temperatureAlert_savedThresholdIsStoredAndShownAgain() {
    val flow = SettingsFlow()
    val tag = flow.tracker()
    val main = flow.home()
    flow.open(main, TagDetailsDialogFragmentDirections.toDeviceSettingFragmentAction(tag))
    Ui.tap(main, "Temperature alerts")
    Ui.tap(main, "°C")
    Ui.tap(main, "High temperature alert: off")
    val high = Ui.views(main.window.decorView).filterIsInstance<EditText>().first { it.isShown }
    high.setText("30")
    Ui.step(3)
    Ui.screenshot(main, "settings-temperature")
    Ui.tap(main, "Save")
    val prefs = flow.eventually({ flow.stored(tag.id).preferences!! }) { it.highTemperatureThreshold != null }
    assertEquals(true, prefs.highTemperaturePushNotificationsEnabled)
    assertEquals(30, prefs.highTemperatureThreshold)
    assertEquals(TemperatureSensor.TemperatureUnit.CELSIUS, prefs.pushNotificationTemperatureUnit)
  }

  @Test
  fun lightSensor_eachDirectionIsStored() {
    val flow = SettingsFlow()
    val tag = flow.tracker()
    val main = flow.home()
    flow.open(main, TagDetailsDialogFragmentDirections.toDeviceSettingFragmentAction(tag))
    Ui.tap(main, "Light sensor settings")
    Ui.step(10)
    Ui.screenshot(main, "settings-light")
    Ui.tap(main, "Light to dark")
    assertEquals(true, flow.eventually({ flow.stored(tag.id).preferences?.lightSensorLightToDarkPushNotificationsEnabled }) { it == true })
    Ui.tap(main, "Dark to light")
    val prefs = flow.eventually({ flow.stored(tag.id).preferences!! }) { it.lightSensorDarkToLightPushNotificationsEnabled == true }
    assertEquals(true, prefs.lightSensorDarkToLightPushNotificationsEnabled)
    assertEquals(true, prefs.lightSensorLightToDarkPushNotificationsEnabled)
  }

  @Test
  fun motionAlert_chosenIntervalIsStored() {
    val flow = SettingsFlow()
    val tag = flow.tracker()
    val main = flow.home()
    flow.open(main, TagDetailsDialogFragmentDirections.toMotionAlertFragmentAction(tag))
    Ui.tap(main, "10 min")
    Ui.screenshot(main, "settings-motion")
    Ui.tap(main, "Save")
    assertEquals(600L, flow.eventually({ flow.stored(tag.id).preferences?.motionLockLiveTrackingDuration }) { it == 600L })
  }
}
