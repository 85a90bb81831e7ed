/*
 * Geofence record for a user, written to a parcel field by field: four id and name strings, the
 * status name, the nested GeofenceData bytes, then the device id list. Unlike GeofenceData's
 * parts, no field here has a presence flag, so every field must be non-null.
 */
package com.valsaro.syncuptag.model.geofence

import android.os.Parcel
import android.os.Parcelable

data class GeofenceResponse(
    private val id: String,
    private val name: String,
    private val userId: String,
    private val partnerId: String,
    private var status: Status,
    private val geofence: GeofenceData,
    private val deviceIds: List<String>
) : Parcelable {

    /**
     * Reads in writeToParcel's order. Each !! throws NullPointerException if a null string or list
     * is read.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        Status.valueOf(parcel.readString()!!),
        GeofenceData.CREATOR.createFromParcel(parcel),
        parcel.createStringArrayList()!!
    )

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(id)
        out.writeString(name)
        out.writeString(userId)
        out.writeString(partnerId)
        out.writeString(status.name)
        geofence.writeToParcel(out, flags)
        out.writeStringList(deviceIds)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<GeofenceResponse> {
        override fun createFromParcel(parcel: Parcel): GeofenceResponse {
            return GeofenceResponse(parcel)
        }

        override fun newArray(size: Int): Array<GeofenceResponse?> {
            return arrayOfNulls(size)
        }
    }
}
