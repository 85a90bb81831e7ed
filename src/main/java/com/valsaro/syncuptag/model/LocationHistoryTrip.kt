/*
 * Holds one recorded point of a trip: latitude, longitude, an integer accuracy and a Long
 * timestamp. LocationHistoryDataTrip writes and reads lists of these points inline by calling
 * writeToParcel and CREATOR.createFromParcel directly, so the four-value layout has to stay in
 * step on both sides.
 */
package com.valsaro.syncuptag.model

import android.os.Parcel
import android.os.Parcelable

class LocationHistoryTrip(
    private val latitude: Double,
    private val longitude: Double,
    private val accuracy: Int,
    private val timestamp: Long) : Parcelable {
    /**
     * Writes four values with no length or marker; the reader must take the same four values in
     * this order, or every following point in the parcel shifts.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeDouble(latitude)
        out.writeDouble(longitude)
        out.writeInt(accuracy)
        out.writeLong(timestamp)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LocationHistoryTrip> = object : Parcelable.Creator<LocationHistoryTrip> {
            override fun createFromParcel(parcel: Parcel): LocationHistoryTrip {
                return LocationHistoryTrip(
                    parcel.readDouble(),
                    parcel.readDouble(),
                    parcel.readInt(),
                    parcel.readLong()
                )
            }

            override fun newArray(size: Int): Array<LocationHistoryTrip?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Equality compares all four fields, so two points at the same place with different timestamps
     * are distinct.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LocationHistoryTrip) return false
        if (latitude != other.latitude) return false
        if (longitude != other.longitude) return false
        if (accuracy != other.accuracy) return false
        if (timestamp != other.timestamp) return false
        return true
    }

    override fun hashCode(): Int {
        var result = latitude.hashCode()
        result = 31 * result + longitude.hashCode()
        result = 31 * result + accuracy.hashCode()
        result = 31 * result + timestamp.hashCode()
        return result
    }

    override fun toString(): String {
        return "LocationHistoryTrip(latitude=$latitude, longitude=$longitude, accuracy=$accuracy, timestamp=$timestamp)"
    }
}
