package com.valsaro.syncuptag

import android.provider.Settings
import android.widget.ImageView
import androidx.navigation.fragment.NavHostFragment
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
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import start.ManifestProviders
import start.Ui

/**
 * Sign-in as the app runs it: the launcher finds no session, the sign-in SDK opens its form, the demo account signs
 * in there, the platform token and the account's data are fetched and the app goes on to its terms step (the age
 * gate, as the demo account has accepted no terms yet).
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
// A sandbox of its own: the session this sign-in leaves in the SDK's singletons stays out of the other tests.
@Config(instrumentedPackages = ["signin.sandbox.job"])
class SignInJobTest {

  companion object {
    @BeforeClass @JvmStatic
    fun serve() { Ui.serve() }

    @AfterClass @JvmStatic
    fun stop() = Ui.stop()
  }

  @Test
  fun signingInOnTheFormLeadsToTheTermsStep() {
    // The launcher opens on the splash, which shows the app's picture until the sign-in form opens.
    val app = RuntimeEnvironment.getApplication()
    Settings.Global.putInt(app.contentResolver, Settings.Global.AUTO_TIME, 1)
    Settings.Global.putInt(app.contentResolver, Settings.Global.AUTO_TIME_ZONE, 1)
    ManifestProviders.install(app)
    val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
    val picture = login.findViewById<ImageView>(R.id.topImageView)!!
    Ui.step(3) { picture.isShown && picture.width > 0 && picture.height > 0 }
    Ui.screenshot(login, "splash")
    assertTrue("splash picture ${picture.width}x${picture.height}", picture.isShown && picture.height > 0 && picture.drawable != null)
    Ui.fillForm(login, "demo.account@tracker.example", "DEMO_PASSWORD")
    val host = login.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
    Ui.step(160) { host.childFragmentManager.primaryNavigationFragment is AgeGateScreenFragment }
    assertTrue("terms step: ${host.childFragmentManager.primaryNavigationFragment}",
      host.childFragmentManager.primaryNavigationFragment is AgeGateScreenFragment)
  }
}
