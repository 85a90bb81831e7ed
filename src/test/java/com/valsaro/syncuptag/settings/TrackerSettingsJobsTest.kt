package com.valsaro.syncuptag.settings

import android.widget.EditText
import com.pelvimex.sync_up_mobile_sdk.platformprovider.model.v1.device.sensor.TemperatureSensor
import com.valsaro.syncuptag.fragment.LightSensorSettingsFragment
import com.valsaro.syncuptag.fragment.TemperatureSettingsFragment
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import start.Ui

/**
 * The tracker settings a person changes from the tracker's detail sheet (TagDetailsDialogFragment opens the settings
 * and the motion alert), each read back from the backend stand-in. The demo account signs in on the sign-in form, and
 * each tracker is reached from the list under the map.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
// A sandbox of its own: the sign-in SDK keeps this account's session in its singletons.
@Config(instrumentedPackages = ["com.valsaro.nalactivitysdk", "settings.sandbox.tracker"])
class TrackerSettingsJobsTest {

  companion object {
    @BeforeClass @JvmStatic fun serve() { Ui.serve() }
    @AfterClass @JvmStatic fun stop() = Ui.stop()
  }

  private fun current(main: com.valsaro.syncuptag.activity.MainActivity) =
    main.supportFragmentManager.findFragmentById(com.valsaro.syncuptag.R.id.content_frame)!!.childFragmentManager.primaryNavigationFragment

  /** Whether the two views' rectangles on the screen share any area. */
  private fun overlaps(a: android.view.View, b: android.view.View): Boolean {
    fun rect(v: android.view.View) = IntArray(2).also { v.getLocationOnScreen(it) }
      .let { android.graphics.Rect(it[0], it[1], it[0] + v.width, it[1] + v.height) }
    return android.graphics.Rect.intersects(rect(a), rect(b))
  }

  /** What a person reads on the screen: the shown texts and the controls' spoken descriptions. */
  private fun read(activity: android.app.Activity) = Ui.texts(activity) +
    Ui.views(activity.window.decorView).filter { it.isShown }.mapNotNull { it.contentDescription?.toString() }

  @Test
  fun settingsHub_showsTheTrackerAndOpensItsSettings() {
    val flow = SettingsFlow.signIn()
    val tag = flow.tracker("Hub bag")
    val main = flow.home()
    flow.openSettings(main, tag.name!!)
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
    val flow = SettingsFlow.signIn()
    val tag = flow.tracker("Old bag")
    val main = flow.home()
    flow.openSettings(main, tag.name!!)
    Ui.tap(main, "Delete tracker")
    assertTrue(SettingsFlow.dialogTexts().toString(), SettingsFlow.dialogTexts().contains("Remove tracker"))
    SettingsFlow.tapInDialog("Remove tracker")
    assertFalse(flow.eventually({ flow.await(flow.trackers.getTagDevices().toList().toObservable()) }) { l -> l.none { it.id == tag.id } }
      .any { it.id == tag.id })
  }

  @Test
  fun trackerNotifications_switchOffIsStoredForTheAccount() {
    val flow = SettingsFlow.signIn()
    val tag = flow.tracker("Quiet bag")
    val main = flow.home()
    flow.openSettings(main, tag.name!!)
    Ui.tap(main, "Notifications from this tracker: on")
    val prefs = flow.eventually({ flow.await(flow.users.getUser()).applicationProfile?.preferences?.deviceNotifications }) { it?.get(tag.id) == false }
    assertEquals(false, prefs?.get(tag.id))
  }

  @Test
  fun temperatureAlert_savedThresholdIsStoredAndShownAgain() {
    val flow = SettingsFlow.signIn()
    val tag = flow.tracker("Warm bag")
    val main = flow.home()
    flow.openSettings(main, tag.name!!)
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
    // Save goes back to the tracker's settings; reopened there, and after a restart, the page reads the alert back:
    // on, 30, in °C (its range -35° to 60°).
    Ui.step(10) { "Temperature alerts" in Ui.texts(main) && current(main) !is TemperatureSettingsFragment }
    Ui.tap(main, "Temperature alerts")
    assertTrue(read(main).toString(), read(main).containsAll(listOf("High temperature alert: on", "Temperature unit: °C", "60°", "30")))
    val again = flow.home()
    flow.openSettings(again, tag.name!!)
    Ui.tap(again, "Temperature alerts")
    Ui.screenshot(again, "settings-temperature-again")
    assertTrue(read(again).toString(), read(again).containsAll(listOf("High temperature alert: on", "Temperature unit: °C", "60°", "30")))
    // In °F it shows 86; 95 °F is stored as 35 °C with the unit (the thresholds are kept in °C, as the tracker's
    // readings are) and reads back as 95 °F.
    Ui.tap(again, "°F")
    assertTrue(Ui.texts(again).toString(), Ui.texts(again).containsAll(listOf("140°", "86")))
    Ui.views(again.window.decorView).filterIsInstance<EditText>().first { it.isShown }.setText("95")
    Ui.step(3)
    Ui.tap(again, "Save")
    val f = flow.eventually({ flow.stored(tag.id).preferences!! }) { it.pushNotificationTemperatureUnit == TemperatureSensor.TemperatureUnit.FAHRENHEIT }
    assertEquals(35, f.highTemperatureThreshold)
    assertEquals(TemperatureSensor.TemperatureUnit.FAHRENHEIT, f.pushNotificationTemperatureUnit)
    val third = flow.home()
    flow.openSettings(third, tag.name!!)
    Ui.tap(third, "Temperature alerts")
    Ui.screenshot(third, "settings-temperature-fahrenheit")
    assertTrue(read(third).toString(), read(third).containsAll(listOf("High temperature alert: on", "Temperature unit: °F", "140°", "95")))
  }

  @Test
  fun lightSensor_eachDirectionIsStored() {
    val flow = SettingsFlow.signIn()
    val tag = flow.tracker("Light bag")
    val main = flow.home()
    flow.openSettings(main, tag.name!!)
    Ui.tap(main, "Light sensor settings")
    Ui.step(10)
    Ui.screenshot(main, "settings-light")
    // Notifications are allowed: no "Open settings" banner. The light sensor's alerts are off until "Turn on", which
    // stores both on for the account and takes its banner away; the form's captions stay clear of the banners.
    assertFalse(Ui.texts(main).toString(), "Open settings" in Ui.texts(main))
    Ui.tap(main, "Turn on")
    val account = flow.eventually({ flow.await(flow.users.getUser()).applicationProfile?.preferences!! }) { it.lightSensorDarkToLightPushNotificationsEnabled == true }
    assertEquals(true, account.lightSensorLightToDarkPushNotificationsEnabled)
    assertEquals(true, account.lightSensorDarkToLightPushNotificationsEnabled)
    Ui.step(5) { "Turn on" !in Ui.texts(main) }
    assertFalse(Ui.texts(main).toString(), "Turn on" in Ui.texts(main))
    fun covers(page: android.app.Activity) = page.findViewById<android.view.View>(com.valsaro.syncuptag.R.id.dark_to_light_tv)!!.let { caption ->
      listOf(com.valsaro.syncuptag.R.id.light_sensor_push_banner, com.valsaro.syncuptag.R.id.light_sensor_alerts_banner)
        .mapNotNull { page.findViewById<android.view.View>(it) }.filter { it.isShown && overlaps(it, caption) } }
    assertTrue("banners over the captions: ${covers(main)}", covers(main).isEmpty())
    Ui.tap(main, "Light to dark")
    assertEquals(true, flow.eventually({ flow.stored(tag.id).preferences?.lightSensorLightToDarkPushNotificationsEnabled }) { it == true })
    Ui.tap(main, "Dark to light")
    val prefs = flow.eventually({ flow.stored(tag.id).preferences!! }) { it.lightSensorDarkToLightPushNotificationsEnabled == true }
    assertEquals(true, prefs.lightSensorDarkToLightPushNotificationsEnabled)
    assertEquals(true, prefs.lightSensorLightToDarkPushNotificationsEnabled)
    // Once the system blocks the app's notifications, the page shows "Open settings", below the form.
    org.robolectric.Shadows.shadowOf(flow.app.getSystemService(android.app.NotificationManager::class.java)).setNotificationsEnabled(false)
    val blocked = flow.home()
    flow.openSettings(blocked, tag.name!!)
    Ui.tap(blocked, "Light sensor settings")
    Ui.step(10) { "Open settings" in Ui.texts(blocked) }
    Ui.screenshot(blocked, "settings-light-blocked")
    assertTrue(Ui.texts(blocked).toString(), "Open settings" in Ui.texts(blocked))
    assertTrue("banners over the captions: ${covers(blocked)}", covers(blocked).isEmpty())
  }

  @Test
  fun motionAlert_chosenIntervalIsStored() {
    val flow = SettingsFlow.signIn()
    val tag = flow.tracker("Moving bag")
    val main = flow.home()
    // The sheet's motion alert banner: its "Settings".
    flow.openSheet(main, tag.name!!)
    Ui.tap(main, "Settings")
    Ui.tap(main, "10 min")
    Ui.screenshot(main, "settings-motion")
    Ui.tap(main, "Save")
    assertEquals(600L, flow.eventually({ flow.stored(tag.id).preferences?.motionLockLiveTrackingDuration }) { it == 600L })
  }
}
