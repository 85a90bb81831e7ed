/*
 * Holds a location-history entry made of a trip: an id, a start and end time, and an ordered list
 * of LocationHistoryTrip points. It parcels the header fields first, then a count, then each point
 * through LocationHistoryTrip's own writer and CREATOR, so this class and LocationHistoryTrip
 * share one parcel layout. Gson handles the dates through MillisecondDateAdapter.
 */
package com.valsaro.syncuptag.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.JsonAdapter
import com.pelvimex.sync_up_mobile_sdk.platformprovider.adapter.MillisecondDateAdapter
import java.util.Date

class LocationHistoryDataTrip(val id: String,
        @JsonAdapter(MillisecondDateAdapter::class)
        val startDateTime: Date,
        @JsonAdapter(MillisecondDateAdapter::class)
        val endDateTime: Date,
        private val trips: List<LocationHistoryTrip>
) : LocationHistoryData() {
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(id)
        out.writeSerializable(startDateTime)
        out.writeSerializable(endDateTime)
        // The size prefix tells the reader how many points follow, because each point writes no
        // length or marker of its own; an empty list writes 0 and nothing else.
        out.writeInt(trips.size)
        for (i in trips) {
            i.writeToParcel(out, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LocationHistoryDataTrip> = object : Parcelable.Creator<LocationHistoryDataTrip> {
            override fun createFromParcel(parcel: Parcel): LocationHistoryDataTrip {
                // The id is read into a nullable local and only asserted non-null with !! when the
                // object is built, after the whole entry has been read from the parcel.
                val id = parcel.readString()
                val startDateTime = parcel.readSerializable() as Date
                val endDateTime = parcel.readSerializable() as Date
                val trips = mutableListOf<LocationHistoryTrip>()
                repeat(parcel.readInt()) {
                    trips.add(LocationHistoryTrip.CREATOR.createFromParcel(parcel))
                }
                return LocationHistoryDataTrip(
                    id!!,
                    startDateTime,
                    endDateTime,
                    trips
                )
            }

            override fun newArray(size: Int): Array<LocationHistoryDataTrip?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LocationHistoryDataTrip) return false
        if (id != other.id) return false
        if (startDateTime != other.startDateTime) return false
        if (endDateTime != other.endDateTime) return false
        // List equality compares points pairwise in order with LocationHistoryTrip.equals, so the
        // same points in another order are not equal.
        if (trips != other.trips) return false
        return true
    }

    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + startDateTime.hashCode()
        result = 31 * result + endDateTime.hashCode()
        result = 31 * result + trips.hashCode()
        return result
    }

    override fun toString(): String = "LocationHistoryDataTrip(id=$id, startDateTime=$startDateTime, endDateTime=$endDateTime, trips=$trips)"

}
