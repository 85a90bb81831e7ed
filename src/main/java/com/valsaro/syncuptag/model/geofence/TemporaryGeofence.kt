/*
 * Locally built circular geofence that fits the IGeofenceDisplay view and takes its id from a
 * random UUID. Equality, hashing and toString use only center, radius, name and userId, so the id
 * plays no part in them.
 */
package com.valsaro.syncuptag.model.geofence

import com.google.android.gms.maps.model.LatLng
import java.util.UUID

class TemporaryGeofence(
    override val center: LatLng,
    override val radius: Double,
    override val name: String,
    override val userId: String
) : IGeofenceDisplay {
    /**
     * The id is created on first read and kept for the life of the instance, so two equal
     * instances still report different ids.
     */
    override val id: String by lazy { UUID.randomUUID().toString() }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TemporaryGeofence) return false

        if (center != other.center) return false
        // compareTo is a total order: NaN equals NaN, and 0.0 differs from -0.0. This matches
        // Double.hashCode below.
        if (radius.compareTo(other.radius) != 0) return false
        if (name != other.name) return false
        if (userId != other.userId) return false

        return true
    }

    override fun hashCode(): Int {
        var result = center.hashCode()
        result = 31 * result + radius.hashCode()
        result = 31 * result + name.hashCode()
        result = 31 * result + userId.hashCode()
        return result
    }

    override fun toString(): String {
        return "TemporaryGeofence(center=$center, radius=$radius, name=$name, userId=$userId)"
    }
}
