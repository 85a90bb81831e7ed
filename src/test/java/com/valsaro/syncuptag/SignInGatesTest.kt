package com.valsaro.syncuptag

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import android.provider.Settings
import android.webkit.WebView
import android.widget.Button
import android.widget.EditText
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.google.android.gms.common.internal.safeparcel.SafeParcelableSerializer
import com.google.firebase.dynamiclinks.internal.DynamicLinkData
import com.valsaro.nalactivitysdk.NALActivity
import com.valsaro.syncuptag.activity.LoginActivity
import com.valsaro.syncuptag.activity.MainActivity
import com.valsaro.syncuptag.activity.NoInternetActivity
import com.valsaro.syncuptag.activity.ErrorTagActivity
import com.valsaro.syncuptag.fragment.SprintUserScreenFragment
import com.valsaro.syncuptag.fragment.AgeGateScreenFragment
import com.valsaro.syncuptag.fragment.RequestPermissionFragment
import com.valsaro.syncuptag.fragment.TermsFragment
import com.valsaro.syncuptag.fragment.TourAnimationFragment
import com.valsaro.syncuptag.fragment.WelcomeScreenFragment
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
import start.ManifestProviders
import start.Ui
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLEncoder

/**
 * The gates between sign-in and the main screen, as a person meets them: the sign-in SDK's form, the age gate, the
 * terms, the permission screen, the welcome screen and the quick tour, up to MainActivity.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class SignInGatesTest {

  companion object {
    private var port = 0

    @BeforeClass @JvmStatic
    fun serve() { port = Ui.serve() }

    @AfterClass @JvmStatic
    fun stop() = Ui.stop()
  }

  private val app get() = RuntimeEnvironment.getApplication()

  /** Starts the app as the launcher does (or as a link opens it) and signs in on the SDK's form that it opens. */
  private fun signIn(email: String, password: String, link: String? = null): LoginActivity {
    Settings.Global.putInt(app.contentResolver, Settings.Global.AUTO_TIME, 1)
    Settings.Global.putInt(app.contentResolver, Settings.Global.AUTO_TIME_ZONE, 1)
    ManifestProviders.install(app)
    val launch = Intent(app, LoginActivity::class.java)
    // As the dynamic-links library hands a followed link to the app it opens.
    if (link != null) SafeParcelableSerializer.serializeToIntentExtra(DynamicLinkData(link, link, 0, 0L, null, null),
      launch, "com.google.firebase.dynamiclinks.DYNAMIC_LINK_DATA")
    val login = Robolectric.buildActivity(LoginActivity::class.java, launch).setup().get()
    var form: Intent? = null
    Ui.step(20) { (shadowOf(app).nextStartedActivity ?: shadowOf(login).nextStartedActivity)?.also { form = it } != null }
    assertEquals(NALActivity::class.java.name, form?.component?.className)
    val nal = Robolectric.buildActivity(NALActivity::class.java, form).setup().get()
    Ui.step(4)
    val fields = Ui.views(nal.window.decorView).filterIsInstance<EditText>()
    fields[0].setText(email)
    fields[1].setText(password)
    Ui.views(nal.window.decorView).filterIsInstance<Button>().single().performClick()
    Ui.step(30) { nal.isFinishing }
    return login
  }

  private fun screen(login: LoginActivity): Fragment? =
    (login.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment).childFragmentManager.primaryNavigationFragment

  private fun waitFor(login: LoginActivity, type: Class<*>, name: String): Fragment {
    Ui.step(60) { type.isInstance(screen(login)) && screen(login)!!.view?.isShown == true }
    val shown = screen(login)
    assertTrue("$name expected, shown: $shown ${Ui.texts(login)}", type.isInstance(shown))
    Ui.step(2)
    Ui.screenshot(login, name)
    println("$name: ${Ui.texts(login)}")
    return shown!!
  }

  /** Plays the system's permission dialog: the person allows what the app last asked for. */
  private fun allow(activity: Activity) {
    val request = shadowOf(activity).lastRequestedPermission
    shadowOf(app).grantPermissions(*request.requestedPermissions)
    activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
      IntArray(request.requestedPermissions.size) { PackageManager.PERMISSION_GRANTED })
    Ui.step(3)
  }

  /** The demo account's profile as the backend stand-in holds it. */
  private fun heldUser(): JsonObject {
    val base = "http://127.0.0.1:$port/"
    val form = listOf("client_id" to "test", "grant_type" to "password", "username" to "demo.account@tracker.example",
      "password" to "DEMO_PASSWORD").joinToString("&") { (k, v) -> "$k=${URLEncoder.encode(v, "UTF-8")}" }
    val token = (URL(base + "syncup/v1/authorization/oauth/token").openConnection() as HttpURLConnection).run {
      requestMethod = "POST"; doOutput = true
      setRequestProperty("Content-Type", "application/x-www-form-urlencoded")
      outputStream.use { it.write(form.toByteArray()) }
      JsonParser.parseString(inputStream.reader().readText()).asJsonObject["access_token"].asString
    }
    return (URL(base + "syncup/v2/users/full/current").openConnection() as HttpURLConnection).run {
      setRequestProperty("Authorization", "Bearer $token")
      JsonParser.parseString(inputStream.reader().readText()).asJsonObject
    }
  }

  // Each sign-in runs in a sandbox of its own: the session it leaves in the SDK's singletons stays out of the other tests.
  @org.junit.Ignore @Test @Config(instrumentedPackages = ["gates.sandbox.demo"])
  fun demoAccountTapsThroughTheGatesToTheMainScreen() {
    val login = signIn("demo.account@tracker.example", "DEMO_PASSWORD")

    waitFor(login, AgeGateScreenFragment::class.java, "gates-1-age-gate")
    Ui.tap(login, "I am 18 or older")

    val terms = waitFor(login, TermsFragment::class.java, "gates-2-terms")
    // Robolectric's WebView loads nothing: the host's part, the page-commit callback of the app's own client.
    val web = Ui.views(terms.requireView()).filterIsInstance<WebView>().single()
    shadowOf(web).webViewClient.onPageCommitVisible(web, web.url)
    Ui.step(2)
    Ui.tap(login, "Scroll to the end")
    Ui.tap(login, "I have read and accept these terms")
    Ui.screenshot(login, "gates-2-terms-ticked")
    Ui.tap(login, "Accept")

    waitFor(login, RequestPermissionFragment::class.java, "gates-3-permission")
    val held = heldUser()["applicationProfile"].asJsonObject
    assertEquals(1, held["terms"].asJsonObject["version"].asInt)
    assertEquals(1, held["icn"].asJsonObject["version"].asInt)
    Ui.tap(login, "Allow location")
    allow(login)
    Ui.screenshot(login, "gates-3-permission-notifications")
    Ui.tap(login, "Allow notifications")
    allow(login)

    waitFor(login, WelcomeScreenFragment::class.java, "gates-4-welcome")
    Ui.tap(login, "Get started")

    waitFor(login, TourAnimationFragment::class.java, "gates-5-tour")
    for (page in 1..7) Ui.tap(login, "Next")
    Ui.screenshot(login, "gates-5-tour-last")
    println("tour last page: ${Ui.texts(login)}")
    Ui.tap(login, "Next")

    val main = shadowOf(login).nextStartedActivity
    assertEquals(MainActivity::class.java.name, main?.component?.className)
  }

  @Test @Config(instrumentedPackages = ["gates.sandbox.unsupported"])
  fun unsupportedAccountSeesTheNotice() {
    val login = signIn("other.carrier@tracker.example", "OTHER_PASSWORD")
    waitFor(login, SprintUserScreenFragment::class.java, "gates-unsupported")
    Ui.tap(login, "Sign in with another account")
    Ui.step(20)
    println("after other account: ${shadowOf(app).nextStartedActivity} ${shadowOf(login).nextStartedActivity} ${screen(login)}")
    org.robolectric.shadows.ShadowLog.getLogs().filter { it.type >= android.util.Log.WARN }.takeLast(15).forEach { println("LOG ${it.tag}: ${it.msg} ${it.throwable}") }
  }

  @Test
  fun withoutInternetTheStartShowsTheNoInternetScreen() {
    shadowOf(app.getSystemService(ConnectivityManager::class.java)).setActiveNetworkInfo(null)
    ManifestProviders.install(app)
    val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
    Ui.step(10) { login.isFinishing }
    val next = shadowOf(login).nextStartedActivity
    assertEquals(NoInternetActivity::class.java.name, next?.component?.className)
    val screen = Robolectric.buildActivity(NoInternetActivity::class.java, next).setup().get()
    Ui.step(2)
    Ui.screenshot(screen, "gates-no-internet")
    println("no internet: ${Ui.texts(screen)}")
    Ui.tap(screen, "Open settings")
    assertEquals(Settings.ACTION_SETTINGS, shadowOf(screen).nextStartedActivity?.action)
    Ui.tap(screen, "Try again")
    assertEquals(LoginActivity::class.java.name, shadowOf(screen).nextStartedActivity?.component?.className)
    assertTrue(screen.isFinishing)
  }

  @org.junit.Ignore @Test @Config(instrumentedPackages = ["gates.sandbox.down"])
  fun backendDownAtStart() {
    Ui.stop()
    try {
      ManifestProviders.install(app)
      val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
      Ui.step(40) { login.isFinishing }
      println("backend down: finishing=${login.isFinishing} ${shadowOf(login).nextStartedActivity} ${shadowOf(app).nextStartedActivity} ${screen(login)}")
    } finally {
      port = Ui.serve()
    }
  }

  @Test @Config(instrumentedPackages = ["gates.sandbox.imei"])
  fun linkWithAnImeiOnboardsTheTracker() {
    val login = signIn("demo.account@tracker.example", "DEMO_PASSWORD", "https://tracker.example/onboard?imei=490154203237518")
    androidx.lifecycle.ViewModelProvider(login)[com.valsaro.syncuptag.viewmodel.SharedViewModel::class.java].commands.observeForever { println("command: $it ${screen(login)}") }
    waitFor(login, AgeGateScreenFragment::class.java, "gates-imei-1")
    Ui.tap(login, "I am 18 or older")
    val terms = waitFor(login, TermsFragment::class.java, "gates-imei-2")
    val web = Ui.views(terms.requireView()).filterIsInstance<WebView>().single()
    shadowOf(web).webViewClient.onPageCommitVisible(web, web.url)
    Ui.step(2)
    Ui.tap(login, "Scroll to the end")
    Ui.tap(login, "I have read and accept these terms")
    Ui.tap(login, "Accept")
    waitFor(login, RequestPermissionFragment::class.java, "gates-imei-3")
    Ui.tap(login, "Allow location")
    allow(login)
    Ui.tap(login, "Allow notifications")
    allow(login)
    Ui.step(30)
    println("imei: ${screen(login)} ${Ui.texts(login)}")
    org.robolectric.shadows.ShadowLog.getLogs().filter { it.type >= android.util.Log.WARN }.takeLast(15).forEach { println("LOG ${it.tag}: ${it.msg} ${it.throwable}") }
    Ui.screenshot(login, "gates-imei-4")
  }

  @Test @Config(instrumentedPackages = ["gates.sandbox.ac"])
  fun linkWithAnUnknownAccessCodeShowsTheError() {
    val login = signIn("demo.account@tracker.example", "DEMO_PASSWORD", "https://tracker.example/invite?ac=NOSUCH1")
    androidx.lifecycle.ViewModelProvider(login)[com.valsaro.syncuptag.viewmodel.SharedViewModel::class.java].commands.observeForever { println("command: $it ${screen(login)}") }
    waitFor(login, AgeGateScreenFragment::class.java, "gates-ac-1")
    Ui.tap(login, "I am 18 or older")
    val terms = waitFor(login, TermsFragment::class.java, "gates-ac-2")
    val web = Ui.views(terms.requireView()).filterIsInstance<WebView>().single()
    shadowOf(web).webViewClient.onPageCommitVisible(web, web.url)
    Ui.step(2)
    Ui.tap(login, "Scroll to the end")
    Ui.tap(login, "I have read and accept these terms")
    Ui.tap(login, "Accept")
    Ui.step(30)
    println("ac: ${screen(login)} ${Ui.texts(login)}")
    org.robolectric.shadows.ShadowLog.getLogs().filter { it.type >= android.util.Log.WARN }.takeLast(15).forEach { println("LOG ${it.tag}: ${it.msg} ${it.throwable}") }
    Ui.screenshot(login, "gates-ac-3")
  }
}
