package com.valsaro.syncuptag.settings

import com.valsaro.syncuptag.R
import com.valsaro.syncuptag.fragment.MoreFragmentDirections
import org.junit.AfterClass
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import start.Ui

/** The feature info pages that the More tab opens: each shows its title and what the feature does. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class FeatureInfoPagesTest {

  companion object {
    @BeforeClass @JvmStatic fun serve() { Ui.serve() }
    @AfterClass @JvmStatic fun stop() = Ui.stop()
  }

  @Test
  fun infoPages_showWhatEachFeatureDoes() {
    val flow = SettingsFlow()
    val main = flow.home()
    val pages = mapOf(
      MoreFragmentDirections.actionToSosInfo() to listOf(R.string.sos_info_screen_toolbar_title, R.string.info_sos_body),
      MoreFragmentDirections.actionToTrackingModeInfo() to listOf(R.string.toolbar_title_tracking_mode_info, R.string.info_tracking_body),
      MoreFragmentDirections.actionToLight() to listOf(R.string.toolbar_title_light_sensor_info, R.string.info_light_body),
      MoreFragmentDirections.actionToMotionAlertInfo() to listOf(R.string.about_motion_alert, R.string.info_motion_body),
      MoreFragmentDirections.actionToExtendedBatteryLifeInfo() to listOf(R.string.extending_battery_info_toolbar_title, R.string.info_battery_body))
    for ((directions, words) in pages) {
      flow.open(main, directions)
      val texts = Ui.texts(main)
      Ui.screenshot(main, "info-" + main.resources.getResourceEntryName(words[0]))
      words.forEach { assertTrue("${main.getString(it)} in $texts", texts.contains(main.getString(it))) }
      main.onBackPressedDispatcher.onBackPressed()
      Ui.step(3)
    }
  }
}
