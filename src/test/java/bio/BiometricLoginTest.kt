/*
 * The stub backend is served once for the whole class. pushed() drives one request end to end: the
 * stub push route makes a sign-in request, the receiver service gets it as a message and posts a
 * notification, and that notification's intent opens BioActivity. The order of steps matters: the
 * key must be registered before pushes are approved, and turning the setting off must come before
 * the refused approval. Each answer is read back from the push route's status for its request id.
 */
package bio

import android.app.Activity
import android.app.NotificationManager
import android.hardware.biometrics.BiometricManager
import android.net.Uri
import android.os.Bundle
import com.google.firebase.messaging.RemoteMessage
import com.valsaro.pushhandlersdk.view.BioActivity
import com.valsaro.syncuptag.OnboardUi
import com.valsaro.syncuptag.receiver.FirebaseReceiverService
import org.json.JSONObject
import org.junit.AfterClass
import org.junit.Assert.assertEquals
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
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowBiometricManager
import start.Ui
import stubs.backend.BasRoutes
import stubs.backend.PushRoutes

/**
 * Biometric sign-in as a person sets it up on a phone with biometrics: signed in on the form, More > "Biometric login"
 * turned on registers the phone's key at the identity service, whose sign-in requests pushed to the phone are then
 * approved with "Yes, it's me"; turned off, the key is forgotten and "Yes, it's me" is refused.
 */
@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["bio.sandbox.login"])
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class BiometricLoginTest {

  /**
   * Server start and stop are class-level, so every test here shares one running backend.
   */
  companion object {
    @BeforeClass @JvmStatic
    fun serve() { Ui.serve() }

    @AfterClass @JvmStatic
    fun stop() = Ui.stop()
  }

  /**
   * As a getter, this reads the current application on each use.
   */
  private val app get() = RuntimeEnvironment.getApplication()

  /** The identity service asks the person by push to approve a sign-in with biometrics; its notification is tapped. */
  private fun pushed(): Pair<String, Activity> {
    // The returned value is used as the message id and as the tmoID data, then parsed as JSON for
    // its url.
    val tmoId = PushRoutes.requestSignIn(OnboardUi.OWNER, """{"city":"Bellevue","region":"WA","country_long":"United States",
      "country_short":"US","zipcode":"98004","latitude":47.61,"longitude":-122.2}""", "bio")
    // The service is built and created directly, and onMessageReceived is called on the test
    // thread.
    Robolectric.buildService(FirebaseReceiverService::class.java).create().get()
      .onMessageReceived(RemoteMessage(Bundle().apply { putString("google.message_id", tmoId); putString("tmoID", tmoId) }))
    val url = JSONObject(tmoId).getString("url")
    // single fails if none, or more than one, of the posted notifications carries this url. Each
    // push therefore has to bring its own url.
    val tap = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications
      .map { shadowOf(it.contentIntent).savedIntent }.single { it.getStringExtra("notification_url") == url }
    // setup drives the activity through its lifecycle. The step then waits until the screen shows
    // "Just now".
    val screen = Robolectric.buildActivity(BioActivity::class.java, tap).setup().get()
    Ui.step(40) { "Just now" in Ui.texts(screen) }
    // The requestId query parameter is the key PushRoutes.status is read by. The !! fails the test
    // if it is missing.
    return Uri.parse(url).getQueryParameter("requestId")!! to screen
  }

  @Test
  fun biometricLoginRegistersTheKeyThatApprovesPushedSignIns() {
    // The shadow reports that biometric authentication is available, so the setting can be turned
    // on.
    Shadow.extract<ShadowBiometricManager>(app.getSystemService(BiometricManager::class.java)).setCanAuthenticate(true)
    val main = OnboardUi.signInToMap(OnboardUi.OWNER, OnboardUi.OWNER_PASSWORD, camera = false)
    Ui.tapIn(main.window.decorView, "More")
    Ui.tapIn(main.window.decorView, "Biometric login")
    // Tapping the label that reads "off" turns the setting on. Registration happens later, so the
    // registration check polls.
    Ui.tapIn(main.window.decorView, "Biometric login is off")
    assertTrue("the phone's key registered", Ui.step(100) { BasRoutes.registered(OnboardUi.OWNER) })
    Ui.screenshot(main, "bio-login-on")

    val (approved, yes) = pushed()
    Ui.tap(yes, "Yes, it's me")
    // The status is polled until it leaves "not_received", so the assertion sees the answer.
    Ui.step(60) { PushRoutes.status(approved) != "not_received" }
    Ui.screenshot(yes, "bio-approved")
    assertEquals("approved", PushRoutes.status(approved))
    val (denied, no) = pushed()
    Ui.tap(no, "No, it's not me")
    Ui.step(60) { PushRoutes.status(denied) != "not_received" }
    assertEquals("denied", PushRoutes.status(denied))

    // Tapping the "on" label turns the setting off, and the stub then shows the key as no longer
    // registered.
    Ui.tapIn(main.window.decorView, "Biometric login is on")
    assertTrue("the phone's key forgotten", Ui.step(100) { !BasRoutes.registered(OnboardUi.OWNER) })
    val (refused, again) = pushed()
    Ui.tap(again, "Yes, it's me")
    // The screen's texts are the failure message, so a failed wait shows what was shown instead.
    assertTrue(Ui.texts(again).toString(), Ui.step(60) { "Not verified" in Ui.texts(again) })
    Ui.screenshot(again, "bio-refused")
    // An approval refused for lack of a registered key is recorded as "denied".
    assertEquals("denied", PushRoutes.status(refused))
  }
}
