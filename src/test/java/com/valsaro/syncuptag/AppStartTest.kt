/*
 * Boots the app offline under Robolectric and walks one path: the Application's injected members,
 * the activity the manifest's launcher intent resolves to, and then LoginActivity built through
 * setup(). After the main looper drains, the test looks up the fragment that the nav host shows.
 */
package com.valsaro.syncuptag

import android.content.Intent
import android.os.Looper
import androidx.navigation.fragment.NavHostFragment
import com.valsaro.syncuptag.activity.LoginActivity
import com.valsaro.syncuptag.fragment.SplashFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import start.ManifestProviders
import start.NoNetwork

/**
 * The app starts: the manifest's MainApplication injects itself through its Dagger component, the launcher activity
 * (LoginActivity) opens injected, and its first screen (SplashFragment, the login graph's start) is injected and shown.
 */
@RunWith(RobolectricTestRunner::class)
class AppStartTest {

  companion object {
    /**
     * Runs once, before any test in this class builds the app's activities.
     */
    @BeforeClass @JvmStatic
    fun offline() = NoNetwork.install()
  }

  @Test
  fun appStartsAndShowsItsFirstScreen() {
    val app = RuntimeEnvironment.getApplication() as MainApplication
    assertNotNull(app.androidInjector)
    assertNotNull(app.analytics)
    ManifestProviders.install(app)

    val launch = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.packageName)
    // first() throws if no activity answers the launcher intent, so the test fails here before the
    // comparison.
    val launcher = app.packageManager.queryIntentActivities(launch, 0).first().activityInfo.name
    assertEquals(LoginActivity::class.java.name, launcher)

    val activity = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
    // Idling runs the work posted during setup, so the nav host has committed its start screen
    // before it is looked up.
    shadowOf(Looper.getMainLooper()).idle()
    assertNotNull(activity.sdkAnalytics)
    assertNotNull(activity.viewModelProviderFactory)

    val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
    // This is null when nothing is shown yet; the check below then fails and prints it.
    val first = host.childFragmentManager.primaryNavigationFragment
    assertTrue("first screen: $first", first is SplashFragment)
    // assertTrue gives the compiler no smart cast, so this cast narrows the type for the checks
    // that follow.
    first as SplashFragment
    assertNotNull(first.serviceProvider)
    assertTrue(first.isResumed)
    assertTrue(first.requireView().isShown)
  }
}
