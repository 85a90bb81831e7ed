/*
 * Builds geofence create and update requests and sends them, along with delete and list calls, to
 * PlatformApi, and keeps a local copy of the geofence list in TrackerPrefs. createGeofence and
 * updateGeofence both turn their flat arguments into a CreateGeofenceRequest through the shared
 * buildRequest, so the two calls send the same request layout. The network calls and the cache are
 * separate. Nothing here writes fetched geofences to TrackerPrefs, so a caller must pass the
 * results to cacheGeofences for cachedGeofences to reflect them.
 */
package app.data

import app.prefs.TrackerPrefs
import com.pelvimex.sync_up_mobile_sdk.platformprovider.PlatformApi
import com.pelvimex.sync_up_mobile_sdk.platformprovider.model.Product
import com.pelvimex.sync_up_mobile_sdk.platformprovider.model.v1.geofence.Coordinate
import com.pelvimex.sync_up_mobile_sdk.platformprovider.model.v1.geofence.CreateGeofenceRequest
import com.pelvimex.sync_up_mobile_sdk.platformprovider.model.v1.geofence.GeofenceData
import com.pelvimex.sync_up_mobile_sdk.platformprovider.model.v1.geofence.GeofenceResponse
import com.pelvimex.sync_up_mobile_sdk.platformprovider.model.v1.geofence.Shape
import com.pelvimex.sync_up_mobile_sdk.platformprovider.model.v1.geofence.Status
import javax.inject.Inject
import javax.inject.Singleton
import apioptions.RequestOverrides
import io.reactivex.Observable

@Singleton
class GeofenceRepository @Inject constructor(
    private val serviceProvider: PlatformApi,
    private val preferenceUtil: TrackerPrefs
) {

    /**
     * Accepts a null deviceIds, unlike updateGeofence. The returned Observable comes from
     * PlatformApi as is, and the created geofence is not cached.
     */
    fun createGeofence(
        name: String,
        longitude: Double,
        latitude: Double,
        radius: Double,
        shape: Shape,
        deviceIds: List<String>?,
        isNotificationOn: Boolean
    ): Observable<GeofenceResponse> {
        val createGeofenceRequest: CreateGeofenceRequest = GeofenceRequestFactory.buildRequest(
            name,
            longitude,
            latitude,
            radius,
            shape,
            deviceIds,
            isNotificationOn
        )
        return this.serviceProvider.createGeofence(createGeofenceRequest)
    }

    fun deleteGeofence(geoFenceId: String): Observable<GeofenceResponse> {
        return this.serviceProvider.deleteGeofence(geoFenceId)
    }

    /**
     * A null requestOverrides, which is the default, is passed on unchanged to getGeofencesByUser.
     */
    fun getGeofences(requestOverrides: RequestOverrides? = null): Observable<List<GeofenceResponse>> {
        return this.serviceProvider.getGeofencesByUser(requestOverrides)
    }

    /**
     * Reads from TrackerPrefs on every access, so it holds whatever was last stored there rather
     * than a fresh server list.
     */
    val cachedGeofences: ArrayList<GeofenceResponse>
        get() {
            return this.preferenceUtil.safeZoneList
        }

    /**
     * Writes the whole list to TrackerPrefs through setSafeZoneList.
     */
    fun cacheGeofences(safeZoneList: List<GeofenceResponse>) {
        this.preferenceUtil.setSafeZoneList(safeZoneList)
    }

    /**
     * Sends the same request body that createGeofence would build for these values, keyed by
     * geoFenceId. Since deviceIds cannot be null here, the empty-list branch of buildRequest is
     * never taken on this path.
     */
    fun updateGeofence(
        geoFenceId: String,
        name: String,
        longitude: Double,
        latitude: Double,
        radius: Double,
        shape: Shape,
        deviceIds: List<String>,
        isNotificationOn: Boolean
    ): Observable<GeofenceResponse> {
        val createGeofenceRequest: CreateGeofenceRequest = GeofenceRequestFactory.buildRequest(
            name,
            longitude,
            latitude,
            radius,
            shape,
            deviceIds,
            isNotificationOn
        )
        return this.serviceProvider.updateGeofence(geoFenceId, createGeofenceRequest)
    }

    companion object GeofenceRequestFactory {
        // A missing device list is sent as an empty list.
        private fun buildRequest(
            name: String,
            longitude: Double,
            latitude: Double,
            radius: Double,
            shape: Shape,
            deviceIds: List<String>?,
            isNotificationOn: Boolean
        ): CreateGeofenceRequest {
            // Notification on maps to ACTIVE and off to INACTIVE. For example, isNotificationOn =
            // false sends Status.INACTIVE.
            val status =
                if (isNotificationOn) Status.ACTIVE else Status.INACTIVE
            if (deviceIds == null) {
                // The two branches differ only in the device list. Product is always TRACKER, the
                // flag after the devices is always false, the list after it is always empty, and
                // the GeofenceData id slot is null.
                return CreateGeofenceRequest(
                    name,
                    Product.TRACKER,
                    status,
                    GeofenceData(
                        null,
                        Coordinate(longitude, latitude),
                        radius,
                        shape
                    ),
                    emptyList(),
                    false,
                    emptyList(),
                    null,
                    null,
                    null,
                    null,
                    null
                )
            }
            return CreateGeofenceRequest(
                name,
                Product.TRACKER,
                status,
                GeofenceData(
                    null,
                    Coordinate(longitude, latitude),
                    radius,
                    shape
                ),
                deviceIds,
                false,
                emptyList(),
                null,
                null,
                null,
                null,
                null
            )
        }
    }
}
