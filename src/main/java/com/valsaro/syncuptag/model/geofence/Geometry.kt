/*
 * Writes an ordered list of Coordinate points to a parcel as a count, followed by each point's own
 * flagged encoding.
 */
package com.valsaro.syncuptag.model.geofence

import android.os.Parcel
import android.os.Parcelable

/**
 * List of coordinates that make up a geofence geometry.
 */
data class Geometry(
    private val coordinates: MutableList<Coordinate> = mutableListOf()
) : Parcelable {
    /**
     * Calls this() first so the default empty list exists, then appends exactly the count that was
     * read. A count of 0 leaves the list empty, and the points keep their written order.
     */
    constructor(parcel: Parcel) : this() {
        val size = parcel.readInt()
        for (i in 0 until size) {
            coordinates.add(Coordinate.CREATOR.createFromParcel(parcel))
        }
    }

    override fun writeToParcel(out: Parcel, flags: Int) {

        out.writeInt(coordinates.size)
        for (coordinate in coordinates) {
            coordinate.writeToParcel(out, flags)
        }

    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Geometry> {
        override fun createFromParcel(parcel: Parcel): Geometry {
            return Geometry(parcel)
        }

        override fun newArray(size: Int): Array<Geometry?> {
            return arrayOfNulls(size)
        }
    }
}
