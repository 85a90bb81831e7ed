package com.valsaro.syncuptag

import android.Manifest
import android.provider.Settings
import android.util.SparseArray
import android.view.MotionEvent
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import com.google.android.gms.vision.Detector
import com.google.android.gms.vision.Frame
import com.google.android.gms.vision.barcode.Barcode
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.valsaro.nalactivitysdk.NALActivity
import com.valsaro.syncuptag.activity.LoginActivity
import com.valsaro.syncuptag.activity.MainActivity
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import start.ManifestProviders
import start.Ui
import stubs.backend.BackendServer
import java.net.URI
import java.net.URLEncoder
import java.net.http.HttpClient
import java.net.http.HttpRequest
import java.net.http.HttpResponse

/** What the add-a-tracker and join-by-invite tests share: signing in, the map's "+", a scan, the stand-in's view. */
object OnboardUi {
  const val OWNER = "demo.account@tracker.example"
  const val OWNER_PASSWORD = "DEMO_PASSWORD"
  const val INVITEE = "invitee.account@tracker.example"
  const val INVITEE_PASSWORD = "INVITEE_PASSWORD"

  /** Signs in on the sign-in SDK's form as the launcher opens it, then opens the main screen (the map). */
  fun signInToMap(email: String, password: String, camera: Boolean = true): MainActivity {
    val app = RuntimeEnvironment.getApplication()
    Settings.Global.putInt(app.contentResolver, Settings.Global.AUTO_TIME, 1)
    Settings.Global.putInt(app.contentResolver, Settings.Global.AUTO_TIME_ZONE, 1)
    ManifestProviders.install(app)
    val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
    // On a loaded machine the launcher takes a while to hand over (to the form, or on with a kept session).
    Ui.step(40) { shadowOf(login).peekNextStartedActivity() != null || shadowOf(app).peekNextStartedActivity() != null }
    val next = shadowOf(login).nextStartedActivity ?: shadowOf(app).nextStartedActivity
    // The sign-in SDK keeps the session in its singletons: a later test of the same sandbox opens no form.
    if (next?.component?.className == NALActivity::class.java.name) {
      val form = Robolectric.buildActivity(NALActivity::class.java, next).setup().get()
      Ui.step(4)
      form.userNameField.setText(email)
      form.passwordField.setText(password)
      Ui.tap(form, "Sign in")
      assertTrue("signed in", Ui.step(60) { form.isFinishing })
    }
    Ui.step(20)
    if (camera) shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
    val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    Ui.step(10)
    return main
  }

  /** Taps the map's "+" (MapsFragment.navigateToAddTrackerFlow): the set-up screen of the onboarding graph. */
  fun plus(main: MainActivity) {
    Ui.step(30) { "+" in Ui.texts(main) }
    Ui.tap(main, "+")
    Ui.step(10) { main.navController.currentDestination?.parent?.id == R.id.onboard_nav }
  }

  fun screen(main: MainActivity): Fragment? =
    (main.supportFragmentManager.findFragmentById(R.id.content_frame) as NavHostFragment).childFragmentManager.primaryNavigationFragment

  fun awaitScreen(main: MainActivity, name: String): Fragment {
    Ui.step(200) { screen(main)?.javaClass?.simpleName == name }
    val shown = screen(main)
    assertTrue("$name expected, shown: ${shown?.javaClass?.simpleName} ${Ui.texts(main)}", shown?.javaClass?.simpleName == name)
    return shown!!
  }

  /** Hands a QR code's text to the page's barcode detector the way the vision library does: a detection for its processor. */
  fun scan(page: Fragment, detectorField: String, text: String) {
    val detector = page.javaClass.getDeclaredField(detectorField).apply { isAccessible = true }.get(page) as Detector<*>
    val field = Detector::class.java.declaredFields.first { it.type == Detector.Processor::class.java }.apply { isAccessible = true }
    @Suppress("UNCHECKED_CAST") val processor = field.get(detector) as Detector.Processor<Barcode>
    val barcode = Barcode().apply { rawValue = text; displayValue = text }
    processor.receiveDetections(Detector.Detections(SparseArray<Barcode>().apply { put(0, barcode) }, Frame.Metadata(), true))
  }

  /** Types into the shown text field. */
  fun type(main: MainActivity, hint: String, text: String) {
    val field = Ui.views(main.window.decorView).filterIsInstance<EditText>().first { it.isShown && it.hint?.toString() == hint }
    field.setText(text)
    Ui.step(2)
  }

  /** Taps the words [link] inside a shown text, where the text's link span takes the touch. */
  fun tapLink(main: MainActivity, link: String) {
    val view = Ui.views(main.window.decorView).filterIsInstance<TextView>().first { it.isShown && link in it.text.toString() }
    val at = view.text.toString().indexOf(link) + 1
    val line = view.layout.getLineForOffset(at)
    val x = view.totalPaddingLeft + view.layout.getPrimaryHorizontal(at)
    val y = view.totalPaddingTop + (view.layout.getLineTop(line) + view.layout.getLineBottom(line)) / 2f
    for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP))
      view.onTouchEvent(MotionEvent.obtain(0, 0, action, x, y, 0))
    Ui.step(3)
  }

  // ---- the backend stand-in, as the owner's other device or a test's check sees it ----

  fun token(email: String, password: String): String {
    val form = "client_id=tests&grant_type=password&username=${URLEncoder.encode(email, "UTF-8")}&password=$password"
    return call("POST", "syncup/v1/authorization/oauth/token", null, form, "application/x-www-form-urlencoded")
      .asJsonObject["access_token"].asString
  }

  fun call(method: String, path: String, token: String?, body: String? = null, type: String = "application/json"): com.google.gson.JsonElement {
    val request = HttpRequest.newBuilder(URI.create(BackendServer.baseUrl() + path))
      .method(method, if (body == null) HttpRequest.BodyPublishers.noBody() else HttpRequest.BodyPublishers.ofString(body))
      .header("Content-Type", type)
    token?.let { request.header("Authorization", "Bearer $it") }
    val response = HttpClient.newHttpClient().send(request.build(), HttpResponse.BodyHandlers.ofString())
    assertTrue("$method $path: ${response.statusCode()} ${response.body()}", response.statusCode() < 400)
    return JsonParser.parseString(response.body().ifEmpty { "{}" })
  }

  /** The trackers an account sees at the stand-in. */
  fun things(email: String, password: String): List<JsonObject> =
    call("GET", "syncup/v1/things", token(email, password)).asJsonArray.map { it.asJsonObject }
}
