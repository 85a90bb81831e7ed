/*
 * Callbacks for a geofence being selected, cleared, updated with a favorite flag, or failing to
 * load.
 */
package com.valsaro.syncuptag.fragment

import com.pelvimex.sync_up_mobile_sdk.platformprovider.model.v1.geofence.GeofenceResponse

interface GeofenceActionListener {
    fun onGeofenceSelected(geofence: GeofenceResponse)
    fun onGeofenceCleared()
    fun onGeofenceUpdated(previousGeofence: GeofenceResponse?, isFavorite: Boolean)
    fun onGeofenceLoadFailed()
}
