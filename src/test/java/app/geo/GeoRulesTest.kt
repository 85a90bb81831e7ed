/*
 * Each test calls a helper directly with hand-built inputs and compares what comes back, so
 * nothing is shared between tests. Robolectric supplies the Android pieces used here,
 * Location.distanceBetween and Address. The age test builds its inputs from today's date, so its
 * expectations hold on any day it runs.
 */
package app.geo

import com.pelvimex.sync_up_mobile_sdk.platformprovider.model.v1.device.sensor.TemperatureSensor.TemperatureUnit
import com.pelvimex.sync_up_mobile_sdk.platformprovider.model.v1.geofence.Coordinate
import com.pelvimex.sync_up_mobile_sdk.platformprovider.model.v1.geofence.GeofenceData
import com.pelvimex.sync_up_mobile_sdk.platformprovider.model.v1.geofence.Shape
import com.valsaro.syncuptag.model.SensorData.LocationSensor
import android.location.Address
import android.location.Location
import java.time.LocalDate
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The geo helpers' calculations: the geofence distance test, the age group, the e-mail check, the temperature units. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class GeoRulesTest {

  @Test
  fun aLocationIsInsideAGeofenceUpToItsRadiusInMetres() {
    // 0.001 degree of longitude on the equator is about 111.3 m (of latitude, 110.6 m).
    val here = LocationSensor(latitude = 0.0, longitude = 0.001, radius = 0.0)
    // Only the radius varies; the centre is fixed at the origin. A null radius checks how the
    // helper treats a fence with no radius.
    fun fence(radius: Double?) = GeofenceData(null, Coordinate(longitude = 0.0, latitude = 0.0), radius, Shape.CIRCLE)
    // distanceBetween writes its result into slot 0 of the array. This value becomes the boundary
    // radius, so the next check passes only if the helper counts a point at exactly its radius as
    // inside and measures the same distance.
    val metres = FloatArray(1).also { Location.distanceBetween(0.0, 0.0, 0.0, 0.001, it) }[0]
    assertEquals(111.3, metres.toDouble(), 0.1)
    assertTrue("the boundary is inside", GeocoderHelper.isWithinGeofence(here, fence(metres.toDouble())))
    // 111.0 m is about 0.3 m short of the measured 111.3 m, so the point falls just outside.
    assertFalse(GeocoderHelper.isWithinGeofence(here, fence(111.0)))
    // A missing radius, or on the next line a missing centre, gives false rather than an
    // exception.
    assertFalse(GeocoderHelper.isWithinGeofence(here, fence(null)))
    assertFalse(GeocoderHelper.isWithinGeofence(here, GeofenceData(null, null, 500.0, Shape.CIRCLE)))
  }

  @Test
  fun anAddressWithoutAStreetPartIsNamedByItsPlace() {
    // As the reverse geocoding hands it on: a missing street number or name is "".
    val address = Address(java.util.Locale.US).apply { subThoroughfare = ""; thoroughfare = ""; featureName = "City Hall" }
    // With both street parts empty, the feature name is used.
    assertEquals("City Hall", GeocoderHelper.formatAddress(address))
    address.thoroughfare = "Main Street"
    // One street part alone is not enough; the feature name is still used.
    assertEquals("City Hall", GeocoderHelper.formatAddress(address))
    address.subThoroughfare = "1"
    // With both parts present, they are joined by a space and the feature name is dropped.
    assertEquals("1 Main Street", GeocoderHelper.formatAddress(address))
  }

  @Test
  fun ageGroupIsElevenUnderThirteenTwelveUpToSeventeenElseThirteen() {
    // The birth month passed is the current month, so the birthday counts as reached and the age
    // equals the year difference.
    val now = LocalDate.now()
    fun group(age: Int) = calculateAgeGroup(now.monthValue, now.year - age)
    assertEquals(11, group(0))
    assertEquals(11, group(12))
    assertEquals(12, group(13))
    assertEquals(12, group(17))
    assertEquals(13, group(18))
    // A birth year in the future gives age -1, which lands in the last group, not the youngest.
    assertEquals(13, group(-1))
    // A birthday later this year has not been reached: thirteen years by the calendar year is still twelve.
    if (now.monthValue < 12) assertEquals(11, calculateAgeGroup(now.monthValue + 1, now.year - 13))
  }

  @Test
  fun emailNeedsALocalPartAnAtAndADottedDomain() {
    // A plus sign in the local part and a multi-part domain are both accepted.
    assertTrue(isValidEmail("ann.lee+tag@example.co.uk"))
    assertFalse(isValidEmail("ann.lee.example.com"))
    // A domain with no dot is rejected, as are the missing "@" before it and the space after it.
    assertFalse(isValidEmail("ann@example"))
    assertFalse(isValidEmail("ann lee@example.com"))
    assertFalse(isValidEmail(""))
  }

  @Test
  fun temperaturesConvertThroughCelsius() {
    // Each pair of units is checked in both directions. For example, (68 - 32) * 5 / 9 = 20 °C,
    // and 20 + 273.15 = 293.15 K.
    assertEquals(20.0, DeviceUtils.convertTemperature(TemperatureUnit.FAHRENHEIT, TemperatureUnit.CELSIUS, 68.0), 1e-9)
    assertEquals(68.0, DeviceUtils.convertTemperature(TemperatureUnit.CELSIUS, TemperatureUnit.FAHRENHEIT, 20.0), 1e-9)
    assertEquals(293.15, DeviceUtils.convertTemperature(TemperatureUnit.CELSIUS, TemperatureUnit.KELVIN, 20.0), 1e-9)
    assertEquals(68.0, DeviceUtils.convertTemperature(TemperatureUnit.KELVIN, TemperatureUnit.FAHRENHEIT, 293.15), 1e-9)
    assertEquals(293.15, DeviceUtils.convertTemperature(TemperatureUnit.FAHRENHEIT, TemperatureUnit.KELVIN, 68.0), 1e-9)
    assertEquals(20.0, DeviceUtils.convertTemperature(TemperatureUnit.KELVIN, TemperatureUnit.CELSIUS, 293.15), 1e-9)
    // The same unit on both sides returns the input unchanged.
    assertEquals(21.5, DeviceUtils.convertTemperature(TemperatureUnit.CELSIUS, TemperatureUnit.CELSIUS, 21.5), 1e-9)
  }
}
