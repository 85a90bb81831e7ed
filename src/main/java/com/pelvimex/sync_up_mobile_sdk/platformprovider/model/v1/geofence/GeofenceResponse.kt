/*
 * Holds a geofence as the platform returns it, with its boundary and its linked devices and
 * things, and copies it through a Parcel. The boundary is written inline by
 * GeofenceData.writeToParcel and read by GeofenceData.CREATOR without a class header, so both
 * sides must keep using that pair. id, name, status, geometry and deviceIds are non-null, and the
 * reader asserts this with !!.
 */
package com.pelvimex.sync_up_mobile_sdk.platformprovider.model.v1.geofence

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/** A geofence as the platform returns it; its boundaries travel as "geofence". */
data class GeofenceResponse(
    val id: String,
    val name: String,
    val userId: String?,
    val ownerId: String?,
    val status: Status,
    @SerializedName("geofence")
    val geometry: GeofenceData,
    val deviceIds: List<String>,
    val thingIds: List<String>?,
    val description: String?,
    val address: String?
) : Parcelable {

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(id)
        out.writeString(name)
        out.writeString(userId)
        out.writeString(ownerId)
        out.writeString(status.name)
        geometry.writeToParcel(out, flags)
        out.writeStringList(deviceIds)
        // thingIds may be null, so it goes through writeValue, which tags either null or a list.
        // deviceIds is never null, so it uses writeStringList and createStringArrayList.
        out.writeValue(thingIds)
        out.writeString(description)
        out.writeString(address)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<GeofenceResponse> {
        @Suppress("UNCHECKED_CAST")
        override fun createFromParcel(parcel: Parcel): GeofenceResponse = GeofenceResponse(
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString(),
            parcel.readString(),
            Status.valueOf(parcel.readString()!!),
            GeofenceData.CREATOR.createFromParcel(parcel),
            parcel.createStringArrayList()!!,
            parcel.readValue(GeofenceResponse::class.java.classLoader) as List<String>?,
            parcel.readString(),
            parcel.readString()
        )

        override fun newArray(size: Int): Array<GeofenceResponse?> = arrayOfNulls(size)
    }
}
