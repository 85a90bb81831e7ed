package com.valsaro.syncuptag.settings

import android.Manifest
import android.app.Activity
import android.widget.EditText
import app.data.GeofenceRepository
import com.pelvimex.sync_up_mobile_sdk.platformprovider.model.v1.geofence.Shape
import com.pelvimex.sync_up_mobile_sdk.platformprovider.model.v1.geofence.Status
import com.valsaro.syncuptag.activity.CreateVirtualBoundaryActivity
import com.valsaro.syncuptag.activity.EditVirtualBoundaryActivity
import com.valsaro.syncuptag.fragment.MapsFragmentDirections
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import start.Ui

/**
 * The safe-zone list that the map opens, a new safe zone placed on the map, named and saved, and the edit screen its rows open (EditVirtualBoundaryActivity), against a
 * safe zone the account made earlier; each change read back from the backend stand-in.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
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
    flow.open(main, MapsFragmentDirections.actionToSafeZoneFragment())
    Ui.step(50) { Ui.texts(main).contains(name) }
    Triple(main, zone.id, tag)
  }

  private fun stored(flow: SettingsFlow, id: String) = flow.await(zones(flow).getGeofences()).firstOrNull { it.id == id }

  @Test
  fun safeZoneList_showsTheZoneAndTurnsItOff() {
    val flow = SettingsFlow()
    val (main, id, _) = list(flow, "Home")
    Ui.screenshot(main, "safe-zones")
    val texts = Ui.texts(main)
    assertTrue(texts.toString(), texts.containsAll(listOf("My safe zones", "Home", "Add a safe zone")))
    Ui.tap(main, "Safe zone on or off")
    assertEquals(Status.INACTIVE, flow.eventually({ stored(flow, id)!!.status }) { it == Status.INACTIVE })
  }

  @Test
  fun newSafeZone_placedNamedAndSaved() {
    val flow = SettingsFlow()
    // With the location allowed the map shows at once; without it, only after an address search.
    shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
    val (main, _, _) = list(flow, "Park")
    Ui.tap(main, "Add a safe zone")
    val create = Robolectric.buildActivity(CreateVirtualBoundaryActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
    Ui.step(10)
    Ui.screenshot(create, "safe-zone-new")
    Ui.tap(create, "Next")
    Ui.step(10)
    Ui.views(create.window.decorView).filterIsInstance<EditText>().first().setText("Lake")
    Ui.step(3)
    Ui.tap(create, "Save")
    assertTrue(flow.eventually({ flow.await(zones(flow).getGeofences()).map { it.name } }) { "Lake" in it }.contains("Lake"))
  }

  @Test
  fun editSafeZone_renamedThenDeleted() {
    val flow = SettingsFlow()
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
    SettingsFlow.tapInDialog(again.getString(com.valsaro.syncuptag.R.string.settingsDeleteAccountText))
    assertNull(flow.eventually({ stored(flow, id) }) { it == null })
  }
  @Test
  fun assignTrackers_untickedTrackerLeavesTheZone() {
    val flow = SettingsFlow()
    val (main, id, tag) = list(flow, "Gym")
    Ui.tap(main, "Gym")
    val started = shadowOf(main).nextStartedActivityForResult ?: error("the safe zone did not open")
    val edit = Robolectric.buildActivity(EditVirtualBoundaryActivity::class.java, started.intent).setup().get()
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
    edit.onBackPressedDispatcher.onBackPressed()
    Ui.step(5)
    Ui.tap(edit, "Save")
    assertEquals(emptyList<String>(), flow.eventually({ stored(flow, id)!!.deviceIds }) { it.isEmpty() })
  }
}
