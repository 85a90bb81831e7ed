/*
 * Holds one location-history entry for a trip, with an optional distance and the ordered
 * coordinate samples along it, and parcels the whole structure. It reports State.TRIP and exposes
 * id and the Date fields through the base-class overrides. Each LocationHistoryTrip sample is
 * written and read inline through its own writeToParcel and CREATOR, so both classes must agree on
 * layout.
 */
package com.pelvimex.sync_up_mobile_sdk.platformprovider.model.v1.device

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.JsonAdapter
import com.pelvimex.sync_up_mobile_sdk.platformprovider.adapter.MillisecondDateAdapter
import java.util.Date

data class LocationHistoryDataTrip(
        private val id: String?,
        @JsonAdapter(MillisecondDateAdapter::class)
        private val startDateTime: Date?,
        @JsonAdapter(MillisecondDateAdapter::class)
        private val endDateTime: Date?,
        val tripDistance: Double?,
        val tripCoordinates: List<LocationHistoryTrip>
) : LocationHistoryData() {
    override val state: State
        get() = State.TRIP

    override val address: String?
        get() = id

    override val startTime: Date?
        get() = startDateTime

    override val endTime: Date?
        get() = endDateTime

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(id)
        out.writeSerializable(startDateTime)
        out.writeSerializable(endDateTime)
        if (tripDistance == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeDouble(tripDistance)
        }
        // The count goes first so that createFromParcel knows how many samples to read. Two
        // samples write 2 and then two sample blocks, while an empty list writes 0 and reads back
        // empty.
        out.writeInt(tripCoordinates.size)
        tripCoordinates.forEach { it.writeToParcel(out, flags) }
    }

    companion object CREATOR : Parcelable.Creator<LocationHistoryDataTrip> {
        override fun createFromParcel(parcel: Parcel): LocationHistoryDataTrip {
            return LocationHistoryDataTrip(
                parcel.readString(),
                parcel.readSerializable() as Date?,
                parcel.readSerializable() as Date?,
                if (parcel.readInt() == 0) null else parcel.readDouble(),
                parcel.readInt().let { size ->
                    val list = ArrayList<LocationHistoryTrip>(size)
                    for (i in 0 until size) {
                        // Reads with the element CREATOR directly to match the inline writes,
                        // because no class name was written before each sample.
                        list.add(LocationHistoryTrip.CREATOR.createFromParcel(parcel))
                    }
                    list
                }
            )
        }

        override fun newArray(size: Int): Array<LocationHistoryDataTrip?> {
            return arrayOfNulls(size)
        }
    }
}
