package com.valsaro.syncuptag

import androidx.navigation.fragment.NavHostFragment
import com.valsaro.syncuptag.fragment.AgeGateScreenFragment
import org.junit.AfterClass
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import start.Ui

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
    @BeforeClass @JvmStatic
    fun serve() { Ui.serve() }

    @AfterClass @JvmStatic
    fun stop() = Ui.stop()
  }

  @Test
  fun signingInOnTheFormLeadsToTheTermsStep() {
    val login = Ui.signIn()
    val host = login.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
    Ui.step(160) { host.childFragmentManager.primaryNavigationFragment is AgeGateScreenFragment }
    assertTrue("terms step: ${host.childFragmentManager.primaryNavigationFragment}",
      host.childFragmentManager.primaryNavigationFragment is AgeGateScreenFragment)
  }
}
