package app.geo

import android.content.Context
import android.location.Address
import android.location.Geocoder
import android.location.Location
import com.google.android.gms.maps.model.LatLng
import com.pelvimex.sync_up_mobile_sdk.platformprovider.model.v1.geofence.GeofenceData
import com.valsaro.syncuptag.model.SensorData.LocationSensor
import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

/**
 * Helper class for reverse geocoding using the Geocoder API.
 *
 * This class provides a convenient way to convert geographic coordinates (latitude and longitude)
 * into human-readable addresses. It leverages the Android `Geocoder` API and RxJava for asynchronous
 * operations.
 */
class GeocoderHelper @Inject constructor(private var context: Context) {

    /**
     * Geocoder(context) uses the device's default locale for the address text.
     */
    private val geocoder: Geocoder = Geocoder(context)

    companion object {

        // Distance is in metres and the boundary is inclusive. A missing latitude, longitude or
        // radius gives false.
        fun isWithinGeofence(
            currentLocation: LocationSensor,
            geoFenceLocation: GeofenceData
        ): Boolean {
            val geoFenceLat: Double? = geoFenceLocation.center?.latitude
            val geoFenceLng: Double? = geoFenceLocation.center?.longitude
            val radius = geoFenceLocation.radius

            if (geoFenceLat != null && geoFenceLng != null && radius != null) {
                val distance = FloatArray(1)
                Location.distanceBetween(
                    currentLocation.latitude,
                    currentLocation.longitude,
                    geoFenceLat,
                    geoFenceLng,
                    distance
                )
                return distance[0] <= radius
            } else {
                return false
            }
        }

        // Gives "<number> <street>" when both parts are present and non-empty. Otherwise it uses
        // the first non-null field, from featureName down to countryName, then "Unknown". Addresses
        // from reverseGeocode always have both street fields set, possibly to empty strings.
        fun formatAddress(address: Address): String {
            val streetNumber = address.subThoroughfare
            val streetName = address.thoroughfare
            return if (!streetNumber.isNullOrEmpty() && !streetName.isNullOrEmpty()) {
                "$streetNumber $streetName"
            } else {
                address.featureName
                    ?: address.subLocality ?: address.locality ?: address.subAdminArea
                    ?: address.adminArea ?: address.countryName ?: "Unknown"
            }
        }

        // Requests at most one result. A null or empty result emits no address.
        private fun fetchAddress(
            geocoderHelper: GeocoderHelper,
            latitude: Double,
            longitude: Double,
            emitter: ObservableEmitter<Address>
        ) {
            try {
                geocoderHelper.geocoder
                    .getFromLocation(latitude, longitude, 1)?.let { addresses ->
                        addresses.firstOrNull()?.let { address ->
                            if (address.subThoroughfare == null) {
                                address.subThoroughfare = ""
                            }
                            if (address.thoroughfare == null) {
                                address.thoroughfare = ""
                            }
                            emitter.onNext(address)
                        }
                    }
            } catch (e: Exception) {
                emitter.onError(e)
            } finally {
                // Completion is signalled in every case, after onNext, after no item, or after
                // onError.
                emitter.onComplete()
            }
        }
    }


    /**
     * Performs reverse geocoding on the given geographic coordinates.
     *
     * This function converts the provided latitude and longitude into a human-readable address.
     * It emits an `Address` object if the reverse geocoding is successful, otherwise it doesn't emit any value.
     *
     * @param latitude The latitude of the geographic coordinate.
     * @param longitude The longitude of the geographic coordinate.
     * @return An Observable that emits an Address object if the reverse geocoding is successful,
     *         otherwise it doesn't emit any value.
     */
    fun reverseGeocode(latitude: Double, longitude: Double): Observable<Address> {
        return Observable.create<Address> { emitter ->
            fetchAddress(this, latitude, longitude, emitter)
        }.subscribeOn(Schedulers.io())
    }

    /**
     * Performs reverse geocoding on the given geographic coordinate.
     *
     * This is a convenience overload that accepts a `LatLng` object directly.
     *
     * @param latLng The LatLng object representing the geographic coordinate.
     * @return An Observable that emits an Address object if the reverse geocoding is successful,
     *         otherwise it doesn't emit any value.
     */
    fun reverseGeocodeLatLng(latLng: LatLng): Observable<Address> {
        return reverseGeocode(latLng.latitude, latLng.longitude)
    }

}
