/*
 * Geofence states. GeofenceResponse writes the constant's name to a parcel and restores it with
 * valueOf.
 */
package com.valsaro.syncuptag.model.geofence

enum class Status {
    ACTIVE,
    INACTIVE,
    DELETED
}
