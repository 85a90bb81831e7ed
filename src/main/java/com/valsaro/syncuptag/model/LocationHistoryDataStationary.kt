/*
 * Holds one stationary stay from a location history: an id, a start and end time, a
 * latitude/longitude pair and an integer accuracy. Gson reads the two dates through
 * MillisecondDateAdapter, while Android parceling goes through writeToParcel and the CREATOR,
 * which must handle the six values in the same order. equals, hashCode and toString all cover
 * every constructor field.
 */
package com.valsaro.syncuptag.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.JsonAdapter
import com.pelvimex.sync_up_mobile_sdk.platformprovider.adapter.MillisecondDateAdapter
import java.util.Date

class LocationHistoryDataStationary(val id: String,
        @JsonAdapter(MillisecondDateAdapter::class)
        val startDateTime: Date,
        @JsonAdapter(MillisecondDateAdapter::class)
        val endDateTime: Date,
        private val latitude: Double,
        private val longitude: Double,
        private val accuracy: Int
): LocationHistoryData() {
    /**
     * The write order is the parcel format: createFromParcel reads id, start, end, latitude,
     * longitude and accuracy in exactly this sequence, so moving one write without the matching
     * read shifts every later value.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(id)
        // Dates are written as Serializable objects, and the reader casts them back with as Date.
        out.writeSerializable(startDateTime)
        out.writeSerializable(endDateTime)
        out.writeDouble(latitude)
        out.writeDouble(longitude)
        out.writeInt(accuracy)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LocationHistoryDataStationary> = object : Parcelable.Creator<LocationHistoryDataStationary> {
            override fun createFromParcel(parcel: Parcel): LocationHistoryDataStationary {
                // Constructor arguments are evaluated left to right, which keeps the reads in
                // write order; the !! on the id throws if that slot held null.
                return LocationHistoryDataStationary(parcel.readString()!!,
                    parcel.readSerializable() as Date,
                    parcel.readSerializable() as Date,
                    parcel.readDouble(),
                    parcel.readDouble(),
                    parcel.readInt()
                )
            }

            override fun newArray(size: Int): Array<LocationHistoryDataStationary?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LocationHistoryDataStationary) return false
        if (id != other.id) return false
        if (startDateTime != other.startDateTime) return false
        if (endDateTime != other.endDateTime) return false
        if (latitude != other.latitude) return false
        if (longitude != other.longitude) return false
        if (accuracy != other.accuracy) return false
        return true
    }

    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + startDateTime.hashCode()
        result = 31 * result + endDateTime.hashCode()
        result = 31 * result + latitude.hashCode()
        result = 31 * result + longitude.hashCode()
        result = 31 * result + accuracy.hashCode()
        return result
    }

    override fun toString(): String = "LocationHistoryDataStationary(id=$id, startDateTime=$startDateTime, endDateTime=$endDateTime, latitude=$latitude, longitude=$longitude, accuracy=$accuracy)"

}
