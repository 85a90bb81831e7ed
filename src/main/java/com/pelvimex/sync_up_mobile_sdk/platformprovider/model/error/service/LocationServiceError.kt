/*
 * Lists location-service errors with codes 0 to 18. DomainError.LOCATION reaches them through
 * getServiceError, which looks for an equal code and otherwise tries the authentication fallback.
 */
package com.pelvimex.sync_up_mobile_sdk.platformprovider.model.error.service

import android.os.Parcel
import android.os.Parcelable

enum class LocationServiceError(override val code: Int) : ServiceError {
    /**
     * GENERIC shares code 0 with GENERIC in the other service enums. They do not clash, because a
     * lookup searches only the one class tied to its domain before the fallback.
     */
    GENERIC(0),
    DELETE_GEOFENCE_NOT_FOUND(1),
    UPDATE_GEOFENCE_NOT_FOUND(2),
    CREATE_GEOFENCE_LIMIT_REACHED(3),
    INVALID_GEOFENCE_NAME(4),
    DUPLICATE_GEOFENCE_NAME(5),
    INVALID_GEOFENCE(6),
    INVALID_GEOFENCE_RADIUS_TOO_SMALL(7),
    INVALID_GEOFENCE_RADIUS_TOO_BIG(8),
    INVALID_GEOFENCE_AREA_TOO_BIG(9),
    ACCESS_POLICY_REJECTED_ACTION(10),
    ACCESS_POLICY_REJECTED_OPERATION(11),
    INVALID_GEOFENCE_ZOOM_LEVEL(12),
    UPDATE_GEOFENCE_ASSOCIATIONS_NOT_FOUND(13),
    UPDATE_GEOFENCE_ASSOCIATIONS_NONE_AVAILABLE(14),
    EDGE_GEOFENCE_DETECTION_CONFIG_RECURRING_SCHEDULE_IS_INVALID(15),
    EDGE_GEOFENCE_DETECTION_CONFIG_RECURRING_SCHEDULE_START_TIMES_DONT_MATCH(16),
    EDGE_GEOFENCE_DETECTION_CONFIG_RECURRING_SCHEDULE_DURATIONS_DONT_MATCH(17),
    CREATE_GEOFENCE_REQUIRES_THING_DEVICE_ASSOCIATIONS(18);

    override fun describeContents() = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Parcels carry the name, not the code, so renaming a constant changes what valueOf can
        // read back.
        dest.writeString(name)
    }

    companion object CREATOR : Parcelable.Creator<LocationServiceError> {
        override fun createFromParcel(source: Parcel) = valueOf(source.readString()!!)
        override fun newArray(size: Int) = arrayOfNulls<LocationServiceError>(size)
    }
}
