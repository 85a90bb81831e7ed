/*
 * Common read-only view used to show geofences, whether built from a platform SDK response or
 * created locally. fromResponse copies the needed fields into a private data class and turns the
 * response center into a map LatLng.
 */
package com.valsaro.syncuptag.model.geofence

import com.google.android.gms.maps.model.LatLng
import extensions.toLatLng

interface IGeofenceDisplay {
    val id: String
    val name: String
    val center: LatLng?
    val radius: Double?
    val userId: String

    companion object {
        /**
         * userId!! throws if the response has no user id, but a null center simply stays null.
         */
        fun fromResponse(response: com.pelvimex.sync_up_mobile_sdk.platformprovider.model.v1.geofence.GeofenceResponse): IGeofenceDisplay {
            return GeofenceDisplay(
                response.id,
                response.geometry.center?.toLatLng(),
                response.geometry.radius,
                response.name,
                response.userId!!
            )
        }
    }

    private data class GeofenceDisplay(
        override val id: String,
        override val center: LatLng?,
        override val radius: Double?,
        override val name: String,
        override val userId: String
    ) : IGeofenceDisplay
}
