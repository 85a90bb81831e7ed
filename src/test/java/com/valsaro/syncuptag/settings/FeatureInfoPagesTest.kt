package com.valsaro.syncuptag.settings

import com.valsaro.syncuptag.R
import org.junit.AfterClass
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import start.Ui

/**
 * The feature info pages that the More tab's rows open: each shows its title and what the feature does. The demo
 * account signs in on the sign-in form.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
// A sandbox of its own: the sign-in SDK keeps this account's session in its singletons.
@Config(instrumentedPackages = ["com.valsaro.nalactivitysdk", "settings.sandbox.info"])
class FeatureInfoPagesTest {

  companion object {
    @BeforeClass @JvmStatic fun serve() { Ui.serve() }
    @AfterClass @JvmStatic fun stop() = Ui.stop()
  }

  @Test
  fun infoPages_showWhatEachFeatureDoes() {
    val flow = SettingsFlow.signIn()
    val main = flow.home()
    val pages = mapOf(
      "About SOS" to listOf(R.string.sos_info_screen_toolbar_title, R.string.info_sos_body),
      "About tracking mode" to listOf(R.string.toolbar_title_tracking_mode_info, R.string.info_tracking_body),
      "About the light sensor" to listOf(R.string.toolbar_title_light_sensor_info, R.string.info_light_body),
      "About motion alerts" to listOf(R.string.about_motion_alert, R.string.info_motion_body),
      "Battery tips" to listOf(R.string.extending_battery_info_toolbar_title, R.string.info_battery_body))
    Ui.step(30) { "More" in Ui.texts(main) }
    Ui.tap(main, "More")
    for ((row, words) in pages) {
      Ui.step(10) { row in Ui.texts(main) }
      Ui.tap(main, row)
      Ui.step(10) { main.getString(words[1]) in Ui.texts(main) }
      val texts = Ui.texts(main)
      Ui.screenshot(main, "info-" + main.resources.getResourceEntryName(words[0]))
      words.forEach { assertTrue("${main.getString(it)} in $texts", texts.contains(main.getString(it))) }
      main.onBackPressedDispatcher.onBackPressed()
      Ui.step(3)
    }
  }
}
