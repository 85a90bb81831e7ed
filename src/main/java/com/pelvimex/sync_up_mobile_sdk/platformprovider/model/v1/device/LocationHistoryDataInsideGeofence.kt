/*
 * Holds one location-history entry for a span spent inside a geofence and moves it across Android
 * Parcels. The constructor fields back the base class's state, address, startTime and endTime
 * overrides, with id exposed as address; Gson reads the two Date fields through
 * MillisecondDateAdapter. writeToParcel and CREATOR.createFromParcel must handle fields in exactly
 * the same order, since a Parcel carries no field names.
 */
package com.pelvimex.sync_up_mobile_sdk.platformprovider.model.v1.device

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.JsonAdapter
import com.pelvimex.sync_up_mobile_sdk.platformprovider.adapter.MillisecondDateAdapter
import java.util.Date

data class LocationHistoryDataInsideGeofence(
        private val id: String?,
        @JsonAdapter(MillisecondDateAdapter::class)
        private val startDateTime: Date?,
        @JsonAdapter(MillisecondDateAdapter::class)
        private val endDateTime: Date?,
        val geofenceName: String?,
        val geofenceId: String,
        val latitude: Double?,
        val longitude: Double?,
        val accuracy: Int?,
        val altitude: Int
) : LocationHistoryData() {
    override val state: State
        get() = State.INSIDE_GEOFENCE

    override val address: String?
        get() = id

    override val startTime: Date?
        get() = startDateTime

    override val endTime: Date?
        get() = endDateTime

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Write order is id, start, end, geofenceName, geofenceId, latitude, longitude, accuracy,
     * altitude, and createFromParcel reads in this same order, so adding or moving a field means
     * changing both.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(id)
        out.writeSerializable(startDateTime)
        out.writeSerializable(endDateTime)
        out.writeString(geofenceName)
        out.writeString(geofenceId)
        // Each nullable number gets a presence flag: 0 alone for null, or 1 followed by the value;
        // for example, latitude null and longitude 2.5 write 0, then 1, 2.5.
        if (latitude == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeDouble(latitude)
        }
        if (longitude == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeDouble(longitude)
        }
        if (accuracy == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(accuracy)
        }
        // altitude is non-null, so it is written bare with no flag and read back with a plain
        // readInt.
        out.writeInt(altitude)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<LocationHistoryDataInsideGeofence> {
            override fun createFromParcel(parcel: Parcel): LocationHistoryDataInsideGeofence {
                return LocationHistoryDataInsideGeofence(
                    parcel.readString(),
                    parcel.readSerializable() as Date?,
                    parcel.readSerializable() as Date?,
                    parcel.readString(),
                    parcel.readString()!!,
                    if (parcel.readInt() == 0) null else parcel.readDouble(),
                    if (parcel.readInt() == 0) null else parcel.readDouble(),
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    parcel.readInt()
                )
            }

            override fun newArray(size: Int): Array<LocationHistoryDataInsideGeofence?> {
                return arrayOfNulls(size)
            }
        }
    }
}
