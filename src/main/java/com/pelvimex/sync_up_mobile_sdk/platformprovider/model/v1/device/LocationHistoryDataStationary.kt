/*
 * Holds one location-history entry for a span spent stationary at an optional point, and parcels
 * it for Android. It reports State.STATIONARY, exposes id as address and the start and end dates
 * as startTime and endTime, and offers latLng for map use. writeToParcel and the companion CREATOR
 * share one field order, and each nullable number is preceded by a presence flag.
 */
package com.pelvimex.sync_up_mobile_sdk.platformprovider.model.v1.device

import android.os.Parcel
import android.os.Parcelable
import com.google.android.gms.maps.model.LatLng
import com.google.gson.annotations.JsonAdapter
import com.pelvimex.sync_up_mobile_sdk.platformprovider.adapter.MillisecondDateAdapter
import java.util.Date

data class LocationHistoryDataStationary(
        private val id: String?,
        @JsonAdapter(MillisecondDateAdapter::class)
        private val startDateTime: Date?,
        @JsonAdapter(MillisecondDateAdapter::class)
        private val endDateTime: Date?,
        val latitude: Double?,
        val longitude: Double?,
        val accuracy: Int?
) : LocationHistoryData() {
    override val state: State
        get() = State.STATIONARY

    override val address: String?
        get() = id

    override val startTime: Date?
        get() = startDateTime

    override val endTime: Date?
        get() = endDateTime

    /**
     * Built only when both coordinates are present. If either is null the result is null rather
     * than a partial point, so accuracy alone never yields a position.
     */
    val latLng: LatLng?
        get() = if (latitude != null && longitude != null) LatLng(latitude, longitude) else null

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(id)
        out.writeSerializable(startDateTime)
        out.writeSerializable(endDateTime)
        // Flag 0 means null with no value following, and 1 means the value follows; latitude 10.0,
        // longitude null and accuracy 5 write 1, 10.0, 0, 1, 5.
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
    }

    companion object CREATOR : Parcelable.Creator<LocationHistoryDataStationary> {
        override fun createFromParcel(parcel: Parcel): LocationHistoryDataStationary {
            return LocationHistoryDataStationary(
                parcel.readString(),
                parcel.readSerializable() as Date?,
                parcel.readSerializable() as Date?,
                if (parcel.readInt() == 0) null else parcel.readDouble(),
                if (parcel.readInt() == 0) null else parcel.readDouble(),
                if (parcel.readInt() == 0) null else parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<LocationHistoryDataStationary?> {
            return arrayOfNulls(size)
        }
    }
}
