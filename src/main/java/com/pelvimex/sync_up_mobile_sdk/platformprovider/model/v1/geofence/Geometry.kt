/*
 * Holds a polygon's corner points in order and parcels them as a typed list of Coordinate.
 */
package com.pelvimex.sync_up_mobile_sdk.platformprovider.model.v1.geofence

import android.os.Parcel
import android.os.Parcelable

/** The corner points of a polygon geofence. */
data class Geometry(
    val coordinates: List<Coordinate>
) : Parcelable {

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeTypedList(coordinates)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<Geometry> {
        override fun createFromParcel(parcel: Parcel): Geometry =
            Geometry(parcel.createTypedArrayList(Coordinate.CREATOR) ?: emptyList())

        override fun newArray(size: Int): Array<Geometry?> = arrayOfNulls(size)
    }
}
