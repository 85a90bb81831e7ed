package com.valsaro.fallbackloginsdk.view

import android.app.Activity
import android.app.Application
import android.net.Uri
import android.provider.Settings
import android.view.KeyEvent
import com.valsaro.exceptionhandlersdk.utils.AsdkContextProvider
import com.valsaro.nalactivitysdk.controller.NalControllerImpl
import com.valsaro.profilesdk.TestAndroidKeyStore
import com.valsaro.ras.model.UserInfo
import com.valsaro.ras.utils.RasPrefs
import java.net.HttpURLConnection
import java.net.URL
import org.junit.AfterClass
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubs.backend.BackendServer

/**
 * J4, fallback web login: the controller's fallback login opens the identity server's login page; the page's
 * redirect answers the caller. Under Robolectric the web view loads nothing, so the test posts the page's form
 * itself and hands the redirect it answers to the page's web client, as the web view would.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class FallbackLoginWebViewActivityTest {

  companion object {
    private const val EMAIL = "demo.account@tracker.example" // the account the backend stand-in holds
    private const val PASSWORD = "DEMO_PASSWORD"

    @BeforeClass @JvmStatic
    fun startBackend() {
      System.setProperty("identity.baseUrl", "http://127.0.0.1:${BackendServer.start(0)}/")
    }

    @AfterClass @JvmStatic
    fun stopBackend() = BackendServer.stop()
  }

  private fun open(host: Activity) =
    Robolectric.buildActivity(FallbackLoginWebViewActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()

  /** Submits the login form of [page] (its query rides along as the form's hidden fields); the page it answers. */
  private fun post(page: FallbackLoginWebViewActivity, fields: String): String {
    val loaded = Uri.parse(shadowOf(page.webView).lastLoadedUrl)
    val http = URL(loaded.buildUpon().clearQuery().build().toString()).openConnection() as HttpURLConnection
    http.requestMethod = "POST"
    http.doOutput = true
    http.outputStream.use { it.write((loaded.encodedQuery + "&" + fields).toByteArray()) }
    return http.inputStream.bufferedReader().readText()
  }

  /** The redirect an answered page leads to. */
  private fun redirectOf(html: String) = Regex("url=([^\"]+)\"").find(html)!!.groupValues[1].replace("&amp;", "&")

  @Test
  fun theLoginRedirectHandsTheCodeOrTheTokensBackAndCancelFails() {
    val host = Robolectric.buildActivity(Activity::class.java).setup().get()
    AsdkContextProvider.initializeContextIfNeeded(host.application) // as the sign-in SDK's start does
    TestAndroidKeyStore.install() // the page request is signed with a key the SDK keeps in the key store
    // A device that sets its clock and time zone automatically: the signature takes the device time.
    Settings.Global.putInt(host.contentResolver, Settings.Global.AUTO_TIME, 1)
    Settings.Global.putInt(host.contentResolver, Settings.Global.AUTO_TIME_ZONE, 1)
    RasPrefs.getInstance().writeString("com.valsaro.userId", "user-1") // the user signed in before
    val controller = NalControllerImpl(host, UserInfo.getInstance(host))

    val code = controller.fallbackLogin(EMAIL, "dat-token", true, hashMapOf()).test()
    val page = open(host)
    assertTrue(shadowOf(page.webView).lastLoadedUrl.contains("/web/login?response_type=code"))
    // A wrong password: the page shows its form again, without a redirect.
    assertTrue(post(page, "password=wrong").let { it.contains("wrong") && !it.contains("url=") })
    page.loginFlow.shouldOverrideUrlLoading(page.webView, redirectOf(post(page, "password=$PASSWORD")))
    code.assertValue { !it.authCode?.tmcSecurityCode.isNullOrEmpty() && it.authCode?.userId == "user-1" }
    assertTrue(page.isFinishing)

    // The access-token flow: the token page redirects with the tokens.
    val token = controller.fallbackLoginAccessToken(EMAIL, "dat-token", false, hashMapOf()).test()
    val tokenPage = open(host)
    assertTrue(shadowOf(tokenPage.webView).lastLoadedUrl.contains("/web/login?response_type=token"))
    tokenPage.loginFlow.shouldOverrideUrlLoading(tokenPage.webView, redirectOf(post(tokenPage, "password=$PASSWORD")))
    token.assertValue { !it.accessToken?.accessToken.isNullOrEmpty() && it.accessToken?.ssoSessionId != null }

    // The user cancels on the page: the identity server redirects with an OAuth error.
    val cancelled = controller.fallbackLogin(EMAIL, "dat-token", true, hashMapOf()).test()
    val page2 = open(host)
    page2.loginFlow.shouldOverrideUrlLoading(page2.webView, redirectOf(post(page2, "cancel=1")))
    cancelled.assertError { it.message == "access_denied" }
    assertTrue(page2.isFinishing)

    // The user leaves the page with back: the caller is told the user closed it.
    val closed = controller.fallbackLogin(EMAIL, "dat-token", true, hashMapOf()).test()
    val page3 = Robolectric.buildActivity(FallbackLoginWebViewActivity::class.java, shadowOf(host).nextStartedActivity).setup()
    page3.get().onBackPressed()
    page3.pause()
    closed.assertError { it.message == "User closed the UI" }

    // Back within the page's history, then the app goes to the background and returns: the login goes on.
    val later = controller.fallbackLogin(EMAIL, "dat-token", true, hashMapOf()).test()
    val page4 = Robolectric.buildActivity(FallbackLoginWebViewActivity::class.java, shadowOf(host).nextStartedActivity).setup()
    shadowOf(page4.get().webView).setCanGoBack(true) // the user followed a link on the page
    page4.get().onKeyDown(KeyEvent.KEYCODE_BACK, KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK))
    page4.pause().resume()
    page4.get().loginFlow.shouldOverrideUrlLoading(page4.get().webView, redirectOf(post(page4.get(), "password=$PASSWORD")))
    later.assertValue { !it.authCode?.tmcSecurityCode.isNullOrEmpty() }
  }
}
