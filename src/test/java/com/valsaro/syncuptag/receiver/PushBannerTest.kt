package com.valsaro.syncuptag.receiver

import android.app.Activity
import android.app.NotificationManager
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.os.Looper
import android.provider.Settings
import android.view.ViewGroup
import android.widget.EditText
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.work.WorkManager
import com.google.firebase.messaging.RemoteMessage
import com.valsaro.syncuptag.MainApplication
import com.valsaro.pushhandlersdk.view.BioActivity
import com.valsaro.pushhandlersdk.view.PinActivity
import com.valsaro.syncuptag.activity.ErrorTagActivity
import com.valsaro.syncuptag.activity.LoginActivity
import com.valsaro.syncuptag.util.notification.PushNotificationView
import org.json.JSONObject
import org.junit.AfterClass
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
import org.robolectric.annotation.GraphicsMode
import start.ManifestProviders
import start.Ui
import stubs.backend.PushRoutes
import java.time.Duration

/**
 * A push received while the app is in the foreground (FirebaseReceiverService.onMessageReceived) reaches the open
 * screen's banner queue (BaseActivity, through the DefaultSingleton event bus) as the app joins them; a sign-in request
 * of the identity service goes to the sign-in SDK's approval screens instead.
 */
@RunWith(RobolectricTestRunner::class)
// A sandbox of its own (Robolectric keeps static state between the tests of one sandbox): androidx.startup starts the
// process lifecycle once, with this class's first application, as in a new process; no screen here is closed, so the
// app stays in the foreground for both tests.
@Config(instrumentedPackages = ["androidx.startup"])
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class PushBannerTest {

  companion object {
    /** The backend stand-in (the sign-in approval needs the identity side); nothing off this machine is reached. */
    @BeforeClass @JvmStatic
    fun serve() { Ui.serve() }

    @AfterClass @JvmStatic
    fun stop() = Ui.stop()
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

  /**
   * The identity service pushes a sign-in request for the signed-in person (tmoID); the service hands it to the sign-in
   * SDK, whose notification opens the approval screen, where "No, it's not me" denies it; a request that asks for a
   * PIN opens the PIN screen, where the PIN approves it. Each answer reaches the stand-in. WorkManager has started with
   * the app (LoginViewModel.deRegister schedules its work there).
   */
  @Test
  fun signInRequestIsAnsweredFromItsNotification() {
    WorkManager.getInstance(RuntimeEnvironment.getApplication()) // throws unless WorkManager started with the app
    val app = RuntimeEnvironment.getApplication()
    Settings.Global.putInt(app.contentResolver, Settings.Global.AUTO_TIME, 1)
    Settings.Global.putInt(app.contentResolver, Settings.Global.AUTO_TIME_ZONE, 1)
    shadowOf(app).clearNextStartedActivities()
    Ui.fillForm(Robolectric.buildActivity(LoginActivity::class.java).setup().get(), "demo.account@tracker.example", "DEMO_PASSWORD")
    val place = """{"zipcode":"98004","country_short":"US","city":"Bellevue","latitude":47.61,"region":"WA",
      "country_long":"United States","longitude":-122.2}"""

    /** The request pushed to the app and the screen its notification opens. */
    fun pushed(order: String): Pair<String, Activity> {
      val tmoId = PushRoutes.requestSignIn("demo.account@tracker.example", place, order)
      service.onMessageReceived(RemoteMessage(Bundle().apply { putString("google.message_id", order); putString("tmoID", tmoId) }))
      val url = JSONObject(tmoId).getString("url")
      val tap = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications
        .map { shadowOf(it.contentIntent).savedIntent }.single { it.getStringExtra("notification_url") == url }
      @Suppress("UNCHECKED_CAST")
      val screen = Robolectric.buildActivity(Class.forName(tap.component!!.className) as Class<Activity>, tap).setup().get()
      return Uri.parse(url).getQueryParameter("requestId")!! to screen
    }

    val (denied, approval) = pushed("bio")
    assertTrue(approval is BioActivity)
    Ui.step(40) { "Just now" in Ui.texts(approval) } // the request was looked up at the stand-in
    assertTrue(Ui.texts(approval).toString(), "Bellevue, WA, United States" in Ui.texts(approval))
    Ui.screenshot(approval, "sign-in-approval")
    Ui.tap(approval, "No, it's not me")
    Ui.step(40) { PushRoutes.status(denied) == "denied" }
    assertEquals("denied", PushRoutes.status(denied))

    val (approved, pinScreen) = pushed("pin")
    assertTrue(pinScreen is PinActivity)
    Ui.step(10)
    pinScreen.findViewById<EditText>(com.valsaro.syncuptag.R.id.pinInput)!!.setText(PushRoutes.pin(approved))
    Ui.screenshot(pinScreen, "sign-in-pin")
    Ui.tap(pinScreen, "Verify my PIN")
    Ui.step(40) { PushRoutes.status(approved) == "approved" }
    assertEquals("approved", PushRoutes.status(approved))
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
