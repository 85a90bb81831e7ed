/*
 * Holds a coordinate whose parts can be null, and writes it to an Android Parcel that CREATOR
 * reads back. Each part is stored as an int presence flag followed, only when the flag is 1, by
 * the double, with longitude first.
 */
package com.valsaro.syncuptag.model.geofence

import android.os.Parcel
import android.os.Parcelable

/**
 * A longitude/latitude pair; either value may be missing.
 */
data class Coordinate(
    private val longitude: Double? = 0.0,

    private val latitude: Double? = 0.0
) : Parcelable {

    /**
     * Reads in the same order that writeToParcel writes. A flag of 0 gives null and no double is
     * read, so the two methods must change together.
     */
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else parcel.readDouble(),
        if (parcel.readInt() == 0) null else parcel.readDouble()
    )

    override fun writeToParcel(out: Parcel, flags: Int) {
        longitude.let {
            if (longitude == null) {
                out.writeInt(0)
            } else {
                out.writeInt(1)
                out.writeDouble(this.longitude)
            }
        }
        latitude.let {
            if (latitude == null) {
                out.writeInt(0)
            } else {
                out.writeInt(1)
                out.writeDouble(this.latitude)
            }
        }

    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Coordinate> {
        override fun createFromParcel(parcel: Parcel): Coordinate {
            return Coordinate(parcel)
        }

        override fun newArray(size: Int): Array<Coordinate?> {
            return arrayOfNulls(size)
        }
    }
}
