package com.valsaro.syncuptag

import android.Manifest
import android.content.pm.PackageManager
import android.provider.Settings
import android.webkit.WebView
import app.prefs.SharedPreferenceStore
import app.prefs.TrackerPrefs
import com.google.gson.Gson
import com.pelvimex.sync_up_mobile_sdk.platformprovider.model.v2.User
import com.valsaro.syncuptag.OnboardUi.OWNER
import com.valsaro.syncuptag.OnboardUi.OWNER_PASSWORD
import com.valsaro.syncuptag.OnboardUi.awaitScreen
import com.valsaro.syncuptag.OnboardUi.plus
import com.valsaro.syncuptag.OnboardUi.signInToMap
import com.valsaro.syncuptag.OnboardUi.type
import com.valsaro.syncuptag.fragment.ScanFragment
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast
import start.Ui

/**
 * Adding a tracker as its owner, from the map's "+": the set-up choice, the add-tracker screen, then the tracker's box
 * QR code scanned or its numbers typed, to the activation screen and the choice of what the tracker is attached to;
 * and the error screens for a number the platform refuses and for a tracker the account already holds.
 */
@RunWith(RobolectricTestRunner::class)
// A sandbox of its own: the sign-in SDK keeps this account's session in its singletons.
@Config(instrumentedPackages = ["com.valsaro.nalactivitysdk", "onboard.sandbox.owner"])
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AddTrackerJobTest {

  companion object {
    @BeforeClass @JvmStatic fun serve() { Ui.serve() }
    @AfterClass @JvmStatic fun stop() = Ui.stop()
  }

  private fun openAddTracker(camera: Boolean = true): com.valsaro.syncuptag.activity.MainActivity {
    val main = signInToMap(OWNER, OWNER_PASSWORD, camera)
    plus(main)
    awaitScreen(main, "DeviceSetupModeFragment")
    Ui.tap(main, "I have my\ntracker")
    awaitScreen(main, "AddDeviceFragment")
    return main
  }

  /** "Enter the numbers instead": the tracker's IMEI and the last 4 digits of its SIM typed, then "Add tracker". */
  private fun enterNumbers(main: com.valsaro.syncuptag.activity.MainActivity, imei: String) {
    Ui.tap(main, "Enter the numbers instead")
    awaitScreen(main, "OnBoardingTabFragment")
    Ui.step(5)
    type(main, "IMEI (15 digits)", imei)
    Ui.tap(main, "Next")
    type(main, "Last 4 digits", "4321")
    Ui.tap(main, "Add tracker")
  }

  private fun imeiOnStandIn(imei: String) = OnboardUi.things(OWNER, OWNER_PASSWORD).any { it["currentDevice"].asJsonObject["imei"].asString == imei }

  @Test
  fun trackerAddedByQrCodeReachesActivationAndTheTypeChoice() {
    val main = openAddTracker()
    Ui.screenshot(main, "onboard-add-tracker")
    // The terms link, tapped as soon as the screen shows, opens the terms page.
    OnboardUi.tapLink(main, "Terms and Conditions")
    val terms = awaitScreen(main, "WebViewFragment")
    assertTrue(shadowOf(terms.requireView().findViewById<WebView>(R.id.webView)).lastLoadedUrl.contains("terms/TERMS/"))
    main.onBackPressedDispatcher.onBackPressed()
    awaitScreen(main, "AddDeviceFragment")
    Ui.tap(main, "Scan the QR code")
    val tabs = awaitScreen(main, "OnBoardingTabFragment")
    Ui.step(5)
    Ui.screenshot(main, "onboard-scan")
    OnboardUi.scan(tabs.childFragmentManager.fragments.filterIsInstance<ScanFragment>().single(), "barcodeDetector",
      "356938035641001+8901260000000001234")
    awaitScreen(main, "TagActivationFragment")
    assertTrue(imeiOnStandIn("356938035641001"))
    Ui.screenshot(main, "onboard-activation")
    Ui.tap(main, "Next")
    awaitScreen(main, "PresetTagTypeFragment")
    Ui.step(5)
    Ui.screenshot(main, "onboard-type-choice")
    Ui.tap(main, "Backpack")
    awaitScreen(main, "DeviceProfileFragment")
    // A new tracker's profile is not the settings' edit form: Done goes on to the tour.
    Ui.step(5)
    Ui.tap(main, "Done")
    awaitScreen(main, "TourAnimationFragment")
  }

  @Test
  fun trackerAddedByTypedNumbersReachesActivationAndTheTypeChoice() {
    val main = openAddTracker()
    Ui.tap(main, "Enter the numbers instead")
    awaitScreen(main, "OnBoardingTabFragment")
    Ui.step(5)
    type(main, "IMEI (15 digits)", "356938035641019")
    Ui.tap(main, "Next")
    Ui.screenshot(main, "onboard-typed-sim")
    type(main, "Last 4 digits", "4321")
    Ui.tap(main, "Add tracker")
    awaitScreen(main, "TagActivationFragment")
    assertTrue(imeiOnStandIn("356938035641019"))
    Ui.tap(main, "Next")
    awaitScreen(main, "PresetTagTypeFragment")
  }

  @Test
  fun refusedNumbersShowTheirErrorScreens() {
    // Typed: an IMEI whose check digit is wrong.
    val main = openAddTracker()
    enterNumbers(main, "356938035641002")
    awaitScreen(main, "ImeiOnboardingErrorFragment")
    Ui.screenshot(main, "onboard-refused-imei")
    val typed = Ui.texts(main)
    for (text in listOf(main.getString(R.string.onboard_error_dialog_header), main.getString(R.string.imei_error_message), "6080", "Try again", "Add a different tracker", "Contact support"))
      assertTrue("$text on $typed", text in typed)
    assertFalse(imeiOnStandIn("356938035641002"))
    Ui.tap(main, "Try again")
    awaitScreen(main, "OnBoardingTabFragment")

    // Scanned: the same refusal offers typing the numbers instead; a code that is no tracker's QR code says so.
    val tabs = OnboardUi.screen(main)!!
    Ui.tap(main, "Scan")
    Ui.step(5)
    val scanPage = tabs.childFragmentManager.fragments.filterIsInstance<ScanFragment>().single()
    OnboardUi.scan(scanPage, "barcodeDetector", "just some text")
    Ui.step(10)
    assertEquals(main.getString(R.string.imei_error_message), ShadowToast.getTextOfLatestToast())
    OnboardUi.scan(scanPage, "barcodeDetector", "356938035641002+8901260000000001234")
    awaitScreen(main, "ImeiOnboardingErrorFragment")
    val scanned = Ui.texts(main)
    for (text in listOf(main.getString(R.string.onboard_error_dialog_header), "Manual", "Add a different tracker", "Contact support"))
      assertTrue("$text on $scanned", text in scanned)
    Ui.tap(main, "Manual")
    awaitScreen(main, "OnBoardingTabFragment")
    assertTrue(Ui.texts(main).contains("Enter the IMEI"))
  }

  @Test
  fun trackerTheAccountHoldsShowsItsErrorScreen() {
    val imei = "356938035641027"
    val token = OnboardUi.token(OWNER, OWNER_PASSWORD)
    OnboardUi.call("POST", "syncup/v1/things", token,
      """{"name":"Bike","deviceLinkOperation":{"kind":"REGISTER","identifier":"$imei","product":"TRACKER"}}""")
    // The account as the gates keep it on the way (SharedViewModel.fetchUser): whose trackers are its own.
    TrackerPrefs(SharedPreferenceStore(RuntimeEnvironment.getApplication()))
      .setUserDetails(Gson().fromJson(OnboardUi.call("GET", "syncup/v2/users/full/current", token), User::class.java))
    val main = openAddTracker()
    enterNumbers(main, imei)
    awaitScreen(main, "ImeiOnboardingErrorFragment")
    Ui.screenshot(main, "onboard-already-held")
    val texts = Ui.texts(main)
    for (text in listOf(main.getString(R.string.onboard_error_dialog_header), main.getString(R.string.onBoard_error_message), "6006",
        main.getString(R.string.shared_tracker_popup_error_gotIt),
        "Add a different tracker"))
      assertTrue("$text on $texts", text in texts)
    assertFalse("no third button", "Contact support" in texts)
    Ui.tap(main, "Add a different tracker")
    awaitScreen(main, "AddDeviceFragment")
    // The same numbers again, then "Got it": the tracker's sheet opens once, and back from it leaves the map on screen.
    enterNumbers(main, imei)
    awaitScreen(main, "ImeiOnboardingErrorFragment")
    Ui.tap(main, main.getString(R.string.shared_tracker_popup_error_gotIt))
    awaitScreen(main, "TagDetailsDialogFragment")
    Ui.step(10)
    Ui.screenshot(main, "onboard-already-held-sheet")
    main.onBackPressedDispatcher.onBackPressed()
    awaitScreen(main, "MapsFragment")
    Ui.step(20)
    Ui.screenshot(main, "onboard-already-held-map")
    assertEquals("MapsFragment", OnboardUi.screen(main)?.javaClass?.simpleName)
  }

  @Test
  fun deniedCameraLeadsToTypingAndToTheAppSettings() {
    val main = openAddTracker(camera = false)
    Ui.tap(main, "Scan the QR code")
    // The person refuses the camera in the system's dialog.
    val request = shadowOf(main).lastRequestedPermission
    assertEquals(listOf(Manifest.permission.CAMERA), request.requestedPermissions.toList())
    main.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(PackageManager.PERMISSION_DENIED))
    awaitScreen(main, "OnBoardingTabFragment")
    Ui.step(5)
    assertTrue(Ui.texts(main).contains("Enter the IMEI"))
    Ui.tap(main, "Scan")
    Ui.step(5)
    Ui.screenshot(main, "onboard-camera-denied")
    assertTrue(Ui.texts(main).contains("Please enable camera"))
    Ui.tap(main, "Open settings")
    assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, shadowOf(main).nextStartedActivity?.action)
    // Back leaves the tabs as from the other page, without the settings.
    main.onBackPressedDispatcher.onBackPressed()
    awaitScreen(main, "AddDeviceFragment")
    val started = generateSequence { shadowOf(main).nextStartedActivity }.map { it.action }.toList()
    assertFalse("$started", Settings.ACTION_APPLICATION_DETAILS_SETTINGS in started)
  }
}
