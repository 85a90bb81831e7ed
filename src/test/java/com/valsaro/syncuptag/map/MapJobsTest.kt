package com.valsaro.syncuptag.map

import android.Manifest
import android.graphics.Bitmap
import android.graphics.Canvas
import android.provider.Settings
import android.view.View
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import app.data.GeofenceRepository
import app.data.TrackerRepository
import app.data.UserRepository
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.MapView
import com.google.android.gms.maps.model.LatLng
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.google.maps.android.SphericalUtil
import com.pelvimex.sync_up_mobile_sdk.platformprovider.model.v1.geofence.Shape
import com.pelvimex.sync_up_mobile_sdk.platformprovider.model.v1.thing.Tracker
import com.pelvimex.sync_up_mobile_sdk.platformprovider.model.v1.thing.update.UpdateTracker
import com.valsaro.syncuptag.R
import com.valsaro.syncuptag.activity.MainActivity
import io.reactivex.Observable
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Before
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
import stubs.backend.BackendServer
import kotlin.math.abs

/**
 * The main screen's jobs, by taps: the map with the trackers and safe zones, its map type, the tracker list and the
 * tracker's detail sheet with locate, sound, motion alert and SOS dismiss, the app-update prompt and the way to add a
 * tracker. Each test starts MainActivity signed in as the app's own sign-in does (UserRepository.loginAsDemoTracker),
 * against a fresh backend stand-in holding two named trackers that have reported where they are and a safe zone.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
// A sandbox of its own: the session the sign-in leaves in the SDK's singletons stays out of the other tests.
@Config(instrumentedPackages = ["com.valsaro.nalactivitysdk"])
class MapJobsTest {

  companion object {
    @AfterClass @JvmStatic
    fun stop() = Ui.stop()
  }

  private var port = 0
  private lateinit var component: Any
  private lateinit var backpack: Tracker
  private lateinit var bike: Tracker

  @Suppress("UNCHECKED_CAST")
  private fun <T> dep(field: String): T = component.javaClass.getDeclaredField(field)
    .apply { isAccessible = true }.get(component).let { (it as javax.inject.Provider<*>).get() as T }

  /** The app's calls answer on the main thread: step its looper while they run. */
  private fun <T : Any> await(call: Observable<T>): T {
    var result: T? = null
    var error: Throwable? = null
    call.firstOrError().subscribe({ result = it }, { error = it })
    Ui.step(100) { result != null || error != null }
    error?.let { throw it }
    return result!!
  }

  /** A call to the stand-in with the signed-in user's token (the app's own HTTP client). */
  private fun call(method: String, path: String, json: String? = null): String {
    val request = Request.Builder().url("http://127.0.0.1:$port/$path")
      .method(method, json?.toRequestBody("application/json".toMediaType())).build()
    return dep<OkHttpClient>("okHttpClientProvider").newCall(request).execute().use {
      val body = it.body?.string() ?: ""
      assertTrue(body, it.isSuccessful)
      body
    }
  }

  /** The tracker's own report (no app code sends it). */
  private fun report(imei: String, json: String) {
    call("POST", "syncup/v1/hardware/$imei/sensors", json)
  }

  private fun thing(tracker: Tracker): JsonObject = JsonParser.parseString(call("GET", "syncup/v1/things/${tracker.id}")).asJsonObject

  @Before
  fun signInWithTrackers() {
    port = Ui.serve()
    val application = RuntimeEnvironment.getApplication()
    Settings.Global.putInt(application.contentResolver, Settings.Global.AUTO_TIME, 1)
    Settings.Global.putInt(application.contentResolver, Settings.Global.AUTO_TIME_ZONE, 1)
    ManifestProviders.install(application)
    component = app.di.DaggerAppComponent.builder().application(application).build()
    val users = dep<UserRepository>("userRepositoryProvider")
    await(users.loginAsDemoTracker().toSingleDefault(Unit).toObservable())
    // The account the sign-in keeps (SharedViewModel.fetchUser): whose trackers are the user's own.
    users.saveUser(await(users.getUser()))
    val trackers = dep<TrackerRepository>("tagRepositoryProvider")
    backpack = await(trackers.onboardTracker(application, "350000000000071", null, null))
    bike = await(trackers.onboardTracker(application, "350000000000089", null, null))
    // Named and given a type, as the profile step does.
    await(trackers.updateTracker(UpdateTracker(backpack.id, name = "Backpack", localAvatarImageName = "ic_tag_type_backpack_small_magenta_icon")))
    await(trackers.updateTracker(UpdateTracker(bike.id, name = "Bike", localAvatarImageName = "ic_tag_type_bicycle_small_blue_icon")))
    report("350000000000071", """{"location":{"latitude":52.5200,"longitude":13.4000,"radius":30},"device":{"batteryLevel":80}}""")
    report("350000000000089", """{"location":{"latitude":52.5300,"longitude":13.4200,"radius":30},"device":{"batteryLevel":60}}""")
    await(dep<GeofenceRepository>("boundaryRepositoryProvider")
      .createGeofence("Home", 13.41, 52.525, 300.0, Shape.CIRCLE, listOf(backpack.currentDevice!!.deviceId!!), true))
  }

  private fun start(): MainActivity {
    val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    Ui.step(30) { "Backpack" in Ui.texts(main) && "Bike" in Ui.texts(main) }
    return main
  }

  private fun mapView(main: MainActivity): MapView = Ui.views(main.window.decorView).filterIsInstance<MapView>().first { it.isShown }

  private fun map(view: MapView): GoogleMap {
    var map: GoogleMap? = null
    view.getMapAsync { map = it }
    Ui.step(3) { map != null }
    return map!!
  }

  private fun find(root: View, text: String): View? = Ui.views(root).firstOrNull {
    it.isShown && ((it as? TextView)?.text?.toString() == text || it.contentDescription?.toString() == text)
  }

  /** Taps the shown view with [text] under [root] (a list, a dialog): the control itself or its clickable parent. */
  private fun tapIn(root: View, text: String) {
    val view = find(root, text) ?: fail("no \"$text\": ${Ui.views(root).filter { it is TextView && it.isShown }.map { (it as TextView).text }}") as Nothing
    var target: View? = view
    while (target != null && !target.isClickable) target = target.parent as? View
    (target ?: view).performClick()
    Ui.step(3)
  }

  private fun dialog(): View = ShadowDialog.getLatestDialog().window!!.decorView

  /** Opens a tracker's detail sheet from the list under the map. */
  private fun openSheet(main: MainActivity, name: String) {
    Ui.step(30) { find(main.findViewById<View>(R.id.map_tag_list)!!, name) != null }
    Ui.screenshot(main, "list-$name")
    tapIn(main.findViewById<View>(R.id.map_tag_list)!!, name)
    Ui.step(20) { main.navController.currentDestination?.id == R.id.tagDetailsDialogFragment && "Locate now" in Ui.texts(main) }
    assertEquals(name, main.findViewById<TextView>(R.id.toolbar_title)!!.text.toString())
  }

  private fun grantLocation() =
    shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)

  @Test
  fun mapShowsEachTrackerWhereItLastWasAndTheSafeZone() {
    val main = start()
    Ui.step(20) { find(mapView(main), "Home") != null }
    Ui.screenshot(main, "map-trackers")
    val view = mapView(main)
    val projection = map(view).projection
    for ((name, at) in listOf("Backpack" to LatLng(52.52, 13.40), "Bike" to LatLng(52.53, 13.42), "Home" to LatLng(52.525, 13.41))) {
      val marker = find(view, name) as TextView? ?: fail("no marker $name on the map") as Nothing
      val p = projection.toScreenLocation(at)
      val icon = marker.compoundDrawables[1].bounds
      assertTrue("$name drawn at $p", abs((marker.left + marker.right) / 2 - p.x) <= 1 && p.y in marker.top..marker.top + marker.paddingTop + icon.height())
    }
    // The zone's circle: tinted inside its 300 m, the plain map outside it.
    val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
    view.draw(Canvas(bitmap))
    val inside = projection.toScreenLocation(SphericalUtil.computeOffset(LatLng(52.525, 13.41), 250.0, 270.0))
    val outside = projection.toScreenLocation(SphericalUtil.computeOffset(LatLng(52.525, 13.41), 450.0, 0.0))
    assertNotEquals(bitmap.getPixel(outside.x, outside.y), bitmap.getPixel(inside.x, inside.y))

    // A tap on a tracker's marker opens its sheet.
    tapIn(view, "Bike")
    Ui.step(20) { main.navController.currentDestination?.id == R.id.tagDetailsDialogFragment }
    assertEquals("Bike", main.findViewById<TextView>(R.id.toolbar_title)!!.text.toString())
  }

  @Test
  fun mapTypeSwitchesToSatelliteAndIsKept() {
    val main = start()
    assertEquals(GoogleMap.MAP_TYPE_NORMAL, map(mapView(main)).mapType)
    Ui.tap(main, "Map type")
    Ui.screenshot(main, "map-type")
    tapIn(dialog(), "Satellite")
    Ui.step(5)
    assertEquals(GoogleMap.MAP_TYPE_HYBRID, map(mapView(main)).mapType)
    tapIn(dialog(), "Close")
    Ui.screenshot(main, "map-satellite")

    // Kept: the map opens as satellite again.
    val again = start()
    assertEquals(GoogleMap.MAP_TYPE_HYBRID, map(mapView(again)).mapType)
  }

  @Test
  fun listShowsTrackersByNameAndOpensTheSheet() {
    val main = start()
    Ui.step(30) { find(main.findViewById<View>(R.id.map_tag_list)!!, "Bike") != null }
    val list = Ui.views(main.findViewById<View>(R.id.map_tag_list)!!).filterIsInstance<TextView>().filter { it.isShown }.map { it.text.toString() }
    assertTrue(list.toString(), "Backpack" in list && "Bike" in list)
    openSheet(main, "Backpack")
    Ui.screenshot(main, "tracker-sheet")
    assertTrue(Ui.texts(main).containsAll(listOf("Locate now", "Play sound", "Motion alert", "Location history", "Edit profile", "Tracker settings")))
  }

  @Test
  fun locateNowAsksTheTrackerWhereItIs() {
    val main = start()
    openSheet(main, "Backpack")
    assertNull(thing(backpack).getAsJsonObject("currentDevice").get("lastPingRequestDateTime"))
    tapIn(main.window.decorView, "Locate now")
    Ui.step(10) { thing(backpack).getAsJsonObject("currentDevice").get("lastPingRequestDateTime") != null }
    assertNotNull(thing(backpack).getAsJsonObject("currentDevice").get("lastPingRequestDateTime"))
    // The sheet shows the tracker being located instead of the locate button.
    assertTrue(main.findViewById<View>(R.id.locate_progress)!!.isShown)
    assertFalse(main.findViewById<View>(R.id.location_image)!!.isShown)
  }

  private fun buzzer(): String? = thing(backpack).getAsJsonObject("currentDevice").getAsJsonObject("sensorData")
    .getAsJsonObject("buzzer")?.get("state")?.asString

  @Test
  fun playSoundRingsTheTrackerUntilStopped() {
    val main = start()
    openSheet(main, "Backpack")
    tapIn(main.window.decorView, "Play sound")
    // The first time, the app asks before it rings.
    tapIn(dialog(), "Play sound")
    Ui.step(10) { buzzer() == "ON" }
    assertEquals("ON", buzzer())
    Ui.step(5) { find(main.window.decorView, "Stop the sound") != null }
    Ui.screenshot(main, "sound-playing")
    tapIn(main.window.decorView, "Stop the sound")
    Ui.step(10) { buzzer() == "OFF" }
    assertEquals("OFF", buzzer())
    Ui.step(5) { "Play sound" in Ui.texts(main) }
    assertTrue("Play sound" in Ui.texts(main))
  }

  private fun motionLock(): String? = JsonParser.parseString(call("GET", "syncup/v1/motion-lock/${backpack.currentDevice!!.deviceId}"))
    .asJsonObject.get("motionLock")?.asString

  @Test
  fun motionAlertLocksTheTracker() {
    grantLocation()
    val main = start()
    openSheet(main, "Backpack")
    val motion = main.findViewById<View>(R.id.motion_alert_button)!!
    tapIn(motion, "Turn on")
    // The first time, the app explains the alert before it turns it on.
    tapIn(dialog(), "Turn on")
    Ui.step(10) { find(motion, "Turn off") != null }
    Ui.screenshot(main, "motion-alert-on")
    assertEquals("ON", motionLock())
    assertNotNull(find(motion, "Turn off"))
  }

  @Test
  fun dismissingSosClearsIt() {
    report("350000000000071", """{"sos":"ACTIVE"}""")
    grantLocation()
    val main = start()
    openSheet(main, "Backpack")
    Ui.screenshot(main, "sos-active")
    tapIn(main.window.decorView, "Dismiss SOS")
    tapIn(dialog(), "It's resolved")
    Ui.step(10) { find(main.window.decorView, "Dismiss SOS") == null }
    assertEquals("INACTIVE", thing(backpack).getAsJsonObject("sosMode").get("mode").asString)
    assertNull(find(main.window.decorView, "Dismiss SOS"))
  }

  @Test
  fun updatePromptShowsForANewerVersionOnly() {
    // The app is 1.15.3.
    BackendServer.appVersions("1.15.3", "1.0.0")
    var main = start()
    assertNull(ShadowDialog.getLatestDialog()?.takeIf { it.isShowing })

    BackendServer.appVersions("2.0.0", "1.0.0")
    main = start()
    Ui.step(30) { ShadowDialog.getLatestDialog()?.isShowing == true }
    Ui.screenshot(main, "update-available")
    assertNotNull(find(dialog(), "App update available"))
    tapIn(dialog(), "Not now")
    assertFalse(ShadowDialog.getLatestDialog().isShowing)

    BackendServer.appVersions("2.0.0", "2.0.0")
    start()
    Ui.step(30) { ShadowDialog.getLatestDialog()?.isShowing == true }
    assertNotNull(find(dialog(), "App update required"))
    assertNull("a required update can't be put off", find(dialog(), "Not now"))
  }

  @Test
  fun plusOpensAddingATracker() {
    val main = start()
    Ui.tap(main, "+")
    Ui.step(10) { main.navController.currentDestination?.parent?.id == R.id.onboard_nav }
    Ui.screenshot(main, "add-tracker")
    assertEquals(R.id.onboard_nav, main.navController.currentDestination?.parent?.id)
  }
}
