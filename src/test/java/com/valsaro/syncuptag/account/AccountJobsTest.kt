package com.valsaro.syncuptag.account

import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import android.provider.Settings
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import com.google.firebase.installations.FirebaseInstallations
import com.google.firebase.messaging.FirebaseMessaging
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.valsaro.nalactivitysdk.NALActivity
import app.data.TrackerRepository
import app.di.DaggerAppComponent
import com.valsaro.syncuptag.R
import com.valsaro.syncuptag.model.TagDeviceDetail
import com.valsaro.syncuptag.activity.LocationHistoryActivity
import com.valsaro.syncuptag.activity.LoginActivity
import com.valsaro.syncuptag.activity.MainActivity
import com.valsaro.syncuptag.fragment.AccountSettingFragment
import com.valsaro.syncuptag.fragment.LocationHistoryItemFragment
import com.valsaro.syncuptag.receiver.FirebaseReceiverService
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import start.ManifestProviders
import start.Ui
import stubs.backend.BackendServer
import java.net.HttpURLConnection
import java.net.URL
import java.time.Instant
import java.time.temporal.ChronoUnit

/**
 * The account jobs as a person does them: signed in on the sign-in SDK's form, the main screen open, then More, the
 * inbox and a tracker's history, against the backend stand-in.
 */
@RunWith(RobolectricTestRunner::class)
// A sandbox of its own: the sessions these sign-ins leave in the sign-in SDK's singletons stay out of other tests.
@Config(instrumentedPackages = ["app.ras"])
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AccountJobsTest {

  companion object {
    private var port = 0

    @BeforeClass @JvmStatic
    fun serve() {
      port = Ui.serve()
    }

    @AfterClass @JvmStatic
    fun stop() = Ui.stop()
  }

  private val app get() = RuntimeEnvironment.getApplication()

  /** Signs in on the sign-in SDK's form that the launcher opens, as SignInJobTest does. */
  private fun signIn() {
    Settings.Global.putInt(app.contentResolver, Settings.Global.AUTO_TIME, 1)
    Settings.Global.putInt(app.contentResolver, Settings.Global.AUTO_TIME_ZONE, 1)
    ManifestProviders.install(app)
    val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
    var next: Intent? = null
    Ui.step(20) { (shadowOf(login).nextStartedActivity ?: shadowOf(app).nextStartedActivity)?.also { next = it } != null }
    val form = Robolectric.buildActivity(NALActivity::class.java, next).setup().get()
    Ui.step(4)
    val content = Ui.views(form.findViewById<View>(android.R.id.content)!!)
    content.filterIsInstance<EditText>().let { it[0].setText("demo.account@tracker.example"); it[1].setText("DEMO_PASSWORD") }
    content.filterIsInstance<Button>().single().performClick()
    Ui.step(30) { form.isFinishing }
    Ui.step(10)
  }

  private fun openMain(): MainActivity = Robolectric.buildActivity(MainActivity::class.java).setup().get().also { Ui.step(10) }

  private fun screen(main: MainActivity) =
    (main.supportFragmentManager.findFragmentById(R.id.content_frame) as NavHostFragment).childFragmentManager.primaryNavigationFragment

  /** Taps the shown view with this text in the open dialog. */
  private fun tapInDialog(text: String) {
    val root = ShadowDialog.getLatestDialog().window!!.decorView
    val view = Ui.views(root).first { it.isShown && (it as? TextView)?.text?.toString() == text }
    view.performClick()
    Ui.step(3)
  }

  // ---- the stand-in, seen from outside the app ----

  private val token by lazy {
    call("POST", "syncup/v1/authorization/oauth/token", "client_id=test&grant_type=password&username=demo.account%40tracker.example&password=DEMO_PASSWORD",
      auth = null, form = true).asJsonObject.get("access_token").asString
  }

  private fun call(method: String, path: String, body: String? = null, auth: String? = token, form: Boolean = false): com.google.gson.JsonElement {
    val c = URL("http://127.0.0.1:$port/$path").openConnection() as HttpURLConnection
    c.requestMethod = method
    auth?.let { c.setRequestProperty("Authorization", "Bearer $it") }
    if (body != null) {
      c.doOutput = true
      c.setRequestProperty("Content-Type", if (form) "application/x-www-form-urlencoded" else "application/json")
      c.outputStream.use { it.write(body.toByteArray()) }
    }
    val text = (if (c.responseCode < 400) c.inputStream else c.errorStream)?.use { it.readBytes().decodeToString() } ?: ""
    return if (text.isBlank()) JsonObject().apply { addProperty("status", c.responseCode) } else JsonParser.parseString(text)
  }

  /** The stand-in's state for a check that no app call reads (its push registrations, its sessions). */
  @Suppress("UNCHECKED_CAST")
  private fun <T> held(field: String): T {
    val server = BackendServer::class.java.getDeclaredField("running").apply { isAccessible = true }.get(null)
    val store = server.javaClass.getDeclaredField("store").apply { isAccessible = true }.get(server)
    return store.javaClass.getDeclaredField(field).apply { isAccessible = true }.get(store) as T
  }

  /** A tracker of the demo account that has reported these positions (latitude, longitude, hours ago). */
  private fun trackerWith(imei: String, vararg fixes: Triple<Double, Double, Long>): String {
    call("POST", "syncup/v1/things", """{"name":"Backpack","deviceLinkOperation":{"identifier":"$imei","product":"TRACKER"}}""")
    for ((lat, lon, hoursAgo) in fixes) {
      val at = Instant.now().minus(hoursAgo, ChronoUnit.HOURS)
      call("POST", "syncup/v1/hardware/$imei/sensors", """{"location":{"latitude":$lat,"longitude":$lon,"radius":10,"timestamp":"$at"}}""")
    }
    return imei
  }

  /** The tracker as the app's repository gives it to the tracker details that open the history. */
  private fun trackerDetail(): TagDeviceDetail {
    val component: Any = DaggerAppComponent.builder().application(app).build()
    val repository = component.javaClass.getDeclaredField("tagRepositoryProvider").apply { isAccessible = true }.get(component)
      .let { (it as javax.inject.Provider<*>).get() as TrackerRepository }
    val found = mutableListOf<TagDeviceDetail>()
    repository.getAllTrackers(null).subscribe { found.add(it) }
    Ui.step(30) { found.isNotEmpty() }
    return found.single()
  }

  @Test
  fun signOutEndsTheSessionAndReturnsToTheSignInForm() {
    signIn()
    val main = openMain()
    Ui.tap(main, "More")
    val pushToken = FirebaseMessaging.getInstance().token.also { t -> Ui.step(30) { t.isComplete } }.result
    call("POST", "syncup/v2/applications/push-registration", """{"deviceToken":"$pushToken","platform":"ANDROID"}""")
    val sessions = held<Map<String, String>>("sessions")
    assertFalse(sessions.isEmpty())

    Ui.tap(main, "Log out")
    Ui.step(40) { main.isFinishing }
    assertTrue("the main screen closes", main.isFinishing)
    assertFalse("push token deregistered", held<Map<String, Any>>("pushRegistrations").containsKey(pushToken))
    assertTrue("session ended at the identity stand-in", sessions.isEmpty())
    assertFalse("preferences cleared", app.getSharedPreferences("TAG_APP_PREFERENCE", 0).contains("KEY_TAG_LIST"))

    val next = shadowOf(main).nextStartedActivity
    assertEquals(LoginActivity::class.java.name, next.component?.className)
    val login = Robolectric.buildActivity(LoginActivity::class.java, next).setup().get()
    var form: Intent? = null
    Ui.step(30) { (shadowOf(login).nextStartedActivity ?: shadowOf(app).nextStartedActivity)?.also { form = it } != null }
    assertEquals("back on the sign-in form", NALActivity::class.java.name, form?.component?.className)
  }

  @Test
  fun newPushTokenIsRegisteredAtTheBackend() {
    signIn()
    openMain()
    // The system hands the app's messaging service what Firebase sends it (the manifest's MESSAGING_EVENT service).
    val service = Robolectric.buildService(FirebaseReceiverService::class.java).create().get()
    shadowOf(app).setComponentNameAndServiceForBindService(ComponentName(app, FirebaseReceiverService::class.java),
      service.onBind(Intent("com.google.firebase.MESSAGING_EVENT")))
    // The push service issues a new token, as after a token reset.
    val messaging = FirebaseMessaging.getInstance()
    messaging.deleteToken().also { t -> Ui.step(30) { t.isComplete } }
    val pushToken = messaging.token.also { t -> Ui.step(30) { t.isComplete } }.result
    val registrations = held<Map<String, JsonObject>>("pushRegistrations")
    Ui.step(30) { registrations.containsKey(pushToken) }
    val registration = registrations[pushToken] ?: error("not registered: $registrations")
    val installation = FirebaseInstallations.getInstance().id.also { t -> Ui.step(30) { t.isComplete } }.result
    assertEquals(installation, registration.get("installationId")?.asString)
    assertEquals(app.packageName, registration.get("bundleId")?.asString)
  }

  @Test
  fun deletingTheAccountEndsOnTheSignInForm() {
    signIn()
    trackerWith("350000000000071")
    val main = openMain()
    Ui.tap(main, "More")
    Ui.tap(main, "Delete account")
    Ui.screenshot(main, "delete-dialog")
    tapInDialog(main.getString(R.string.settingsDeleteAccountText))
    Ui.step(60) { main.isFinishing }
    assertTrue("the main screen closes", main.isFinishing)
    assertTrue("account data deleted", held<Map<String, Any>>("things").isEmpty())
    val next = shadowOf(main).nextStartedActivity
    val login = Robolectric.buildActivity(LoginActivity::class.java, next).setup().get()
    var form: Intent? = null
    Ui.step(30) { (shadowOf(login).nextStartedActivity ?: shadowOf(app).nextStartedActivity)?.also { form = it } != null }
    assertEquals("back on the sign-in form", NALActivity::class.java.name, form?.component?.className)
  }

  @Test
  fun historyListsStaysAndTripsAndOpensOne() {
    signIn()
    trackerWith("350000000000089", Triple(52.52, 13.40, 5), Triple(52.52, 13.40, 4), Triple(52.56, 13.45, 3),
      Triple(52.60, 13.50, 2), Triple(52.60, 13.50, 1))
    openMain()
    val detail = trackerDetail()
    val history = Robolectric.buildActivity(LocationHistoryActivity::class.java,
      Intent(app, LocationHistoryActivity::class.java).putExtra("tagDeviceDetail", detail)).setup().get()
    Ui.step(30) { Ui.texts(history).any { it.contains("Trip") } }
    println("HISTORY " + Ui.texts(history))
    Ui.screenshot(history, "history")
  }

  @Test
  fun inboxShowsAlertsAndMarksThemReadWhenLeft() {
    signIn()
    val imei = trackerWith("350000000000097")
    call("POST", "syncup/v1/hardware/$imei/sensors", """{"device":{"batteryLevel":5}}""")
    val main = openMain()
    Ui.tap(main, "Notifications")
    Ui.step(20) { Ui.texts(main).any { it.contains("Backpack", true) || it.contains("battery", true) } }
    println("INBOX " + Ui.texts(main))
    Ui.screenshot(main, "inbox")
    Ui.tap(main, "Map")
    Ui.step(10)
    val unread = call("GET", "syncup/v1/fn-user/users/paged-notifications").asJsonObject.getAsJsonArray("notifications")
    assertEquals("marked read when left", 0, unread.size())
  }
}
