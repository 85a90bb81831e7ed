/*
 * Holds one location history entry recorded inside a geofence: its time span, geofence name and
 * id, and position. Gson reads and writes the two dates through MillisecondDateAdapter, and
 * parceling is done by hand in a fixed field order.
 */
package com.valsaro.syncuptag.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.JsonAdapter
import com.pelvimex.sync_up_mobile_sdk.platformprovider.adapter.MillisecondDateAdapter
import java.util.Date

data class LocationHistoryDataInsideGeofence(
    val id: String,
    @JsonAdapter(
        MillisecondDateAdapter::class
    )
    val startDateTime: Date,
    @JsonAdapter(
        MillisecondDateAdapter::class
    )
    val endDateTime: Date,
    val geofenceName: String,
    val geofenceId: String,
    val latitude: Double,
    val longitude: Double,
    val accuracy: Int,
    val altitude: Int
) : LocationHistoryData() {

    override fun describeContents() = 0

    /**
     * This order must match the argument order in CREATOR exactly, because Parcel stores no field
     * names. The two dates are written as Serializable objects.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(id)
        out.writeSerializable(startDateTime)
        out.writeSerializable(endDateTime)
        out.writeString(geofenceName)
        out.writeString(geofenceId)
        out.writeDouble(latitude)
        out.writeDouble(longitude)
        out.writeInt(accuracy)
        out.writeInt(altitude)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<LocationHistoryDataInsideGeofence> {
            // Reads fields in the order written above. The double bangs throw on a null string,
            // and each date comes back from readSerializable cast to Date.
            override fun createFromParcel(parcel: Parcel) =
                LocationHistoryDataInsideGeofence(
                    parcel.readString()!!,
                    parcel.readSerializable() as Date,
                    parcel.readSerializable() as Date,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readDouble(),
                    parcel.readDouble(),
                    parcel.readInt(),
                    parcel.readInt()
                )

            override fun newArray(size: Int) = arrayOfNulls<LocationHistoryDataInsideGeofence>(size)
        }
    }
}
