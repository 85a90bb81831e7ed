package com.valsaro.syncuptag

import android.content.Intent
import android.provider.Settings
import androidx.navigation.fragment.NavHostFragment
import com.valsaro.nalactivitysdk.NALActivity
import com.valsaro.profilesdk.TestAndroidKeyStore
import com.valsaro.syncuptag.activity.LoginActivity
import com.valsaro.syncuptag.fragment.AgeGateScreenFragment
import org.junit.AfterClass
import org.junit.Assert.assertTrue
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
import stubs.backend.BackendServer

/**
 * Sign-in as the app runs it: the launcher finds no session, the sign-in SDK opens its form, the demo account signs
 * in there, the platform token and the account's data are fetched and the app goes on to its terms step (the age
 * gate, as the demo account has accepted no terms yet).
 */
@RunWith(RobolectricTestRunner::class)
// A sandbox of its own: the session this sign-in leaves in the SDK's singletons stays out of the other tests.
@Config(instrumentedPackages = ["com.valsaro.nalactivitysdk"])
class SignInJobTest {

  companion object {
    private val settings = listOf("identity.baseUrl", "syncup.baseUrl").associateWith { System.getProperty(it) }

    @BeforeClass @JvmStatic
    fun serve() {
      NoNetwork.install()
      TestAndroidKeyStore.install()
      val url = "http://127.0.0.1:${BackendServer.start(0)}/"
      System.setProperty("identity.baseUrl", url)
      System.setProperty("syncup.baseUrl", url)
    }

    @AfterClass @JvmStatic
    fun stop() {
      BackendServer.stop()
      settings.forEach { (name, value) -> if (value == null) System.clearProperty(name) else System.setProperty(name, value) }
    }
  }

  /** The sign-in runs on background threads against the stand-in: real time between the main looper's steps. */
  private fun step(times: Int, until: () -> Boolean = { false }) {
    for (i in 0 until times) {
      if (until()) return
      Thread.sleep(200)
      shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(500))
    }
  }

  @Test
  fun signingInOnTheFormLeadsToTheTermsStep() {
    val app = RuntimeEnvironment.getApplication()
    Settings.Global.putInt(app.contentResolver, Settings.Global.AUTO_TIME, 1)
    Settings.Global.putInt(app.contentResolver, Settings.Global.AUTO_TIME_ZONE, 1)
    ManifestProviders.install(app)
    val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
    step(10)
    val next = shadowOf(login).nextStartedActivity ?: shadowOf(app).nextStartedActivity
    assertTrue("sign-in form opened: $next", next?.component?.className == NALActivity::class.java.name)

    val form = Robolectric.buildActivity(NALActivity::class.java, next).setup().get()
    step(4)
    form.userNameField.setText("demo.account@tracker.example")
    form.passwordField.setText("DEMO_PASSWORD")
    start.Ui.tap(form, "Sign in")
    step(30) { form.isFinishing }
    assertTrue("the form hands the sign-in back and closes", form.isFinishing)

    val host = login.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
    step(80) { host.childFragmentManager.primaryNavigationFragment is AgeGateScreenFragment }
    assertTrue("terms step: ${host.childFragmentManager.primaryNavigationFragment}",
      host.childFragmentManager.primaryNavigationFragment is AgeGateScreenFragment)
  }
}
