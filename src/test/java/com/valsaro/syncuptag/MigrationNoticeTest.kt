package com.valsaro.syncuptag

import android.content.Intent
import analytics.ScopeActionBus
import com.pelvimex.sync_up_analytics_sdk.Scope
import com.valsaro.syncuptag.activity.DownloadTLifeActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import start.NoNetwork
import start.Ui

/**
 * The migration notice (DownloadTLifeActivity), started as the manifest declares it: it says what it is, and its
 * button, with the new app not installed, records the tap and opens the new app's store page.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class MigrationNoticeTest {

  @Test
  fun theNoticeOpensAndItsButtonLeadsToTheNewApp() {
    NoNetwork.install()
    val events = mutableListOf<Scope.Event2>()
    val subscription = ScopeActionBus.subject.subscribe { events.add(it) }
    val notice = Robolectric.buildActivity(DownloadTLifeActivity::class.java).setup().get()
    Ui.step(2)
    val texts = Ui.texts(notice)
    assertTrue(texts.toString(), "This app is moving to a new one" in texts && "Download the new app" in texts)
    Ui.screenshot(notice, "migration-notice")

    Ui.tap(notice, "Download the new app")
    subscription.dispose()
    val store = shadowOf(notice).nextStartedActivity
    assertEquals(Intent.ACTION_VIEW, store.action)
    assertEquals("market://details?id=com.valsaro.tlife", store.dataString)
    val click = events.single { it.properties["id"] == "Migration_Phase_3_Download_Screen_Tlife_Install_Button" }
    assertEquals("Download the new app", click.properties["buttonType"])
    assertEquals("3", click.properties["migrationPhase"])
  }
}
