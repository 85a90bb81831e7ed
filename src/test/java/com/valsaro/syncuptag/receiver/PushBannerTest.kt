package com.valsaro.syncuptag.receiver

import android.graphics.Color
import android.os.Bundle
import android.os.Looper
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ProcessLifecycleOwner
import com.google.firebase.messaging.RemoteMessage
import com.valsaro.syncuptag.MainApplication
import com.valsaro.syncuptag.activity.ErrorTagActivity
import com.valsaro.syncuptag.util.notification.PushNotificationView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import start.ManifestProviders
import start.NoNetwork
import java.time.Duration

/**
 * A push received while the app is in the foreground (FirebaseReceiverService.onMessageReceived) reaches the open
 * screen's banner queue (BaseActivity, through the DefaultSingleton event bus) as the app joins them.
 */
@RunWith(RobolectricTestRunner::class)
// A sandbox of its own (Robolectric keeps static state between the tests of one sandbox): androidx.startup starts the
// process lifecycle once, with this class's first application, as in a new process; no screen here is closed, so the
// app stays in the foreground for both tests.
@Config(instrumentedPackages = ["androidx.startup"])
class PushBannerTest {

  companion object {
    @BeforeClass @JvmStatic
    fun offline() = NoNetwork.install()
  }

  private lateinit var activity: ErrorTagActivity
  private lateinit var service: FirebaseReceiverService

  @Before
  fun openScreen() {
    // As at process start: the manifest's providers, then a screen of the app and the messaging service.
    ManifestProviders.install(RuntimeEnvironment.getApplication() as MainApplication)
    activity = Robolectric.buildActivity(ErrorTagActivity::class.java).setup().get()
    service = Robolectric.buildService(FirebaseReceiverService::class.java).create().get()
    idle()
    assertTrue(ProcessLifecycleOwner.get().lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED))
  }

  private fun idle(after: Duration = Duration.ZERO) = shadowOf(Looper.getMainLooper()).idleFor(after)

  /** An FCM message as the service receives it: notification title/body and the data keys the app reads. */
  private fun push(id: String, title: String?, body: String?, event: String?, notification: Boolean = true) =
    RemoteMessage(Bundle().apply {
      putString("google.message_id", id)
      if (notification) putString("gcm.n.e", "1")
      title?.let { putString("gcm.n.title", it) }
      body?.let { putString("gcm.n.body", it) }
      event?.let { putString("event", it) }
      putString("deviceId", "dev-1")
      putString("thingId", "thing-1")
    })

  /** The banners on the screen (BaseActivity puts them into the window's decor view). */
  private fun banners() = (activity.window.decorView as ViewGroup).let { decor ->
    (0 until decor.childCount).map { decor.getChildAt(it) }.filterIsInstance<PushNotificationView>()
  }

  @Test
  fun receivedPushShowsABannerWithItsBody() {
    service.onMessageReceived(push("m1", "Safe zone", "Backpack left Home", "GEOFENCE_BREACH"))
    idle()
    val banner = banners().single()
    assertTrue(banner.isShown)
    assertEquals("Backpack left Home", banner.getTextView().text.toString())
  }

  @Test
  fun payloadDecidesBannerTextStyleAndHowLongItStays() {
    // No notification part: nothing is shown.
    service.onMessageReceived(push("m0", "Hidden", "Hidden", "LOW_BATTERY", notification = false))
    idle()
    assertEquals(0, banners().size)

    // No body: the title is shown; an ordinary banner goes after 5 s; the same event again is not shown twice.
    val titleOnly = push("m2", "Tracker offline", null, "DEVICE_OFFLINE_ALERT")
    service.onMessageReceived(titleOnly)
    service.onMessageReceived(titleOnly)
    idle()
    assertEquals(listOf("Tracker offline"), banners().map { it.getTextView().text.toString() })
    idle(Duration.ofSeconds(5))
    assertEquals(0, banners().size)

    // SOS: white text on the SOS background, and it stays 10 s.
    service.onMessageReceived(push("m3", "SOS", "Backpack pressed SOS", "SOS_TRACKER_NOTIFICATION"))
    idle()
    assertEquals(Color.WHITE, banners().single().getTextView().currentTextColor)
    idle(Duration.ofSeconds(6))
    assertEquals(1, banners().size)
    idle(Duration.ofSeconds(4))
    assertEquals(0, banners().size)
  }
}
