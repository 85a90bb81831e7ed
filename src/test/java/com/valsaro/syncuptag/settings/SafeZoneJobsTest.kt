package com.valsaro.syncuptag.settings

import android.Manifest
import android.app.Activity
import android.location.Address
import android.location.Geocoder
import android.location.Location
import android.location.LocationManager
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.lifecycle.MutableLiveData
import app.data.GeofenceRepository
import com.pelvimex.sync_up_mobile_sdk.platformprovider.model.v1.geofence.Shape
import com.pelvimex.sync_up_mobile_sdk.platformprovider.model.v1.geofence.Status
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.MapView
import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.SphericalUtil
import com.valsaro.syncuptag.R
import com.valsaro.syncuptag.activity.CreateVirtualBoundaryActivity
import com.valsaro.syncuptag.activity.EditVirtualBoundaryActivity
import com.valsaro.syncuptag.customviews.GeoFenceMapOverlay
import extensions.removeFromList
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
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
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import start.Ui

/**
 * The safe-zone list that the map opens, a new safe zone placed on the map (by the phone's location and by an address
 * search, which the device's geocoder answers), named and saved, and the edit screen its rows open (EditVirtualBoundaryActivity), against a
 * safe zone the account made earlier; each change read back from the backend stand-in. The demo account signs in on
 * the sign-in form, and the list is opened by the map's "Safe zones"; the class's tests share the account, so each
 * names its own zone and tracker.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
// A sandbox of its own: the sign-in SDK keeps this account's session in its singletons.
@Config(instrumentedPackages = ["com.valsaro.nalactivitysdk", "settings.sandbox.safezone"])
class SafeZoneJobsTest {

  companion object {
    @BeforeClass @JvmStatic fun serve() { Ui.serve() }
    @AfterClass @JvmStatic fun stop() = Ui.stop()
  }

  private fun zones(flow: SettingsFlow) = flow.dep<GeofenceRepository>("boundaryRepositoryProvider")

  /** A tracker with a safe zone around it, and the safe-zone list open. */
  private fun list(flow: SettingsFlow, name: String) = run {
    val tag = flow.tracker(name = "$name bag")
    val zone = flow.await(zones(flow).createGeofence(name, 13.40, 52.52, 150.0, Shape.CIRCLE, listOf(tag.deviceId!!), true))
    val main = flow.home()
    // The safe zones list the account's own trackers once the home screen has loaded them.
    Ui.step(50) { flow.trackers.isTracking() }
    Ui.tap(main, "Safe zones")
    Ui.step(50) { main.navController.currentDestination?.id == R.id.safeZoneFragment && Ui.texts(main).contains(name) }
    Triple(main, zone.id, tag)
  }

  /** Taps the on/off switch in the row of the zone named [name]. */
  private fun toggle(main: Activity, name: String) {
    val row = Ui.views(main.window.decorView).first { it.isShown && (it as? TextView)?.text?.toString() == name }.parent.parent as View
    Ui.views(row).single { it.contentDescription?.toString() == "Safe zone on or off" }.performClick()
    Ui.step(3)
  }

  private fun stored(flow: SettingsFlow, id: String) = flow.await(zones(flow).getGeofences()).firstOrNull { it.id == id }

  @Test
  fun safeZoneList_showsTheZoneAndTurnsItOff() {
    val flow = SettingsFlow.signIn()
    val (main, id, tag) = list(flow, "Home")
    Ui.screenshot(main, "safe-zones")
    val texts = Ui.texts(main)
    assertTrue(texts.toString(), texts.containsAll(listOf("My safe zones", "Home", "Add a safe zone")))
    toggle(main, "Home")
    assertEquals(Status.INACTIVE, flow.eventually({ stored(flow, id)!!.status }) { it == Status.INACTIVE })
    // On again: the zone keeps its tracker.
    Ui.step(10)
    toggle(main, "Home")
    assertEquals(Status.ACTIVE, flow.eventually({ stored(flow, id)!!.status }) { it == Status.ACTIVE })
    assertEquals(listOf(tag.deviceId), stored(flow, id)!!.deviceIds)
  }

  /** The device's geocoder, which every Geocoder asks: the places it knows, found by name or as the nearest to a point. */
  @Implements(Geocoder::class)
  class DeviceGeocoder {
    companion object {
      val places = mutableListOf<Address>()
    }

    @Implementation
    fun getFromLocation(latitude: Double, longitude: Double, maxResults: Int, listener: Geocoder.GeocodeListener) =
      listener.onGeocode(places.filter { SphericalUtil.computeDistanceBetween(LatLng(it.latitude, it.longitude), LatLng(latitude, longitude)) < 200 }.take(maxResults))

    @Implementation
    fun getFromLocationName(name: String, maxResults: Int, south: Double, west: Double, north: Double, east: Double, listener: Geocoder.GeocodeListener) =
      listener.onGeocode(places.filter { it.getAddressLine(0).contains(name, ignoreCase = true) }.take(maxResults))
  }

  private fun place(line: String, latitude: Double, longitude: Double) = Address(java.util.Locale.US).apply {
    setAddressLine(0, line)
    countryCode = "US"
    this.latitude = latitude
    this.longitude = longitude
  }

  @Test
  @Config(shadows = [DeviceGeocoder::class])
  fun newSafeZone_placedNamedAndSaved() {
    val flow = SettingsFlow.signIn()
    val lake = place("1 Lake Shore Dr, Springfield, USA", 39.80, -89.64)
    val park = place("400 Park Ave, Springfield, USA", 39.78, -89.65)
    DeviceGeocoder.places.apply { clear(); add(lake); add(park) }
    // The phone is at the lake.
    shadowOf(flow.app.getSystemService(LocationManager::class.java))
      .simulateLocation(Location(LocationManager.GPS_PROVIDER).apply { latitude = lake.latitude; longitude = lake.longitude })
    val (main, _, tag) = list(flow, "Park")
    Ui.tap(main, "Add a safe zone")
    val create = Robolectric.buildActivity(CreateVirtualBoundaryActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
    Ui.step(10)
    val next = create.findViewById<View>(R.id.create_safe_zone_next)!!
    val search = Ui.views(create.window.decorView).filterIsInstance<EditText>().first { it.hint == "Search for an address" }
    assertFalse(next.isEnabled)
    // The location allowed, "Show my location" centres the zone on the phone; its address enables Next.
    shadowOf(flow.app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
    Ui.tap(create, "Show my location")
    Ui.step(30) { next.isEnabled }
    assertEquals(lake.getAddressLine(0), search.text.toString())
    assertTrue(next.isEnabled)

    // An address search: the chosen prediction moves the centre to the park.
    search.requestFocus()
    search.setText("Park Ave")
    Ui.step(30) { "400 Park Ave" in Ui.texts(create) }
    Ui.screenshot(create, "safe-zone-search")
    Ui.tap(create, "400 Park Ave")
    var map: GoogleMap? = null
    Ui.views(create.window.decorView).filterIsInstance<MapView>().single().getMapAsync { map = it }
    Ui.step(3) { map != null }
    Ui.step(30) { SphericalUtil.computeDistanceBetween(map!!.cameraPosition.target, LatLng(park.latitude, park.longitude)) < 1 }
    Ui.screenshot(create, "safe-zone-new")
    // The circle's radius on the screen, in metres at the map's zoom.
    val circle = Ui.views(create.window.decorView).filterIsInstance<GeoFenceMapOverlay>().single()
    val radius = map!!.projection.let { SphericalUtil.computeDistanceBetween(it.fromScreenLocation(circle.center), it.fromScreenLocation(circle.radiusEnd)) }
    Ui.tap(create, "Next")
    Ui.step(10)
    Ui.views(create.window.decorView).filterIsInstance<EditText>().first().setText("Lake")
    Ui.step(3)
    Ui.tap(create, "Save")
    val saved = flow.eventually({ flow.await(zones(flow).getGeofences()).firstOrNull { it.name == "Lake" } }) { it != null }!!
    assertEquals(park.latitude, saved.geometry.center!!.latitude!!.toDouble(), 1e-4)
    assertEquals(park.longitude, saved.geometry.center!!.longitude!!.toDouble(), 1e-4)
    assertEquals(radius, saved.geometry.radius!!.toDouble(), 0.5)
    assertTrue(saved.deviceIds.toString(), tag.deviceId in saved.deviceIds)
  }

  @Test
  fun editSafeZone_renamedThenDeleted() {
    val flow = SettingsFlow.signIn()
    val (main, id, _) = list(flow, "School")
    Ui.tap(main, "School")
    val started = shadowOf(main).nextStartedActivityForResult ?: error("the safe zone did not open")
    val edit = Robolectric.buildActivity(EditVirtualBoundaryActivity::class.java, started.intent).setup().get()
    Ui.step(10)
    Ui.screenshot(edit, "safe-zone-edit")
    Ui.views(edit.window.decorView).filterIsInstance<EditText>().first { it.text.toString() == "School" }.setText("Old school")
    Ui.step(3)
    Ui.tap(edit, "Save")
    assertEquals("Old school", flow.eventually({ stored(flow, id)!!.name }) { it == "Old school" })
    assertTrue(edit.isFinishing)
    assertEquals(Activity.RESULT_OK, shadowOf(edit).resultCode)

    val again = Robolectric.buildActivity(EditVirtualBoundaryActivity::class.java, started.intent).setup().get()
    Ui.step(10)
    Ui.tap(again, "Delete safe zone")
    SettingsFlow.tapInDialog("Delete")
    assertNull(flow.eventually({ stored(flow, id) }) { it == null })
  }
  @Test
  fun assignTrackers_untickedTrackerLeavesTheZone() {
    val flow = SettingsFlow.signIn()
    val (main, id, tag) = list(flow, "Gym")
    Ui.tap(main, "Gym")
    val started = shadowOf(main).nextStartedActivityForResult ?: error("the safe zone did not open")
    val screen = Robolectric.buildActivity(EditVirtualBoundaryActivity::class.java, started.intent).setup()
    val edit = screen.get()
    Ui.step(10)
    Ui.tap(edit, "Trackers")
    Ui.step(10)
    Ui.screenshot(edit, "safe-zone-trackers")
    // Each tracker's row: its name and the box that assigns it.
    val name = Ui.views(edit.window.decorView).first { it.isShown && (it as? android.widget.TextView)?.text?.toString() == tag.name }
    val box = Ui.views(name.parent as android.view.View).filterIsInstance<android.widget.CheckBox>().single()
    assertTrue(box.isChecked)
    box.performClick()
    Ui.step(3)
    // The person leaves the app for a moment and comes back: the tracker list is still open, the box still unticked.
    screen.pause().stop().restart().resume()
    Ui.step(5)
    val again = Ui.views(edit.window.decorView).firstOrNull { it.isShown && (it as? android.widget.TextView)?.text?.toString() == tag.name }
    assertTrue("after the return: ${Ui.texts(edit)}",
      again != null && Ui.views(again.parent as android.view.View).filterIsInstance<android.widget.CheckBox>().singleOrNull()?.isChecked == false)
    edit.onBackPressedDispatcher.onBackPressed()
    Ui.step(5)
    Ui.tap(edit, "Save")
    assertEquals(emptyList<String>(), flow.eventually({ stored(flow, id)!!.deviceIds }) { it.isEmpty() })
  }

  @Test
  fun assignTrackers_untickingFromAListNotYetSetLeavesItEmpty() {
    val assigned = MutableLiveData<List<String>>()
    assigned.removeFromList("tracker")
    assertEquals(emptyList<String>(), assigned.value)
  }
}
