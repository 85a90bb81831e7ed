package com.valsaro.syncuptag.map

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Rect
import android.location.Location
import android.location.LocationManager
import android.net.Uri
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPoolAdapter
import com.bumptech.glide.load.resource.bitmap.BitmapResource
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.MapView
import com.google.android.gms.maps.model.LatLng
import app.prefs.SharedPreferenceStore
import app.prefs.TrackerPrefs
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.pelvimex.sync_up_mobile_sdk.platformprovider.model.v2.User
import com.google.maps.android.SphericalUtil
import com.valsaro.syncuptag.OnboardUi
import com.valsaro.syncuptag.OnboardUi.OWNER
import com.valsaro.syncuptag.OnboardUi.OWNER_PASSWORD
import com.valsaro.syncuptag.R
import com.valsaro.syncuptag.activity.LoginActivity
import com.valsaro.syncuptag.activity.MainActivity
import image.transform.RoundedRectBorderTransform
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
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
import org.robolectric.shadows.ShadowDialog
import start.Ui
import stubs.backend.BackendServer
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import kotlin.math.abs
import kotlin.math.pow

/**
 * The main screen's jobs, by taps: the map with the trackers and safe zones, its map type, the tracker list and the
 * tracker's detail sheet with locate, sound, motion alert and SOS dismiss and the app-update prompt (the "+" that adds a
 * tracker is AddTrackerJobTest's). The demo account signs in on the sign-in form, then the map opens; the stand-in holds two named trackers
 * that have reported where they are and a safe zone.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
// A sandbox of its own: the sign-in SDK keeps this account's session in its singletons.
@Config(instrumentedPackages = ["com.valsaro.nalactivitysdk", "map.sandbox"])
class MapJobsTest {

  companion object {
    private var signedIn = false
    private lateinit var token: String
    private lateinit var backpack: String
    private lateinit var backpackDevice: String

    /** Two trackers as the owner's profile step names them, where they last reported, and a safe zone. */
    @BeforeClass @JvmStatic
    fun serve() {
      Ui.serve()
      token = OnboardUi.token(OWNER, OWNER_PASSWORD)
      val ids = listOf(Triple("350000000000071", "Backpack", "backpack_small_magenta"), Triple("350000000000089", "Bike", "bicycle_small_blue")).map { (imei, name, icon) ->
        val id = call("POST", "syncup/v1/things", """{"deviceLinkOperation":{"kind":"REGISTER","identifier":"$imei","product":"TRACKER"}}""")["id"].asString
        call("PUT", "syncup/v1/things", """{"thingId":"$id","name":"$name","localAvatarImageName":"ic_tag_type_${icon}_icon"}""")
        id
      }
      backpack = ids[0]
      backpackDevice = thing()["currentDevice"].asJsonObject["deviceId"].asString
      report("350000000000071", """{"location":{"latitude":52.5200,"longitude":13.4000,"radius":30},"device":{"batteryLevel":80}}""")
      report("350000000000089", """{"location":{"latitude":52.5300,"longitude":13.4200,"radius":30},"device":{"batteryLevel":60}}""")
      call("POST", "syncup/v1/geo-fences", """{"name":"Home","product":"TRACKER","status":"ACTIVE","deviceIds":["$backpackDevice"],
        "geofence":{"point":{"longitude":13.41,"latitude":52.525},"radius":300.0,"shape":"CIRCLE"}}""")
    }

    @AfterClass @JvmStatic
    fun stop() = Ui.stop()

    private fun call(method: String, path: String, json: String? = null) = OnboardUi.call(method, path, token, json).asJsonObject

    /** The tracker's own report (no app code sends it). */
    private fun report(imei: String, json: String) = call("POST", "syncup/v1/hardware/$imei/sensors", json)

    private fun thing(id: String = backpack): JsonObject = call("GET", "syncup/v1/things/$id")
  }

  /** The app is 1.15.3: the stand-in reports it up to date unless a test says otherwise. */
  @Before
  fun upToDate() = BackendServer.appVersions("1.15.3", "1.0.0")

  /** From the start: sign in on the form, then the main screen (the gates are the sign-in tests' part). */
  private fun start(): MainActivity {
    val app = RuntimeEnvironment.getApplication()
    val login = if (signedIn) Ui.launch() else Ui.signIn(OWNER, OWNER_PASSWORD)
    signedIn = true
    // The launcher goes on to the age gate (this account accepted no terms): shown, so that nothing of it is left
    // pending for the next test.
    Ui.step(20) { Ui.atAgeGate(login) }
    // The account that the gates keep on the way (SharedViewModel.fetchUser): whose trackers are the user's own.
    TrackerPrefs(SharedPreferenceStore(app)).setUserDetails(Gson().fromJson(call("GET", "syncup/v2/users/full/current"), User::class.java))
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

  private fun dialog(): View = ShadowDialog.getLatestDialog().window!!.decorView

  /** Opens a tracker's detail sheet from the list under the map. */
  private fun openSheet(main: MainActivity, name: String) {
    Ui.step(30) { Ui.inTrackerList(main, name) }
    Ui.screenshot(main, "list-$name")
    Ui.tapIn(main.findViewById<View>(R.id.map_tag_list)!!, name)
    Ui.step(20) { main.navController.currentDestination?.id == R.id.tagDetailsDialogFragment && "Locate now" in Ui.texts(main) }
    assertEquals(name, main.findViewById<TextView>(R.id.toolbar_title)!!.text.toString())
  }

  private fun grantLocation() =
    shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)


  @Test
  fun mapShowsEachTrackerWhereItLastWasAndTheSafeZone() {
    val main = start()
    Ui.step(60) { Ui.find(mapView(main), "Home") != null }
    Ui.screenshot(main, "map-trackers")
    val view = mapView(main)
    val projection = map(view).projection
    for ((name, at) in listOf("Backpack" to LatLng(52.52, 13.40), "Bike" to LatLng(52.53, 13.42), "Home" to LatLng(52.525, 13.41))) {
      val marker = Ui.find(view, name) as TextView? ?: fail("no marker $name on the map") as Nothing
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
    Ui.tapIn(view, "Bike")
    Ui.step(20) { main.navController.currentDestination?.id == R.id.tagDetailsDialogFragment }
    assertEquals("Bike", main.findViewById<TextView>(R.id.toolbar_title)!!.text.toString())
  }

  /** A shared tracker's square picture on the map: its border runs along all four sides, the far ones too. */
  @Test
  fun squarePictureBorderFramesTheWholePicture() {
    val picture = Bitmap.createBitmap(50, 50, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.BLACK) }
    val framed = RoundedRectBorderTransform(4f, 0f).transform(RuntimeEnvironment.getApplication(),
      BitmapResource.obtain(picture, BitmapPoolAdapter())!!, 100, 100).get()
    // The 4 px white border's middle lies 4 px in from each edge.
    for ((x, y) in listOf(4 to 50, 96 to 50, 50 to 4, 50 to 96)) assertEquals("($x, $y)", Color.WHITE, framed.getPixel(x, y))
  }

  /** Each map-type tile's word, in the colour it has now, stands out from its tile (contrast 3:1 or more). */
  private fun assertTileWordsReadable(name: String) {
    val root = dialog()
    val drawn = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888).also { root.draw(Canvas(it)) }
    java.io.File("target/screens/$name.png").outputStream().use { drawn.compress(Bitmap.CompressFormat.PNG, 100, it) }
    fun luminance(c: Int) = listOf(Color.red(c), Color.green(c), Color.blue(c)).map { it / 255.0 }
      .map { if (it <= 0.03928) it / 12.92 else ((it + 0.055) / 1.055).pow(2.4) }.let { (r, g, b) -> 0.2126 * r + 0.7152 * g + 0.0722 * b }
    for ((tile, word) in listOf(R.id.street_image to R.id.streetTextView, R.id.satellite_image to R.id.satelliteTextView)) {
      val at = IntArray(2).also { root.findViewById<View>(tile)!!.getLocationInWindow(it) }
      val ground = drawn.getPixel(at[0] + root.findViewById<View>(tile)!!.width / 2, at[1] + 8)
      val label = root.findViewById<TextView>(word)!!
      val (hi, lo) = listOf(luminance(label.currentTextColor), luminance(ground)).sortedDescending()
      assertTrue("${label.text}: ${Integer.toHexString(label.currentTextColor)} on ${Integer.toHexString(ground)}", (hi + 0.05) / (lo + 0.05) >= 3.0)
    }
  }

  @Test
  fun mapFramesThePhoneWithTheTrackers() {
    // The phone, south-west of the trackers, where the device's location service puts it.
    val phone = Location(LocationManager.GPS_PROVIDER).apply { latitude = 52.51; longitude = 13.38 }
    val locations = shadowOf(RuntimeEnvironment.getApplication().getSystemService(LocationManager::class.java))
    grantLocation()
    locations.simulateLocation(phone)
    val main = start()
    // Its next fix, which the map's location layer shows.
    locations.simulateLocation(phone)
    val framed = listOf(LatLng(phone.latitude, phone.longitude), LatLng(52.52, 13.40), LatLng(52.53, 13.42))
    // The trackers' markers (one group at this zoom) lie on the map.
    fun markersOnMap() = mapView(main).let { view -> Ui.views(view).filter { it.parent === view && it.isShown }
      .let { markers -> markers.isNotEmpty() && markers.all { it.left >= 0 && it.top >= 0 && it.right <= view.width && it.bottom <= view.height } } }
    Ui.step(150) { framed.all { map(mapView(main)).projection.visibleRegion.latLngBounds.contains(it) } && markersOnMap() }
    Ui.screenshot(main, "map-phone")
    assertTrue(framed.all { map(mapView(main)).projection.visibleRegion.latLngBounds.contains(it) })
    assertTrue(markersOnMap())
  }

  @Test
  fun mapTypeSwitchesToSatelliteAndIsKept() {
    val main = start()
    assertEquals(GoogleMap.MAP_TYPE_NORMAL, map(mapView(main)).mapType)
    Ui.tap(main, "Map type")
    assertTileWordsReadable("map-type-street")
    Ui.tapIn(dialog(), "Satellite")
    Ui.step(5)
    assertEquals(GoogleMap.MAP_TYPE_HYBRID, map(mapView(main)).mapType)
    assertTileWordsReadable("map-type-satellite")
    Ui.tapIn(dialog(), "Close")
    Ui.screenshot(main, "map-satellite")

    // Kept: the map opens as satellite again.
    val again = start()
    assertEquals(GoogleMap.MAP_TYPE_HYBRID, map(mapView(again)).mapType)
  }

  @Test
  fun listShowsTrackersByNameAndOpensTheSheet() {
    val main = start()
    Ui.step(30) { Ui.find(main.findViewById<View>(R.id.map_tag_list)!!, "Bike") != null }
    val list = Ui.views(main.findViewById<View>(R.id.map_tag_list)!!).filterIsInstance<TextView>().filter { it.isShown }.map { it.text.toString() }
    assertTrue(list.toString(), "Backpack" in list && "Bike" in list)
    openSheet(main, "Backpack")
    Ui.screenshot(main, "tracker-sheet")
    assertTrue(Ui.texts(main).containsAll(listOf("Locate now", "Play sound", "Motion alert", "Location history", "Edit profile", "Tracker settings")))
  }

  @Test
  fun sheetShowsTheTemperatureTheTrackerReported() {
    report("350000000000089", """{"temperature":{"sensorValue":21.5}}""")
    val main = start()
    openSheet(main, "Bike")
    Ui.step(20) { "21.5°" in Ui.texts(main) }
    assertTrue(Ui.texts(main).toString(), "21.5°" in Ui.texts(main))
  }

  @Test
  fun locateNowAsksTheTrackerWhereItIs() {
    val main = start()
    openSheet(main, "Backpack")
    assertNull(thing().getAsJsonObject("currentDevice").get("lastPingRequestDateTime"))
    Ui.tapIn(main.window.decorView, "Locate now")
    Ui.step(40) { thing().getAsJsonObject("currentDevice").get("lastPingRequestDateTime") != null }
    assertNotNull(thing().getAsJsonObject("currentDevice").get("lastPingRequestDateTime"))
    // The sheet shows the tracker being located instead of the locate button.
    assertTrue(main.findViewById<View>(R.id.locate_progress)!!.isShown)
    assertFalse(main.findViewById<View>(R.id.location_image)!!.isShown)
  }

  private fun buzzer(): String? = thing().getAsJsonObject("currentDevice").getAsJsonObject("sensorData")
    .getAsJsonObject("buzzer")?.get("state")?.asString

  @Test
  fun playSoundRingsTheTrackerUntilStopped() {
    val main = start()
    openSheet(main, "Backpack")
    Ui.tapIn(main.window.decorView, "Play sound")
    // The first time, the app asks before it rings.
    Ui.tapIn(dialog(), "Play sound")
    Ui.step(40) { buzzer() == "ON" }
    assertEquals("ON", buzzer())
    Ui.step(5) { Ui.find(main.window.decorView, "Stop the sound") != null }
    Ui.screenshot(main, "sound-playing")
    Ui.tapIn(main.window.decorView, "Stop the sound")
    Ui.step(40) { buzzer() == "OFF" }
    assertEquals("OFF", buzzer())
    Ui.step(5) { "Play sound" in Ui.texts(main) }
    assertTrue("Play sound" in Ui.texts(main))
  }

  private fun motionLock(): String? = call("GET", "syncup/v1/motion-lock/$backpackDevice").get("motionLock")?.asString

  @Test
  fun motionAlertLocksTheTrackerUntilTurnedOff() {
    grantLocation()
    val main = start()
    openSheet(main, "Backpack")
    val motion = main.findViewById<View>(R.id.motion_alert_button)!!
    Ui.tapIn(motion, "Turn on")
    // The first time, the app explains the alert before it turns it on.
    Ui.tapIn(dialog(), "Turn on")
    Ui.step(60) { runCatching { motionLock() }.getOrNull() == "ON" }
    assertEquals("ON", motionLock())
    // The sheet offers to turn it off while the lock lasts.
    Ui.step(20) { "Turn off" in Ui.texts(main) }
    Ui.screenshot(main, "motion-alert-on")
    assertTrue("Turn off" in Ui.texts(main))
    // "Turn off" ends the lock at the backend.
    Ui.tapIn(motion, "Turn off")
    Ui.step(60) { motionLock() == "OFF" }
    assertEquals("OFF", motionLock())
    Ui.step(20) { "Turn on" in Ui.texts(main) }
    assertTrue("Turn on" in Ui.texts(main))
  }

  /** A tracker whose motion alert has locked it, then renamed and given a photo on its profile, then removed. */
  @Test
  fun homeListFollowsEachChangeOfATracker() {
    val id = call("POST", "syncup/v1/things", """{"deviceLinkOperation":{"kind":"REGISTER","identifier":"350000000000097","product":"TRACKER"}}""")["id"].asString
    call("PUT", "syncup/v1/things", """{"thingId":"$id","name":"Keys","thingTypeDisplayName":"Other","localAvatarImageName":"ic_tag_type_other_small_icon"}""")
    report("350000000000097", """{"device":{"batteryLevel":70}}""")
    // Its motion alert and Bike's have locked them (two locks: the list keys them by tracker in a hashed map).
    for (t in OnboardUi.things(OWNER, OWNER_PASSWORD).filter { it["id"].asString == id || it["name"].asString == "Bike" })
      call("POST", "syncup/v1/motion-lock", """{"deviceId":"${t["currentDevice"].asJsonObject["deviceId"].asString}","motionLock":"ON"}""")
    shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_EXTERNAL_STORAGE)
    val main = start()
    // The locked tracker's row shows its motion icon.
    fun row(name: String) = Ui.find(main.findViewById<View>(R.id.map_tag_list)!!, name)?.parent as View?
    // Whether the row's picture is the blue photo this test picks (the tracker's icon is pink).
    fun photo(name: String) = row(name)?.findViewById<View>(R.id.tag_image)?.takeIf { it.width > 0 }?.let { v ->
      Bitmap.createBitmap(v.width, v.height, Bitmap.Config.ARGB_8888).also { v.draw(Canvas(it)) }.getPixel(v.width / 2, v.height / 2)
        .let { Color.blue(it) - Color.red(it) > 64 } } == true
    Ui.step(60) { Ui.inTrackerList(main, "Keys") && row("Keys")!!.findViewById<View>(R.id.tag_motion_icon)!!.isShown }
    assertTrue("Keys is listed, locked", Ui.inTrackerList(main, "Keys") && row("Keys")!!.findViewById<View>(R.id.tag_motion_icon)!!.isShown)
    assertFalse(photo("Keys"))

    // A new name and a photo, saved on the profile.
    openSheet(main, "Keys")
    Ui.tap(main, "Edit profile")
    Ui.views(main.window.decorView).filterIsInstance<EditText>().first { it.isShown }.setText("Car keys")
    Ui.tap(main, "Change picture")
    Ui.tapIn(dialog(), "Choose a photo from the gallery")
    val picker = shadowOf(main).nextStartedActivityForResult ?: fail("no gallery picker opened") as Nothing
    val photo = Uri.parse("content://media/external/images/media/7")
    val png = ByteArrayOutputStream().also { Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.BLUE) }
      .compress(Bitmap.CompressFormat.PNG, 100, it) }.toByteArray()
    shadowOf(RuntimeEnvironment.getApplication().contentResolver).registerInputStream(photo, ByteArrayInputStream(png))
    shadowOf(main).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(photo))
    Ui.step(30) { Ui.views(main.window.decorView).any { it.id == R.id.photo_view && (it as ImageView).drawable != null } }
    Ui.tap(main, "Save")
    Ui.step(10) { "Tracker name" in Ui.texts(main) }
    Ui.tap(main, "Save")
    Ui.step(60) { thing(id).let { it["name"].asString == "Car keys" && !it["avatarUrl"].isJsonNull } && "Tracker name" !in Ui.texts(main) }
    // Opened again, the profile shows the photo.
    Ui.tap(main, "Edit profile")
    Ui.step(10) { "Tracker name" in Ui.texts(main) }
    Ui.screenshot(main, "profile-photo-again")
    assertFalse(Ui.texts(main).toString(), "No photo yet" in Ui.texts(main))
    // Meanwhile the tracker reports where it is: the list, loaded again on the map, shows when, under the new name and
    // with the new photo.
    report("350000000000097", """{"location":{"latitude":52.5150,"longitude":13.3900,"radius":30}}""")
    main.onBackPressedDispatcher.onBackPressed()
    Ui.step(10)
    main.onBackPressedDispatcher.onBackPressed()
    fun reported(name: String) = row(name)?.findViewById<TextView>(R.id.device_since_details)?.text?.isNotBlank() == true
    Ui.step(60) { Ui.inTrackerList(main, "Car keys") && reported("Car keys") && photo("Car keys") }
    assertTrue(reported("Car keys"))
    assertTrue("the list shows the new photo", photo("Car keys"))
    assertFalse(Ui.inTrackerList(main, "Keys"))

    // Removed, it leaves the list.
    openSheet(main, "Car keys")
    Ui.tap(main, "Tracker settings")
    Ui.tap(main, "Delete tracker")
    Ui.tapIn(dialog(), "Remove tracker")
    Ui.step(60) { main.navController.currentDestination?.id == R.id.mapsFragment && Ui.inTrackerList(main, "Bike") && !Ui.inTrackerList(main, "Car keys") }
    Ui.screenshot(main, "list-after-removal")
    assertFalse(Ui.inTrackerList(main, "Car keys"))
  }

  /** The list's last row, the sheet's actions and the profile's Save, each scrolled to: above the bottom bar. */
  @Test
  fun nothingLiesUnderTheBottomBar() {
    val main = start()
    fun onScreen(v: View) = Rect().also { val at = IntArray(2); v.getLocationOnScreen(at); it.set(at[0], at[1], at[0] + v.width, at[1] + v.height) }
    fun assertAboveBar(what: String, v: View) {
      val bar = main.findViewById<View>(R.id.bottom_navigation)!!
      val limit = if (bar.isShown) onScreen(bar).top else main.window.decorView.height
      assertTrue("$what ends at ${onScreen(v).bottom}, below $limit", onScreen(v).bottom <= limit)
    }
    val list = main.findViewById<RecyclerView>(R.id.map_tag_list)!!
    Ui.step(30) { Ui.inTrackerList(main, "Bike") }
    list.scrollToPosition(list.adapter!!.itemCount - 1)
    Ui.step(3)
    Ui.screenshot(main, "list-end")
    assertAboveBar("the list's last row", list.getChildAt(list.childCount - 1))

    openSheet(main, "Backpack")
    val sheet = Ui.views(main.window.decorView).filterIsInstance<NestedScrollView>().first { it.isShown }
    sheet.scrollTo(0, sheet.getChildAt(0).height)
    Ui.step(3)
    Ui.screenshot(main, "sheet-end")
    assertAboveBar("the sheet's actions", sheet.getChildAt(0))

    Ui.tap(main, "Edit profile")
    Ui.step(10) { "Tracker name" in Ui.texts(main) }
    Ui.views(main.window.decorView).filterIsInstance<NestedScrollView>().first { it.isShown }.let { it.scrollTo(0, it.getChildAt(0).height) }
    Ui.step(3)
    Ui.screenshot(main, "profile-end")
    assertAboveBar("Save", Ui.find(main.window.decorView, "Save")!!)
  }

  @Test
  fun dismissingSosClearsIt() {
    report("350000000000071", """{"sos":"ACTIVE"}""")
    grantLocation()
    val main = start()
    openSheet(main, "Backpack")
    Ui.screenshot(main, "sos-active")
    Ui.tapIn(main.window.decorView, "Dismiss SOS")
    Ui.tapIn(dialog(), "It's resolved")
    Ui.step(60) { Ui.find(main.window.decorView, "Dismiss SOS") == null }
    Ui.screenshot(main, "sos-dismissed")
    assertEquals("INACTIVE", thing().getAsJsonObject("sosMode").get("mode").asString)
    assertNull(Ui.find(main.window.decorView, "Dismiss SOS"))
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
    assertNotNull(Ui.find(dialog(), "App update available"))
    Ui.tapIn(dialog(), "Not now")
    assertFalse(ShadowDialog.getLatestDialog().isShowing)

    BackendServer.appVersions("2.0.0", "2.0.0")
    start()
    Ui.step(30) { ShadowDialog.getLatestDialog()?.isShowing == true }
    assertNotNull(Ui.find(dialog(), "App update required"))
    assertNull("a required update can't be put off", Ui.find(dialog(), "Not now"))
  }
}
