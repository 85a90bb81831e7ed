package com.valsaro.syncuptag.account

import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import android.content.pm.PackageManager
import android.location.Address
import android.location.Geocoder
import android.view.View
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import com.google.firebase.installations.FirebaseInstallations
import com.google.firebase.messaging.FirebaseMessaging
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.valsaro.nalactivitysdk.NALActivity
import com.valsaro.syncuptag.R
import com.valsaro.syncuptag.activity.LocationHistoryActivity
import com.valsaro.syncuptag.activity.LoginActivity
import com.valsaro.syncuptag.activity.MainActivity
import com.pelvimex.sync_up_ui_sdk.activity.SyncUPCarouselActivity
import com.valsaro.syncuptag.fragment.AgeGateScreenFragment
import com.valsaro.syncuptag.fragment.AboutLocationHistoryFragment
import com.valsaro.syncuptag.fragment.AccountSettingFragment
import com.valsaro.syncuptag.fragment.ExtendedBatteryLifeInfoCardFragment
import com.valsaro.syncuptag.fragment.NoInviteFragment
import com.valsaro.syncuptag.fragment.NotificationFragment
import com.valsaro.syncuptag.fragment.NotificationSettingsFragment
import com.valsaro.syncuptag.fragment.SettingsBioLoginFragment
import com.pelvimex.sync_up_mobile_sdk.platformprovider.model.v1.device.LocationHistoryDataStationary
import com.pelvimex.sync_up_mobile_sdk.platformprovider.model.v1.device.LocationHistoryDataTrip
import com.valsaro.syncuptag.adapter.LocationHistoryAdapter
import com.valsaro.syncuptag.util.map.StaticMapUriBuilder
import com.valsaro.syncuptag.fragment.LocationHistoryFragment
import com.valsaro.syncuptag.fragment.LocationHistoryItemFragment
import com.valsaro.syncuptag.viewmodel.LocationHistoryViewModel
import com.valsaro.syncuptag.receiver.FirebaseReceiverService
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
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
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowBiometricManager
import org.robolectric.shadows.ShadowDialog
import start.Ui
import stubs.backend.BackendServer
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import java.time.Instant
import java.time.temporal.ChronoUnit

/**
 * The account jobs as a person does them: signed in on the sign-in SDK's form, the main screen open, then More, the
 * inbox and a tracker's history, against the backend stand-in.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AccountJobsTest {
  // Each test signs in in a sandbox of its own: the session it leaves in the sign-in SDK's singletons stays out of the others.

  companion object {
    private var port = 0

    @BeforeClass @JvmStatic
    fun serve() {
      port = Ui.serve()
    }

    @AfterClass @JvmStatic
    fun stop() = Ui.stop()
  }

  private val app get() = RuntimeEnvironment.getApplication()

  /**
   * Signs in on the sign-in SDK's form that the launcher opens. A returning user (terms accepted at the backend) goes on
   * from there to the main screen; a new one to the age gate.
   */
  private fun signIn(returning: Boolean = true): LoginActivity {
    if (returning) acceptTerms()
    return Ui.signIn()
  }

  /** The next screen that [from] starts. */
  private fun started(from: Activity): Intent? {
    var next: Intent? = null
    Ui.step(50) { (shadowOf(from).nextStartedActivity ?: shadowOf(app).nextStartedActivity)?.also { next = it } != null }
    return next
  }

  /**
   * The main screen as the returning user reaches it on this phone: the launcher asks for the permissions (both
   * allowed), welcomes and shows the quick tour, then starts the main screen, which the test follows.
   */
  private fun openMain(login: LoginActivity): MainActivity {
    Ui.step(100) { "Allow location" in Ui.texts(login) }
    Ui.tap(login, "Allow location")
    allow(login)
    Ui.tap(login, "Allow notifications")
    allow(login)
    Ui.step(100) { "Get started" in Ui.texts(login) }
    Ui.tap(login, "Get started")
    Ui.step(100) { "Next" in Ui.texts(login) }
    for (page in 1..8) Ui.tap(login, "Next")
    return Ui.followMain(login).also { Ui.step(10) }
  }

  /** Plays the system's permission dialog, when the app opened one: the person allows what the app asked for. */
  private fun allow(activity: Activity) {
    if (shadowOf(activity).peekNextStartedActivity()?.action != PackageManager.ACTION_REQUEST_PERMISSIONS) return
    shadowOf(activity).nextStartedActivity // the dialog, answered
    val request = shadowOf(activity).lastRequestedPermission
    shadowOf(app).grantPermissions(*request.requestedPermissions)
    activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
      IntArray(request.requestedPermissions.size) { PackageManager.PERMISSION_GRANTED })
    Ui.step(3)
  }

  /** After a sign-out: the launcher that the app starts opens the sign-in form again. */
  private fun assertBackOnSignInForm(from: Activity) {
    val next = started(from)
    assertEquals(LoginActivity::class.java.name, next?.component?.className)
    val login = Robolectric.buildActivity(LoginActivity::class.java, next).setup().get()
    assertEquals("back on the sign-in form", NALActivity::class.java.name, started(login)?.component?.className)
  }

  private fun screen(main: MainActivity) =
    (main.supportFragmentManager.findFragmentById(R.id.content_frame) as NavHostFragment).childFragmentManager.primaryNavigationFragment

  /** A picture of one view laid out at the window's width and its full height (for reading a screen's words). */
  private fun shot(view: View, name: String) {
    val width = view.rootView.width.coerceAtLeast(320)
    val height = 900
    view.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY))
    view.layout(0, 0, width, height)
    val bitmap = android.graphics.Bitmap.createBitmap(width, height, android.graphics.Bitmap.Config.ARGB_8888)
    android.graphics.Canvas(bitmap).apply { drawColor(android.graphics.Color.WHITE); view.draw(this) }
    java.io.File("target/screens/$name.png").apply { parentFile.mkdirs() }.outputStream().use { bitmap.compress(android.graphics.Bitmap.CompressFormat.PNG, 100, it) }
    view.requestLayout()
  }

  /*
   * Reading and tapping by text as Ui does, but without asking for a size: the main screen's layout (another
   * developer's) does not yet give its content area room, and these checks are about the account screens.
   */
  private fun texts(root: View): List<String> =
    Ui.views(root).filter { it is TextView && it.isShown }.map { (it as TextView).text.toString() }.filter { it.isNotBlank() }

  private fun texts(activity: Activity) = texts(activity.window.decorView)

  private fun tap(root: View, text: String) = Ui.tapIn(root, text)


  private fun tap(activity: Activity, text: String) = tap(activity.window.decorView, text)

  private fun tapInDialog(text: String) = tap(ShadowDialog.getLatestDialog().window!!.decorView, text)

  // ---- the stand-in, seen from outside the app ----

  private val token by lazy {
    call("POST", "syncup/v1/authorization/oauth/token", "client_id=test&grant_type=password&username=demo.account%40tracker.example&password=DEMO_PASSWORD",
      auth = null, form = true).asJsonObject.get("access_token").asString
  }

  private fun call(method: String, path: String, body: String? = null, auth: String? = token, form: Boolean = false): com.google.gson.JsonElement {
    val type = (if (form) "application/x-www-form-urlencoded" else "application/json").toMediaType()
    val request = Request.Builder().url("http://127.0.0.1:$port/$path")
      .method(method, body?.toRequestBody(type) ?: if (method == "GET" || method == "DELETE") null else "".toRequestBody(type))
      .apply { auth?.let { header("Authorization", "Bearer $it") } }.build()
    OkHttpClient().newCall(request).execute().use { response ->
      val text = response.body?.string().orEmpty()
      return if (text.isBlank()) JsonObject().apply { addProperty("status", response.code) } else JsonParser.parseString(text)
    }
  }

  /** The stand-in's state for a check that no app call reads (its push registrations, its sessions). */
  @Suppress("UNCHECKED_CAST")
  private fun <T> held(field: String): T {
    val server = BackendServer::class.java.getDeclaredField("running").apply { isAccessible = true }.get(null)
    val store = server.javaClass.getDeclaredField("store").apply { isAccessible = true }.get(server)
    return store.javaClass.getDeclaredField(field).apply { isAccessible = true }.get(store) as T
  }

  /** The demo account has accepted the terms the backend holds (a returning user). */
  private fun acceptTerms() {
    val terms = """{"terms":{"type":"TERMS","version":1},"icn":{"type":"ICN","version":1}}"""
    if (!call("PATCH", "syncup/v2/users/full/current", terms).asJsonObject.has("userProfile"))
      call("POST", "syncup/v2/users/full", """{"applicationProfile":$terms}""")
  }

  /** A tracker of the demo account that has reported these positions (latitude, longitude, hours before [now]). */
  private fun trackerWith(imei: String, vararg fixes: Triple<Double, Double, Long>, now: Instant = Instant.now()): String {
    call("POST", "syncup/v1/things", """{"name":"Backpack","deviceLinkOperation":{"identifier":"$imei","product":"TRACKER"}}""")
    for ((lat, lon, hoursAgo) in fixes) {
      val at = now.minus(hoursAgo, ChronoUnit.HOURS)
      call("POST", "syncup/v1/hardware/$imei/sensors", """{"location":{"latitude":$lat,"longitude":$lon,"radius":10,"timestamp":"$at"}}""")
    }
    return imei
  }

  /** Back to More: its tab when the screen shows the tabs, else the back key. */
  private fun back(main: MainActivity) {
    if (main.binding.bottomNavigation.isShown) tap(main, "More") else main.onBackPressedDispatcher.onBackPressed()
    Ui.step(3)
  }

  @Test @Config(instrumentedPackages = ["account.sandbox.0"])
  fun signOutEndsTheSessionAndReturnsToTheSignInForm() {
    trackerWith("350000000000014")
    val main = openMain(signIn())
    tap(main, "More")
    val pushToken = FirebaseMessaging.getInstance().token.also { t -> Ui.step(30) { t.isComplete } }.result
    call("POST", "syncup/v2/applications/push-registration", """{"deviceToken":"$pushToken","platform":"ANDROID"}""")
    val sessions = held<Map<String, String>>("sessions")
    assertFalse(sessions.isEmpty())

    tap(main, "Log out")
    Ui.step(40) { main.isFinishing }
    assertTrue("the main screen closes", main.isFinishing)
    assertFalse("push token deregistered", held<Map<String, Any>>("pushRegistrations").containsKey(pushToken))
    assertTrue("session ended at the identity stand-in", sessions.isEmpty())

    assertBackOnSignInForm(main)
  }

  @Test @Config(instrumentedPackages = ["account.sandbox.1"])
  fun newPushTokenIsRegisteredAtTheBackend() {
    trackerWith("350000000000022")
    openMain(signIn())
    // The system hands the app's messaging service what Firebase sends it (the manifest's MESSAGING_EVENT service).
    val service = Robolectric.buildService(FirebaseReceiverService::class.java).create().get()
    shadowOf(app).setComponentNameAndServiceForBindService(ComponentName(app, FirebaseReceiverService::class.java),
      service.onBind(Intent("com.google.firebase.MESSAGING_EVENT")))
    // The push service issues a new token, as after a token reset.
    val messaging = FirebaseMessaging.getInstance()
    messaging.deleteToken().also { t -> Ui.step(30) { t.isComplete } }
    val pushToken = messaging.token.also { t -> Ui.step(30) { t.isComplete } }.result
    val registrations = held<Map<String, JsonObject>>("pushRegistrations")
    Ui.step(30) { registrations.containsKey(pushToken) }
    val registration = registrations[pushToken] ?: error("not registered: $registrations")
    val installation = FirebaseInstallations.getInstance().id.also { t -> Ui.step(30) { t.isComplete } }.result
    assertEquals(installation, registration.get("installationId")?.asString)
    assertEquals(app.packageName, registration.get("bundleId")?.asString)
  }

  @Test @Config(instrumentedPackages = ["account.sandbox.2"])
  fun deletingTheAccountEndsOnTheSignInForm() {
    trackerWith("350000000000071")
    val main = openMain(signIn())
    tap(main, "More")
    tap(main, "Delete account")
    shot(ShadowDialog.getLatestDialog().window!!.decorView, "delete-dialog")
    tapInDialog(main.getString(R.string.settingsDeleteAccountText))
    Ui.step(60) { main.isFinishing }
    assertTrue("the main screen closes", main.isFinishing)
    assertTrue("account data deleted", held<Map<String, Any>>("things").isEmpty())
    assertBackOnSignInForm(main)
  }

  /** A tracker's history as a person reaches it: the map's list, the tracker, its detail sheet dragged up, "Location history". */
  private fun openHistory(main: MainActivity, name: String, beforeTap: () -> Unit = {}): LocationHistoryActivity {
    val list = main.findViewById<View>(R.id.map_tag_list)!!
    Ui.step(30) { Ui.views(list).any { it.isShown && (it as? TextView)?.text?.toString() == name } }
    tap(list, name)
    Ui.step(20) { main.navController.currentDestination?.id == R.id.tagDetailsDialogFragment && "Locate now" in texts(main) }
    // The finger takes the sheet by its top and draws it up to the top of the screen.
    val sheet = main.findViewById<View>(R.id.tag_detail_sheet)!!
    val at = IntArray(2).also { sheet.getLocationInWindow(it) }
    val x = at[0] + sheet.width / 2f
    val from = at[1] + 10f
    val down = android.os.SystemClock.uptimeMillis()
    val touch = { action: Int, y: Float, time: Long ->
      android.view.MotionEvent.obtain(down, time, action, x, y, 0).also { main.window.decorView.dispatchTouchEvent(it); it.recycle() }
    }
    touch(android.view.MotionEvent.ACTION_DOWN, from, down)
    for (i in 1..10) touch(android.view.MotionEvent.ACTION_MOVE, from - from * i / 10, down + 16L * i)
    touch(android.view.MotionEvent.ACTION_UP, 0f, down + 176)
    val behavior = com.google.android.material.bottomsheet.BottomSheetBehavior.from(sheet)
    Ui.step(20) { behavior.state == com.google.android.material.bottomsheet.BottomSheetBehavior.STATE_EXPANDED }
    assertEquals("sheet dragged up", com.google.android.material.bottomsheet.BottomSheetBehavior.STATE_EXPANDED, behavior.state)
    beforeTap()
    tap(sheet, "Location history")
    return Robolectric.buildActivity(LocationHistoryActivity::class.java, started(main)).setup().get()
  }

  @Test @Config(instrumentedPackages = ["account.sandbox.3"])
  fun historyListsStaysAndTripsAndOpensOne() {
    // The reports fall on one day whatever the hour: 5 to 1 hours before now, or before midnight in the first hours of a day.
    val midnight = java.time.LocalDate.now().atStartOfDay(java.time.ZoneId.systemDefault()).toInstant()
    val now = if (Instant.now().isAfter(midnight.plus(6, ChronoUnit.HOURS))) Instant.now() else midnight
    // Before them, a stay at noon on the 10th of February and one on the 10th of March 2024, each a place of its own.
    val tenth = { month: Int, hour: Long -> Triple(48.0 + month, 2.35, ChronoUnit.HOURS.between(
      java.time.LocalDate.of(2024, month, 10).atStartOfDay(java.time.ZoneId.systemDefault()).toInstant(), now) - hour) }
    trackerWith("350000000000089", tenth(2, 12), tenth(2, 13), tenth(3, 12), tenth(3, 13),
      Triple(52.52, 13.40, 5), Triple(52.52, 13.40, 4), Triple(52.56, 13.45, 3),
      Triple(52.60, 13.50, 2), Triple(52.60, 13.50, 1), now = now)
    val history = openHistory(openMain(signIn()), "Tracker 1")
    val historyHost = history.supportFragmentManager.findFragmentById(R.id.nav_host_history_fragment) as NavHostFragment
    val list = historyHost.childFragmentManager.primaryNavigationFragment as LocationHistoryFragment
    // The phone's geocoder (the host's service) names the street of each place.
    val field = { o: Any, name: String -> o.javaClass.getDeclaredField(name).apply { isAccessible = true }.get(o) }
    shadowOf(field((field(list, "viewModel") as LocationHistoryViewModel).geocoderUtil, "geocoder") as Geocoder)
      .setFromLocation(listOf(Address(java.util.Locale.US).apply { subThoroughfare = "1"; thoroughfare = "Main Street" }))
    Ui.step(30) { texts(history).any { it.startsWith("Trip, ") } }
    shot(list.requireView(), "history")
    // The first row, after its day heading, is the tracker's current state: since when, where; no end yet.
    assertFalse(texts(history).toString(), texts(history).any { "null" in it })
    assertTrue(texts(history).toString(), texts(history).count { it == "Near 1 Main Street" } >= 3 && "Tracker 1" in texts(history))
    val shown = list.adapter.snapshot().filterIsInstance<LocationHistoryAdapter.HistoryItem.DataItem>().map { it.history }
    assertTrue("stays and trips: $shown", shown.count { it is LocationHistoryDataStationary } >= 2 && shown.any { it is LocationHistoryDataTrip })
    // Each day has its own heading: the reports' day, and each of the two 10ths (one day of the month, two months).
    val days = list.adapter.snapshot().filterIsInstance<LocationHistoryAdapter.HistoryItem.DateItem>().map { it.date }
    assertEquals("day headings: $days", 3, days.size)

    tap(history, texts(history).firstOrNull { it.startsWith("Trip, ") } ?: error("no trip row: ${texts(history)}"))
    Ui.step(20) { historyHost.childFragmentManager.primaryNavigationFragment is LocationHistoryItemFragment && "Duration: 2 hr" in texts(history) }
    val item = historyHost.childFragmentManager.primaryNavigationFragment
    assertTrue("$item", item is LocationHistoryItemFragment)
    shot(item!!.requireView(), "history-item")
    // The day the trip began: today's label only when that is today.
    val start = (shown.first { it is LocationHistoryDataTrip } as LocationHistoryDataTrip).startTime!!
    val day = if (org.joda.time.LocalDate.fromDateFields(start) == org.joda.time.LocalDate.now()) "Today"
      else android.text.format.DateFormat.getMediumDateFormat(history).format(start)
    assertTrue(texts(item.requireView()).toString(), texts(item.requireView()).containsAll(listOf("Duration: 2 hr", day)))

    // A stay's page gives its times as its row does, the start first ("7:00 PM - 8:00 PM (1 hr)").
    history.onBackPressedDispatcher.onBackPressed()
    Ui.step(60) { historyHost.childFragmentManager.primaryNavigationFragment is LocationHistoryFragment && texts(history).any { it.endsWith(" hr)") } }
    val stay = texts(history).lastOrNull { it.endsWith(" hr)") } ?: error("no stay row: ${texts(history)}")
    tap(history, stay)
    Ui.step(20) { (historyHost.childFragmentManager.primaryNavigationFragment as? LocationHistoryItemFragment)?.view?.let { stay.substringBefore(" (") in texts(it) } == true }
    val page = historyHost.childFragmentManager.primaryNavigationFragment!!.requireView()
    shot(page, "history-stay")
    assertTrue("$stay: ${texts(page)}", stay.substringBefore(" (") in texts(page))
  }

  /** A history row's map asks the map service to hide the features the rows don't want (land parcels' labels, places' icons, ...). */
  @Test
  fun historyMapHidesTheUnwantedFeatures() {
    val styles = StaticMapUriBuilder(app.resources).build(300, 200).getQueryParameters("style")
    assertTrue(styles.toString(), "feature:poi|element:labels.icon|visibility:off" in styles)
  }

  /** A trip's path is drawn and filled in the colours given: the service reads 0xRRGGBBAA. */
  @Test
  fun historyMapPathColourCarriesItsAlphaLast() {
    val path = StaticMapUriBuilder(app.resources).addPath(StaticMapUriBuilder.Path(
      listOf(com.google.android.gms.maps.model.LatLng(52.52, 13.4)), color = 0xFF0000FF.toInt(), fillColor = 0x800000FF.toInt())).build(300, 200).getQueryParameter("path")
    assertTrue(path, path!!.startsWith("color:0x0000ffff|fillColor:0x0000ff80|"))
  }

  /** On a phone set to German (decimal comma), a stay's map is still centred on the stay. */
  @Test
  fun historyMapCentresOnTheStayInAnyLanguage() {
    val before = java.util.Locale.getDefault()
    java.util.Locale.setDefault(java.util.Locale.GERMANY)
    try {
      val uri = StaticMapUriBuilder(app.resources).setCenter(StaticMapUriBuilder.Location.LatLngLocation(
        com.google.android.gms.maps.model.LatLng(52.52, 13.4))).build(300, 200)
      assertEquals("52.520000,13.400000", uri.getQueryParameter("center"))
    } finally {
      java.util.Locale.setDefault(before)
    }
  }

  @Test @Config(instrumentedPackages = ["account.sandbox.13"])
  fun historyFirstRowOnATripRowsHolderOpensNothing() {
    trackerWith("350000000000139", Triple(52.52, 13.40, 3), Triple(52.52, 13.40, 2), Triple(52.60, 13.50, 1))
    val history = openHistory(openMain(signIn()), "Tracker 1")
    val historyHost = history.supportFragmentManager.findFragmentById(R.id.nav_host_history_fragment) as NavHostFragment
    val list = historyHost.childFragmentManager.primaryNavigationFragment as LocationHistoryFragment
    Ui.step(30) { texts(history).any { it.startsWith("Trip, ") } }
    // Scrolled away and back, the list hands the trip row's holder to the first row (the current state).
    val rows = Ui.views(list.requireView()).filterIsInstance<androidx.recyclerview.widget.RecyclerView>().first()
    val holder = rows.findContainingViewHolder(Ui.find(rows, texts(history).first { it.startsWith("Trip, ") })!!)!!
    list.adapter.bindViewHolder(holder as LocationHistoryAdapter.HistoryViewHolder,
      list.adapter.snapshot().indexOfFirst { it is LocationHistoryAdapter.HistoryItem.DataItem })
    holder.itemView.performClick()
    Ui.step(5)
    assertTrue("${historyHost.childFragmentManager.primaryNavigationFragment}",
      historyHost.childFragmentManager.primaryNavigationFragment is LocationHistoryFragment)
  }

  @Test @Config(instrumentedPackages = ["account.sandbox.4"])
  fun inboxShowsAlertsAndMarksThemReadWhenLeft() {
    val imei = trackerWith("350000000000097")
    call("POST", "syncup/v1/hardware/$imei/sensors", """{"device":{"batteryLevel":5}}""")
    val main = openMain(signIn())
    tap(main, "Notifications")
    Ui.step(20) { texts(main).contains("Backpack: battery at 5%") }
    shot(screen(main)!!.requireView(), "inbox")
    // The row says which tracker and what happened, with the event's icon.
    assertTrue(texts(main).toString(), texts(main).contains("Backpack: battery at 5%"))
    val icon = Ui.views(screen(main)!!.requireView()).first { it.id == R.id.notificationTypeIcon } as android.widget.ImageView
    assertEquals(main.getDrawable(R.drawable.ic_battery_low)!!.constantState, icon.drawable.constantState)
    tap(main, "Map")
    val unread = { call("GET", "syncup/v1/fn-user/users/paged-notifications").asJsonObject.getAsJsonArray("notifications").size() }
    Ui.step(30) { unread() == 0 }
    assertEquals("marked read when left", 0, unread())
  }

  @Test @Config(instrumentedPackages = ["account.sandbox.5"])
  fun closingNoInviteReturnsToTheSignInForm() {
    val login = signIn(returning = false)
    val host = login.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
    Ui.step(100) { host.childFragmentManager.primaryNavigationFragment is AgeGateScreenFragment }
    Ui.tap(login, "I am under 18")
    Ui.tap(login, "No, I don't have one")
    assertTrue(Ui.texts(login).toString(), host.childFragmentManager.primaryNavigationFragment is NoInviteFragment)
    Ui.screenshot(login, "no-invite")
    Ui.tap(login, "How do I get an invite?")
    val tip = shadowOf(app).latestPopupWindow
    assertTrue(texts(tip.contentView).toString(), tip.isShowing && login.getString(R.string.how_do_i_get_invite_tooltip_message) in texts(tip.contentView))
    tap(tip.contentView, login.getString(R.string.location_history_close))
    assertFalse("the tip closes", tip.isShowing)
    Ui.tap(login, "Back to sign-in")
    Ui.step(40) { login.isFinishing }
    assertTrue("the sign-in screens close", login.isFinishing)
    assertBackOnSignInForm(login)
  }

  @Test @Config(instrumentedPackages = ["account.sandbox.6"])
  fun moreRowsOpenTheirScreensAndSettingsSwitchesAct() {
    trackerWith("350000000000030")
    val main = openMain(signIn())
    tap(main, "More")
    shot(screen(main)!!.requireView(), "more")
    for ((row, screen) in listOf("Notification inbox" to NotificationFragment::class.java,
      "Notification setting" to NotificationSettingsFragment::class.java, "Account" to AccountSettingFragment::class.java,
      "Biometric login" to SettingsBioLoginFragment::class.java, "About location history" to AboutLocationHistoryFragment::class.java,
      "Battery tips" to ExtendedBatteryLifeInfoCardFragment::class.java)) {
      tap(main, row)
      assertEquals(row, screen, screen(main)?.javaClass)
      shot(screen(main)!!.requireView(), "more-" + row.replace(' ', '-'))
      back(main)
    }
    // Account shows the signed-in account.
    tap(main, "Account")
    assertTrue(texts(main).toString(), texts(main).containsAll(listOf("Demo Tracker", "demo.account@tracker.example")))
    // Its Delete account asks first; Cancel closes the question and keeps the account.
    tap(main, "Delete account")
    tapInDialog(main.getString(R.string.cancel_button))
    assertFalse("the question closes", ShadowDialog.getLatestDialog().isShowing)
    assertFalse("account kept", held<Map<String, Any>>("things").isEmpty())
    back(main)
    // Biometric login on a phone that has it: the switch, turned on and off, shows as it was left when the page opens again.
    val biometrics = Shadow.extract<ShadowBiometricManager>(app.getSystemService(android.hardware.biometrics.BiometricManager::class.java))
    biometrics.setCanAuthenticate(true)
    val bioSwitch = { state: String -> Ui.views(main.window.decorView).any { it.isShown && it.contentDescription == "Biometric login is $state" } }
    tap(main, "Biometric login")
    for ((from, to) in listOf("off" to "on", "on" to "off")) {
      tap(main, "Biometric login is $from")
      // Opened again until the change is stored (turning off stores it once the deregistration is done).
      Ui.step(20) { back(main); tap(main, "Biometric login"); bioSwitch(to) }
      shot(screen(main)!!.requireView(), "more-biometric-$to")
      assertTrue("biometric login left $to", bioSwitch(to))
    }
    back(main)
    // Biometric login: this phone has no biometric sign-in, so the switch is off and says why.
    biometrics.setCanAuthenticate(false)
    tap(main, "Biometric login")
    assertTrue(texts(main).toString(), texts(main).contains(main.getString(R.string.enable_bio_login_banner_title)))
    back(main)

    // Shake to report (on at first): the switch turns it off, and More says so.
    assertTrue(texts(main).toString(), texts(main).contains("Enabled"))
    tap(main, "Shake to report")
    tap(main, "Shake to report is on")
    back(main)
    assertTrue(texts(main).toString(), texts(main).contains("Disabled"))

    // Light sensor notifications: the switch patches the account's preferences at the backend.
    tap(main, "Notification setting")
    tap(main, "Light sensor notifications are off")
    val prefs = { call("GET", "syncup/v2/users/full/current").asJsonObject.getAsJsonObject("applicationProfile").getAsJsonObject("preferences") }
    Ui.step(30) { prefs().get("lightSensorLightToDarkPushNotificationsEnabled").asBoolean }
    assertTrue(prefs().toString(), prefs().get("lightSensorLightToDarkPushNotificationsEnabled").asBoolean)

    // Offline alerts: its own words and switch, which turns off the offline pushes alone.
    val modified = { call("GET", "syncup/v2/users/full/current").asJsonObject.getAsJsonObject("applicationProfile").get("modifiedDateTime")?.toString() }
    val loaded = modified()
    tap(main, "Offline alerts")
    // The page loads the stored value first and saves what it loaded: the switch is tapped once that save has landed.
    Ui.step(30) { modified() != loaded }
    assertFalse(texts(main).toString(), texts(main).any { it.contains("battery", true) })
    tap(main, "Notifications are on")
    Ui.step(30) { !prefs().get("deviceOfflinePushNotificationsEnabled").asBoolean }
    assertFalse(prefs().toString(), prefs().get("deviceOfflinePushNotificationsEnabled").asBoolean)
    assertTrue(prefs().toString(), prefs().get("batteryLevelPushNotificationsEnabled").asBoolean)

    // Safe zone notifications: the safe-zone list, where each zone's alerts are turned on or off.
    main.onBackPressedDispatcher.onBackPressed()
    Ui.step(3)
    tap(main, "Safe zone notifications")
    Ui.step(10) { "Safe zones" in texts(main) }
    assertTrue(texts(main).toString(), "Safe zones" in texts(main))
  }

  @Test @Config(instrumentedPackages = ["account.sandbox.7"])
  fun signingOutOfflineKeepsTheSessionAndSaysWhy() {
    trackerWith("350000000000048")
    val main = openMain(signIn())
    tap(main, "More")
    shadowOf(app.getSystemService(android.net.ConnectivityManager::class.java)).setActiveNetworkInfo(null)
    tap(main, "Log out")
    Ui.step(5)
    val dialog = ShadowDialog.getLatestDialog()
    assertTrue(texts(dialog.window!!.decorView).toString(), texts(dialog.window!!.decorView).contains("Connect to the internet to log out."))
    tapInDialog(main.getString(R.string.got_it))
    assertFalse(main.isFinishing)
    assertFalse("the session stays", held<Map<String, String>>("sessions").isEmpty())
  }

  @Test @Config(instrumentedPackages = ["account.sandbox.8"])
  fun historyOfATrackerNoLongerOnTheAccountShowsTheErrorPanel() {
    trackerWith("350000000000105", Triple(52.52, 13.40, 2), Triple(52.52, 13.40, 1))
    // The tracker leaves the account while its detail sheet is open.
    val history = openHistory(openMain(signIn()), "Tracker 1") {
      call("DELETE", "syncup/v1/things/" + call("GET", "syncup/v1/things").asJsonArray[0].asJsonObject["id"].asString)
    }
    Ui.step(30) { texts(history).contains("History not available") }
    assertTrue(texts(history).toString(), texts(history).containsAll(listOf("History not available", "Try again")))
    assertFalse(texts(history).contains("No location history yet"))
  }

  @Test @Config(instrumentedPackages = ["account.sandbox.10"])
  fun moreCarouselOpensAProductPage() {
    trackerWith("350000000000063")
    val main = openMain(signIn())
    tap(main, "More")
    tap(main, "KIDS WATCH: more about this product")
    val page = Robolectric.buildActivity(SyncUPCarouselActivity::class.java, started(main)).setup().get()
    Ui.step(5)
    Ui.screenshot(page, "carousel")
    assertTrue(Ui.texts(page).toString(), Ui.texts(page).contains(page.getString(R.string.kids_description)))
    Ui.tap(page, "Get started")
    assertEquals("https://www.store.example/smart-watch/kids-watch-product?icid=CAMPAIGN_ID_KIDS", started(page)?.dataString)
    Ui.tap(page, "Close")
    assertTrue(page.isFinishing)
  }

  @Test @Config(instrumentedPackages = ["account.sandbox.11"])
  fun aRefusedDeletionShowsTheErrorScreenWithTheAccountPage() {
    trackerWith("350000000000113")
    val main = openMain(signIn())
    tap(main, "More")
    tap(main, "Delete account")
    // The backend no longer knows the app's tokens: it refuses the deletion.
    held<MutableMap<String, Any>>("tokens").clear()
    tapInDialog(main.getString(R.string.settingsDeleteAccountText))
    Ui.step(100) { texts(main).contains("Your account could not be deleted") }
    assertTrue(texts(main).toString(), texts(main).containsAll(listOf("Your account could not be deleted", "Try again")))
    assertFalse("account kept", held<Map<String, Any>>("things").isEmpty())
    tap(main, "Manage your account online")
    assertEquals("https://account.example/", started(main)?.dataString)
  }

  @Test @Config(instrumentedPackages = ["account.sandbox.9"])
  fun anEmptyInboxSaysSo() {
    trackerWith("350000000000055")
    val main = openMain(signIn())
    tap(main, "Notifications")
    Ui.step(20) { texts(main).contains("No notifications in the last 30 days") }
    assertTrue(texts(main).toString(), texts(main).contains("No notifications in the last 30 days"))
  }

  @Test @Config(instrumentedPackages = ["account.sandbox.12"])
  fun aStayInsideASafeZoneBecomesASafeZoneAtItsPlace() {
    // Satchel stayed in the garden, a safe zone, 4 to 3 hours ago; it stays elsewhere since 2 hours ago.
    val imei = trackerWith("350000000000121", Triple(52.52, 13.40, 4), Triple(52.52, 13.40, 3), Triple(52.60, 13.50, 2),
      Triple(52.60, 13.50, 1))
    val thing = call("GET", "syncup/v1/things").asJsonArray.map { it.asJsonObject }.single { it["currentDevice"].asJsonObject["imei"].asString == imei }
    call("PUT", "syncup/v1/things", """{"thingId":"${thing["id"].asString}","name":"Satchel","localAvatarImageName":"ic_tag_type_backpack_small_blue_icon"}""")
    call("POST", "syncup/v1/geo-fences", """{"name":"Garden","product":"TRACKER","status":"ACTIVE",
      "deviceIds":["${thing["currentDevice"].asJsonObject["deviceId"].asString}"],"geofence":{"point":{"longitude":13.40,"latitude":52.52},"radius":300.0,"shape":"CIRCLE"}}""")
    val history = openHistory(openMain(signIn()), "Satchel")

    // The stay's page is titled with the zone; "Add as safe zone", a name and Save make a zone where Satchel stayed.
    Ui.step(30) { "At Garden" in texts(history) }
    tap(history, "At Garden")
    Ui.step(20) { "Satchel: Garden" in texts(history) }
    shot(history.window.decorView, "history-zone-stay")
    tap(history, "Add as safe zone")
    Ui.step(20) { history.findViewById<android.widget.EditText>(R.id.name_edit)?.isShown == true }
    history.findViewById<android.widget.EditText>(R.id.name_edit)!!.setText("Shed")
    Ui.step(3)
    shot(history.window.decorView, "history-zone-stay-name")
    tap(history, "Save")
    val zone = { call("GET", "syncup/v1/geo-fences").asJsonArray.map { it.asJsonObject }.singleOrNull { it["name"].asString == "Shed" } }
    Ui.step(30) { zone() != null }
    val point = zone()?.getAsJsonObject("geofence")?.getAsJsonObject("point") ?: error("no zone Shed: ${texts(history)}")
    assertEquals(listOf(52.52, 13.40), listOf(point["latitude"].asDouble, point["longitude"].asDouble))
  }
}
