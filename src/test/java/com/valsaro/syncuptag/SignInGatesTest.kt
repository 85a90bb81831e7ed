package com.valsaro.syncuptag

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import android.provider.Settings
import android.view.View
import android.webkit.WebView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import com.google.android.gms.common.internal.safeparcel.SafeParcelableSerializer
import com.google.firebase.dynamiclinks.internal.DynamicLinkData
import com.google.gson.JsonParser
import com.valsaro.nalactivitysdk.NALActivity
import com.valsaro.syncuptag.activity.LoginActivity
import com.valsaro.syncuptag.activity.MainActivity
import com.valsaro.syncuptag.activity.NoInternetActivity
import com.valsaro.syncuptag.fragment.AgeGateScreenFragment
import com.valsaro.syncuptag.fragment.InviteInquiryFragment
import com.valsaro.syncuptag.fragment.NoInviteFragment
import com.valsaro.syncuptag.fragment.RequestPermissionFragment
import com.valsaro.syncuptag.fragment.SprintUserScreenFragment
import com.valsaro.syncuptag.fragment.TagActivationFragment
import com.valsaro.syncuptag.fragment.TermsFragment
import com.valsaro.syncuptag.fragment.TourAnimationFragment
import com.valsaro.syncuptag.fragment.WelcomeScreenFragment
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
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
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLEncoder

/**
 * The gates between sign-in and the main screen, as a person meets them: the sign-in SDK's form, the age gate, the
 * terms, the permission screen, the welcome screen and the quick tour up to MainActivity; then the other ways
 * through them: under 18, declining the terms, an unsupported account, no internet, links with an IMEI or a code.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class SignInGatesTest {

  companion object {
    private const val DEMO = "demo.account@tracker.example"
    private const val DEMO_PASSWORD = "DEMO_PASSWORD"
    private var port = 0

    @BeforeClass @JvmStatic
    fun serve() { port = Ui.serve() }

    @AfterClass @JvmStatic
    fun stop() = Ui.stop()
  }

  private val app get() = RuntimeEnvironment.getApplication()

  /** Starts the app as the launcher does (or as a followed link opens it) and signs in on the SDK's form it opens. */
  private fun signIn(email: String, password: String, link: String? = null): LoginActivity {
    val launch = Intent(app, LoginActivity::class.java)
    // As the dynamic-links library hands a followed link to the app it opens.
    if (link != null) SafeParcelableSerializer.serializeToIntentExtra(DynamicLinkData(link, link, 0, 0L, null, null),
      launch, "com.google.firebase.dynamiclinks.DYNAMIC_LINK_DATA")
    return Ui.signIn(email, password, launch)
  }

  private fun screen(login: LoginActivity): Fragment? =
    (login.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment).childFragmentManager.primaryNavigationFragment

  /** Waits until the login graph shows a [type] screen; saves its screenshot as [name]. */
  private fun waitFor(login: LoginActivity, type: Class<*>, name: String): Fragment {
    Ui.step(100) { type.isInstance(screen(login)) && screen(login)!!.view?.isShown == true }
    val shown = screen(login)
    assertTrue("$name expected, shown: $shown ${Ui.texts(login)}", type.isInstance(shown))
    Ui.step(2)
    Ui.screenshot(login, name)
    println("$name: ${Ui.texts(login)}")
    return shown!!
  }

  /** On the terms screen: the page shows, the person scrolls to its end, ticks the box and accepts. */
  private fun acceptTerms(login: LoginActivity, name: String) {
    val terms = waitFor(login, TermsFragment::class.java, name)
    // Robolectric's WebView loads nothing: the host's part, the page-commit callback of the app's own client.
    val web = Ui.views(terms.requireView()).filterIsInstance<WebView>().single()
    shadowOf(web).webViewClient.onPageCommitVisible(web, web.url)
    Ui.step(2)
    Ui.tap(login, "Scroll to the end")
    Ui.tap(login, "I have read and accept these terms")
    Ui.tap(login, "Accept")
  }

  /** On the permission screen: location, then notifications, each allowed in the system's dialog. */
  private fun allowPermissions(login: LoginActivity, name: String) {
    waitFor(login, RequestPermissionFragment::class.java, name)
    Ui.tap(login, "Allow location")
    allow(login)
    Ui.tap(login, "Allow notifications")
    allow(login)
  }

  /** Plays the system's permission dialog: the person allows what the app last asked for. */
  private fun allow(activity: Activity) {
    val request = shadowOf(activity).lastRequestedPermission
    shadowOf(app).grantPermissions(*request.requestedPermissions)
    activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
      IntArray(request.requestedPermissions.size) { PackageManager.PERMISSION_GRANTED })
    Ui.step(3)
  }

  /** The dialog or sheet shown last, a window of its own: its texts, and a tap on one of them. */
  private fun dialogTexts(dialog: Dialog): List<String> =
    Ui.views(dialog.window!!.decorView).filter { it is TextView && it.isShown }.map { (it as TextView).text.toString() }

  private fun screenshot(dialog: Dialog, name: String) {
    val root = dialog.window!!.decorView
    val bitmap = android.graphics.Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), android.graphics.Bitmap.Config.ARGB_8888)
    root.draw(android.graphics.Canvas(bitmap))
    java.io.File("target/screens/$name.png").outputStream().use { bitmap.compress(android.graphics.Bitmap.CompressFormat.PNG, 100, it) }
  }

  private fun tapInDialog(dialog: Dialog, text: String) = Ui.tapIn(dialog.window!!.decorView, text)


  /** What the backend stand-in holds at [path] for the demo account. */
  private fun held(path: String): com.google.gson.JsonElement {
    val base = "http://127.0.0.1:$port/"
    val form = listOf("client_id" to "test", "grant_type" to "password", "username" to DEMO, "password" to DEMO_PASSWORD)
      .joinToString("&") { (k, v) -> "$k=${URLEncoder.encode(v, "UTF-8")}" }
    val token = (URL(base + "syncup/v1/authorization/oauth/token").openConnection() as HttpURLConnection).run {
      requestMethod = "POST"; doOutput = true
      setRequestProperty("Content-Type", "application/x-www-form-urlencoded")
      outputStream.use { it.write(form.toByteArray()) }
      JsonParser.parseString(inputStream.reader().readText()).asJsonObject["access_token"].asString
    }
    return (URL(base + path).openConnection() as HttpURLConnection).run {
      setRequestProperty("Authorization", "Bearer $token")
      JsonParser.parseString(inputStream.reader().readText())
    }
  }

  // Each sign-in runs in a sandbox of its own: the session it leaves in the SDK's singletons stays out of the others.
  @Test @Config(instrumentedPackages = ["gates.sandbox.demo"])
  fun demoAccountTapsThroughTheGatesToTheMainScreen() {
    val login = signIn(DEMO, DEMO_PASSWORD)

    waitFor(login, AgeGateScreenFragment::class.java, "gates-1-age-gate")
    Ui.tap(login, "I am 18 or older")

    acceptTerms(login, "gates-2-terms")
    allowPermissions(login, "gates-3-permission")
    val held = held("syncup/v2/users/full/current").asJsonObject["applicationProfile"].asJsonObject
    assertEquals(1, held["terms"].asJsonObject["version"].asInt)
    assertEquals(1, held["icn"].asJsonObject["version"].asInt)

    waitFor(login, WelcomeScreenFragment::class.java, "gates-4-welcome")
    Ui.tap(login, "Get started")

    waitFor(login, TourAnimationFragment::class.java, "gates-5-tour")
    for (page in 1..7) Ui.tap(login, "Next")
    Ui.screenshot(login, "gates-5-tour-last")
    assertTrue(Ui.texts(login).contains("Help and support"))
    Ui.tap(login, "Next")

    assertEquals(MainActivity::class.java.name, shadowOf(login).nextStartedActivity?.component?.className)
  }

  @Test @Config(instrumentedPackages = ["gates.sandbox.minor"])
  fun underEighteenIsAskedForAnInvite() {
    val login = signIn(DEMO, DEMO_PASSWORD)
    waitFor(login, AgeGateScreenFragment::class.java, "gates-minor-1")
    Ui.tap(login, "I am under 18")
    waitFor(login, InviteInquiryFragment::class.java, "gates-minor-2-invite")
    Ui.tap(login, "No, I don't have one")
    waitFor(login, NoInviteFragment::class.java, "gates-minor-3-no-invite")
  }

  @Test @Config(instrumentedPackages = ["gates.sandbox.decline"])
  fun decliningTheTermsSignsOut() {
    val login = signIn(DEMO, DEMO_PASSWORD)
    waitFor(login, AgeGateScreenFragment::class.java, "gates-decline-1")
    Ui.tap(login, "I am 18 or older")
    waitFor(login, TermsFragment::class.java, "gates-decline-2")
    Ui.tap(login, "Log out")
    val sheet = ShadowDialog.getLatestDialog()
    assertEquals(listOf("Log out", "Delete my account"), dialogTexts(sheet))
    screenshot(sheet, "gates-decline-3-sheet")
    tapInDialog(sheet, "Log out")
    Ui.step(40) { login.isFinishing }
    assertTrue(login.isFinishing)
    assertEquals(LoginActivity::class.java.name, shadowOf(login).nextStartedActivity?.component?.className)
  }

  @Test @Config(instrumentedPackages = ["gates.sandbox.decline.turned"])
  fun logoutSheetOutlivesTheScreenTurning() {
    val login = signIn(DEMO, DEMO_PASSWORD)
    waitFor(login, AgeGateScreenFragment::class.java, "gates-turned-1")
    Ui.tap(login, "I am 18 or older")
    waitFor(login, TermsFragment::class.java, "gates-turned-2")
    Ui.tap(login, "Log out")
    // The phone turns while the sheet is up: the system makes the screen and its sheet again.
    login.recreate()
    Ui.step(5)
    val sheet = ShadowDialog.getLatestDialog()
    val turned = generateSequence(sheet.context) { (it as? android.content.ContextWrapper)?.baseContext }
      .filterIsInstance<LoginActivity>().first()
    assertTrue(turned !== login)
    assertEquals(listOf("Log out", "Delete my account"), dialogTexts(sheet))
    tapInDialog(sheet, "Log out")
    Ui.step(40) { turned.isFinishing }
    assertTrue(turned.isFinishing)
    val started = generateSequence { shadowOf(app).nextStartedActivity }.map { it.component?.className }.toList()
    assertTrue("started: $started", LoginActivity::class.java.name in started)
  }

  @Test @Config(instrumentedPackages = ["gates.sandbox.unsupported"])
  fun unsupportedAccountSeesTheNotice() {
    val login = signIn("other.carrier@tracker.example", "OTHER_PASSWORD")
    waitFor(login, SprintUserScreenFragment::class.java, "gates-unsupported")
    // Back: the sign-in starts over and its form opens again.
    Ui.tap(login, "Go back")
    Ui.fillForm(login, "other.carrier@tracker.example", "OTHER_PASSWORD")
    waitFor(login, SprintUserScreenFragment::class.java, "gates-unsupported-again")
    // Another account: the app signs out and opens the sign-in form, where the demo account signs in and goes on.
    Ui.tap(login, "Sign in with another account")
    Ui.fillForm(login, DEMO, DEMO_PASSWORD)
    waitFor(login, AgeGateScreenFragment::class.java, "gates-unsupported-other-account")
    Ui.tap(login, "I am 18 or older")
    waitFor(login, TermsFragment::class.java, "gates-unsupported-terms")
  }

  @Test @Config(instrumentedPackages = ["gates.sandbox.unsupported.back"])
  fun unsupportedAccountGoesBackToOneForm() {
    val login = signIn("other.carrier@tracker.example", "OTHER_PASSWORD")
    waitFor(login, SprintUserScreenFragment::class.java, "gates-back-1-unsupported")
    // Back: the sign-in starts over with one form, where the demo account signs in and goes on.
    Ui.tap(login, "Go back")
    Ui.fillForm(login, DEMO, DEMO_PASSWORD)
    waitFor(login, AgeGateScreenFragment::class.java, "gates-back-2-age-gate")
    Ui.tap(login, "I am 18 or older")
    waitFor(login, TermsFragment::class.java, "gates-back-3-terms")
    // No second form behind it (the sign-in screen's earlier view, still subscribed, started one too).
    val started = generateSequence { shadowOf(app).nextStartedActivity }.map { it.component?.className }.toList()
    assertTrue("started after the form: $started", NALActivity::class.java.name !in started)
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
    Ui.tap(screen, "Open settings")
    assertEquals(Settings.ACTION_SETTINGS, shadowOf(screen).nextStartedActivity?.action)
    Ui.tap(screen, "Try again")
    assertEquals(LoginActivity::class.java.name, shadowOf(screen).nextStartedActivity?.component?.className)
    assertTrue(screen.isFinishing)
  }

  @Test @Config(instrumentedPackages = ["gates.sandbox.imei"])
  fun linkWithAnImeiOnboardsTheTracker() {
    val imei = "490154203237518"
    val login = signIn(DEMO, DEMO_PASSWORD, "https://tracker.example/onboard?imei=$imei")
    waitFor(login, AgeGateScreenFragment::class.java, "gates-imei-1")
    Ui.tap(login, "I am 18 or older")
    acceptTerms(login, "gates-imei-2")
    allowPermissions(login, "gates-imei-3")
    waitFor(login, TagActivationFragment::class.java, "gates-imei-4-activation")
    val things = held("syncup/v1/things").asJsonArray.map { it.asJsonObject }
    assertEquals(listOf(imei), things.map { it["currentDevice"].asJsonObject["hardwareId"].asString })
  }

  @Test @Config(instrumentedPackages = ["gates.sandbox.ac"])
  fun linkWithAnUnknownAccessCodeShowsTheStoredError() {
    val login = signIn(DEMO, DEMO_PASSWORD, "https://tracker.example/invite?ac=NOSUCH1")
    waitFor(login, AgeGateScreenFragment::class.java, "gates-ac-1")
    Ui.tap(login, "I am 18 or older")
    acceptTerms(login, "gates-ac-2")
    waitFor(login, RequestPermissionFragment::class.java, "gates-ac-3")
    val dialog = ShadowDialog.getLatestDialog()
    assertTrue(dialog.isShowing)
    screenshot(dialog, "gates-ac-4-dialog")
    assertEquals(listOf("Something went wrong", "Please try again later.", "Got it"), dialogTexts(dialog).filter { it.isNotEmpty() })
    tapInDialog(dialog, "Got it")
    assertTrue(!dialog.isShowing)
  }
}
