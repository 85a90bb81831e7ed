package com.valsaro.signupsdk.view

import android.app.Activity
import android.app.Application
import android.net.Uri
import android.provider.Settings
import android.view.KeyEvent
import com.valsaro.exceptionhandlersdk.utils.AsdkContextProvider
import com.valsaro.nalactivitysdk.controller.NalControllerImpl
import com.valsaro.profilesdk.TestAndroidKeyStore
import com.valsaro.ras.model.UserInfo
import java.net.HttpURLConnection
import java.net.URL
import org.junit.AfterClass
import org.junit.Assert.assertEquals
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
 * J3, web sign-up: the controller's sign-up opens the identity server's sign-up page; the page's redirect answers
 * the caller. Under Robolectric the web view loads nothing, so the test posts the page's form itself and hands the
 * redirect it answers to the page's web client, as the web view would.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SignUpWebViewActivityTest {

  companion object {
    @BeforeClass @JvmStatic
    fun startBackend() {
      System.setProperty("identity.baseUrl", "http://127.0.0.1:${BackendServer.start(0)}/")
    }

    @AfterClass @JvmStatic
    fun stopBackend() = BackendServer.stop()
  }

  /** Starts a sign-up through the controller and opens the page the agent started. */
  private fun signUp(host: Activity, controller: NalControllerImpl) =
    controller.signUpAuthCode("new.user@example.com", "dat-token", true, hashMapOf()).test() to
      Robolectric.buildActivity(SignUpWebViewActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()

  /** Submits the sign-up form of [page] (its query rides along as the form's hidden fields); the page it answers. */
  private fun post(page: SignUpWebViewActivity, fields: String): String {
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
  fun theSignUpRedirectHandsTheCodeBackAndCancelOrAFailedPageFails() {
    val host = Robolectric.buildActivity(Activity::class.java).setup().get()
    AsdkContextProvider.initializeContextIfNeeded(host.application) // as the sign-in SDK's start does
    TestAndroidKeyStore.install() // the page request is signed with a key the SDK keeps in the key store
    // A device that sets its clock and time zone automatically: the signature takes the device time.
    Settings.Global.putInt(host.contentResolver, Settings.Global.AUTO_TIME, 1)
    Settings.Global.putInt(host.contentResolver, Settings.Global.AUTO_TIME_ZONE, 1)
    val controller = NalControllerImpl(host, UserInfo.getInstance(host))

    val (signedUp, page) = signUp(host, controller)
    assertTrue(shadowOf(page.webView).lastLoadedUrl.contains("/web/signup?"))
    assertEquals("dat-token", shadowOf(page.webView).lastAdditionalHttpHeaders["authorization"])
    val redirect = redirectOf(post(page, "password=long-enough-1&first_name=New&last_name=User"))
    page.signUpClient.shouldOverrideUrlLoading(page.webView, redirect)
    signedUp.assertValue { !it.authCode?.tmcSecurityCode.isNullOrEmpty() && it.authCode?.ssoSessionId != null }
    assertTrue(page.isFinishing)

    // The same e-mail again: the page refuses it and shows its form again, without a redirect.
    val (again, page2) = signUp(host, controller)
    val refused = post(page2, "password=long-enough-1")
    assertTrue(refused.contains("already exists") && !refused.contains("url="))
    // The user cancels on the page: the identity server redirects with an OAuth error.
    page2.signUpClient.shouldOverrideUrlLoading(page2.webView, redirectOf(post(page2, "cancel=1")))
    again.assertError { it.message == "access_denied" }
    assertTrue(page2.isFinishing)

    // The page itself fails to load.
    val (broken, page3) = signUp(host, controller)
    page3.signUpClient.onReceivedError(page3.webView, -2, "net::ERR_CONNECTION_REFUSED", "http://127.0.0.1:1/web/signup")
    broken.assertError { it.message!!.contains("net::ERR_CONNECTION_REFUSED") }
    assertTrue(page3.isFinishing)

    // Back within the page's history, then the app goes to the background and returns: the sign-up goes on.
    val later = controller.signUpAuthCode("later.user@example.com", "dat-token", true, hashMapOf()).test()
    val page4 = Robolectric.buildActivity(SignUpWebViewActivity::class.java, shadowOf(host).nextStartedActivity).setup()
    shadowOf(page4.get().webView).setCanGoBack(true) // the user followed a link on the page
    page4.get().onKeyDown(KeyEvent.KEYCODE_BACK, KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK))
    page4.pause().resume()
    // Its redirect also carries a parameter with no value.
    page4.get().signUpClient.shouldOverrideUrlLoading(page4.get().webView, redirectOf(post(page4.get(), "password=long-enough-1")) + "&remember")
    later.assertValue { !it.authCode?.tmcSecurityCode.isNullOrEmpty() }
  }
}
