package com.valsaro.nalactivitysdk

import android.app.Activity
import android.app.Application
import android.net.Uri
import android.provider.Settings
import com.valsaro.asdk.AsdkImpl
import com.valsaro.commonssdk.models.AccessTokenResponse
import com.valsaro.commonssdk.models.RunTimeVariables
import com.valsaro.environmentsdk.Environment
import com.valsaro.ras.model.UserInfo
import com.valsaro.ras.sdk.AgentObservableInterface
import com.valsaro.fallbackloginsdk.view.FallbackLoginWebViewActivity
import com.valsaro.networkhandler.operations.NetworkCallable
import com.valsaro.popsigning.CryptoUtils
import com.valsaro.popsigning.RsaKeyPairHelper
import com.valsaro.signupsdk.view.SignUpWebViewActivity
import com.valsaro.syncuptag.R
import forgotpassword.ForgotPasswordWebViewActivity
import io.reactivex.observers.TestObserver
import java.net.HttpURLConnection
import java.net.URL
import java.util.UUID
import java.util.concurrent.CopyOnWriteArrayList
import okhttp3.OkHttpClient
import okio.Buffer
import org.json.JSONObject
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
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
import start.Ui
import stubs.backend.BackendServer

/**
 * The sign-in SDK's form (NALActivity, driven by LoginViewModel) as the SDK opens it when the app asks for a token
 * and no session is stored: native sign-in with the form's checks (J2), sign-up (J3), sign-in on the web page (J4) and
 * forgot password, each by the form's texts against the backend stand-in. The web pages load nothing under
 * Robolectric: the test submits a page's form itself and hands its redirect to the page's web client, as the web view
 * would.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class, instrumentedPackages = ["signin.sandbox.form"])
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class SignInFormJobsTest {

  companion object {
    private const val EMAIL = "demo.account@tracker.example" // the account the backend stand-in holds
    private const val PASSWORD = "DEMO_PASSWORD"
    private var port = 0

    @BeforeClass @JvmStatic
    fun serve() {
      port = Ui.serve()
    }

    @AfterClass @JvmStatic
    fun stop() = Ui.stop()
  }

  private val params get() = hashMapOf("client_id" to "syncup-test")

  @Before
  fun setUp() {
    // A device on automatic date and time: the SDK then stamps its requests with the device clock.
    val resolver = RuntimeEnvironment.getApplication().contentResolver
    Settings.Global.putInt(resolver, Settings.Global.AUTO_TIME, 1)
    Settings.Global.putInt(resolver, Settings.Global.AUTO_TIME_ZONE, 1)
    AsdkImpl.initializeWithFlags(RuntimeEnvironment.getApplication(), Environment.STAGING2, UUID.randomUUID().toString(),
      params, false, false)
    // A device nobody signed in on yet (the SDK keeps its state in process-wide singletons).
    AsdkImpl.clearAllSessionData(true)
    RunTimeVariables.getInstance().isNotMeUser = false
    UserInfo.refresh()
  }

  /** The app asks the SDK for a token; the SDK opens its form, returned with the caller's waiting observer. */
  private fun openForm(): Pair<NALActivity, TestObserver<AccessTokenResponse>> {
    val observer = AsdkImpl.instance.requestAccessToken(RuntimeEnvironment.getApplication(), params).test()
    return startedForm() to observer
  }

  /** The form the SDK opens when the session is over but the device knows who signed in last. */
  private fun openFormAgain(): Pair<NALActivity, TestObserver<AccessTokenResponse>> {
    val observer = AsdkImpl.instance.launchNalLogin<AccessTokenResponse>(RuntimeEnvironment.getApplication(), params, false).test()
    return startedForm() to observer
  }

  private fun startedForm(): NALActivity {
    val intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
    assertEquals(NALActivity::class.java.name, intent.component!!.className)
    val form = Robolectric.buildActivity(NALActivity::class.java, intent).setup().get()
    Ui.step(3)
    return form
  }

  private fun NALActivity.type(user: String?, password: String) {
    if (user != null) userNameField.setText(user)
    passwordField.setText(password)
  }

  /** The screen the form started, built from its intent. */
  private fun <T : Activity> NALActivity.opened(type: Class<T>): T {
    Ui.step(40) { shadowOf(this).peekNextStartedActivity() != null }
    val intent = shadowOf(this).nextStartedActivity ?: error("nothing opened; the form shows ${Ui.texts(this)}")
    assertEquals(type.name, intent.component!!.className)
    return Robolectric.buildActivity(type, intent).setup().get()
  }

  /** Submits the form of the web page loaded at [pageUrl] (its query rides along as hidden fields); the page it answers. */
  private fun post(pageUrl: String, fields: String): String {
    val loaded = Uri.parse(pageUrl)
    val http = URL(loaded.buildUpon().clearQuery().build().toString()).openConnection() as HttpURLConnection
    http.requestMethod = "POST"
    http.doOutput = true
    http.outputStream.use { it.write((loaded.encodedQuery + "&" + fields).toByteArray()) }
    return http.inputStream.bufferedReader().readText()
  }

  /** The redirect an answered page leads to. */
  private fun redirectOf(html: String) = Regex("url=([^\"]+)\"").find(html)!!.groupValues[1].replace("&amp;", "&")

  private fun NALActivity.delivered(observer: TestObserver<AccessTokenResponse>) {
    Ui.step(60) { observer.valueCount() > 0 || observer.errorCount() > 0 }
    assertEquals("the form shows ${Ui.texts(this)}", 1, observer.valueCount())
    observer.assertValue { !it.accessToken?.accessToken.isNullOrEmpty() }
  }

  /** Whether the stand-in's web login page takes these credentials. */
  private fun webLoginTakes(email: String, password: String) =
    post("http://127.0.0.1:$port/web/login?response_type=token&redirect_uri=https%3A%2F%2Flocalhost",
      "login_hint=${Uri.encode(email)}&password=${Uri.encode(password)}").contains("url=https://localhost?access_token=")

  @Test
  fun signIn_refusesAShortOrWrongPassword_thenSignsInAndTheNextFormKnowsTheUser() {
    val (form, observer) = openForm()
    Ui.screenshot(form, "nal-form")
    val shown = Ui.texts(form)
    listOf("Sign in to your account", "Sign in", "Forgot password", "Create an account", "Sign in on the web page")
      .forEach { assertTrue("$it on $shown", it in shown) }

    form.type(EMAIL, "abcd")
    Ui.tap(form, "Sign in")
    assertTrue(Ui.texts(form).toString(), form.getString(R.string.nal_invalid_credentials) in Ui.texts(form))

    form.type(EMAIL, "not-the-password")
    Ui.tap(form, "Sign in")
    Ui.step(40) { form.errorView.text.contains("wrong") }
    assertTrue(Ui.texts(form).toString(), "The user name or password is wrong" in Ui.texts(form))
    assertFalse(form.isFinishing)
    observer.assertNoValues()

    form.type(EMAIL, PASSWORD)
    Ui.tap(form, "Sign in")
    form.delivered(observer)
    assertTrue(form.isFinishing)

    // The device now knows who signed in: the next form (the session is over) is set up for that user.
    val (known, again) = openFormAgain()
    Ui.screenshot(known, "nal-form-known-user")
    assertEquals(EMAIL, known.userNameField.text.toString())
    assertFalse(known.userNameField.isEnabled)
    assertTrue(Ui.texts(known).toString(), "Not me?" in Ui.texts(known))
    again.assertNotTerminated()
  }

  @Test
  fun signUp_createsTheAccountOnTheSignUpPage() {
    val (form, observer) = openForm()
    form.type("new.person@tracker.example", "first-pass-1")
    Ui.tap(form, "Create an account")
    val page = form.opened(SignUpWebViewActivity::class.java)
    val url = shadowOf(page.webView).lastLoadedUrl
    assertTrue(url, url.contains("/web/signup?") && url.contains("login_hint=new.person"))
    page.signUpClient.shouldOverrideUrlLoading(page.webView,
      redirectOf(post(url, "password=long-enough-1&first_name=New&last_name=Person")))
    form.delivered(observer)
    assertTrue(webLoginTakes("new.person@tracker.example", "long-enough-1"))
  }

  @Test
  fun webLogin_aKnownUserSwitchesToSomeoneElseAndSignsInOnTheWebPage() {
    val (first, signedIn) = openForm()
    first.type(EMAIL, PASSWORD)
    Ui.tap(first, "Sign in")
    first.delivered(signedIn)

    // Later, on the form for the known user, someone else signs in on the identity server's web page.
    val (form, observer) = openFormAgain()
    Ui.tap(form, "Not me?")
    assertTrue(form.userNameField.isEnabled)
    form.type(EMAIL, "")
    Ui.tap(form, "Sign in on the web page")
    val page = form.opened(FallbackLoginWebViewActivity::class.java)
    val url = shadowOf(page.webView).lastLoadedUrl
    assertTrue(url, url.contains("/web/login?response_type=token"))
    page.loginFlow.shouldOverrideUrlLoading(page.webView, redirectOf(post(url, "password=$PASSWORD")))
    form.delivered(observer)
    assertTrue(form.isFinishing)
  }

  @Test
  fun agentAuthCode_carriesTheSessionTheServerOpened() {
    val codes = AgentObservableInterface.getAuthCode(params, EMAIL, PASSWORD).test()
    Ui.step(60) { codes.valueCount() > 0 }
    val code = codes.values()[0]!!.authCode!!
    assertEquals(listOf(EMAIL, "200"), listOf(code.userId, code.statusCode))
    assertTrue(code.toString(), !code.code.isNullOrEmpty() && !code.ssoSessionId.isNullOrEmpty())
  }

  @Test
  fun signIn_sendsTheDeviceAttributesEncipheredForTheServer() {
    // The DAT token requests as they leave for the stand-in (the SDK's calls share one OkHttp client).
    val sent = CopyOnWriteArrayList<JSONObject>()
    val client = NetworkCallable::class.java.getDeclaredField("client").apply { isAccessible = true }
    val shared = client.get(null) as OkHttpClient
    client.set(null, shared.newBuilder().addInterceptor { chain ->
      val request = chain.request()
      if (request.url.encodedPath.endsWith("dat/v2/token")) sent += JSONObject(Buffer().also { request.body!!.writeTo(it) }.readUtf8())
      chain.proceed(request)
    }.build())
    try {
      val (form, observer) = openForm()
      form.type(EMAIL, PASSWORD)
      Ui.tap(form, "Sign in")
      form.delivered(observer)
    } finally {
      client.set(null, shared)
    }
    // The stand-in deciphers each with its DH key for the device: the attributes, the device's PoP signing key among them.
    val server = BackendServer::class.java.getDeclaredField("running").apply { isAccessible = true }.get(null)
    val store = server.javaClass.getDeclaredField("store").apply { isAccessible = true }.get(server)
    val decrypt = Class.forName("stubs.backend.IdentityRoutes")
      .getDeclaredMethod("decrypt", store.javaClass, String::class.java, String::class.java).apply { isAccessible = true }
    val signingKey = CryptoUtils.toPublicKeyPem(RsaKeyPairHelper.getDevicePublicKey())
    assertFalse(sent.isEmpty())
    sent.forEach {
      val attributes = decrypt.invoke(null, store, it.getString("Device_PK"), it.getString("Device_Attributes")) as String?
      assertEquals(it.toString(), signingKey, attributes?.let { json -> JSONObject(json).getString("Pop_Signing_Key") })
    }
  }

  @Test
  fun forgotPassword_resetsThePasswordOnItsPageAndSignsIn() {
    val (form, observer) = openForm()
    form.type(EMAIL, "")
    Ui.tap(form, "Forgot password")
    val page = form.opened(ForgotPasswordWebViewActivity::class.java)
    Ui.screenshot(page, "forgot-password")
    assertTrue(Ui.texts(page).toString(), "Reset your password" in Ui.texts(page))
    val url = shadowOf(page.webView).lastLoadedUrl
    assertTrue(url, url.contains("flow=forgotpassword") && url.contains("login_hint="))
    // The page refuses a short password and shows its form again, then takes a new one.
    assertTrue(post(url, "password=short").contains("8 characters"))
    page.navigator.shouldOverrideUrlLoading(page.webView, redirectOf(post(url, "password=Reset-pass-1")))
    form.delivered(observer)
    assertTrue(page.isFinishing)
    assertTrue(webLoginTakes(EMAIL, "Reset-pass-1"))
    assertFalse(webLoginTakes(EMAIL, PASSWORD))
    post(url, "password=$PASSWORD") // the other tests sign in with the account's first password
  }
}
