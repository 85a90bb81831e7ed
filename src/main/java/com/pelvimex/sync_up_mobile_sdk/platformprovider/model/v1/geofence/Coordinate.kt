/*
 * Holds one geofence point and parcels it as two boxed Doubles, so a missing value stays null.
 */
package com.pelvimex.sync_up_mobile_sdk.platformprovider.model.v1.geofence

import android.os.Parcel
import android.os.Parcelable

/** A longitude/latitude pair; either value may be missing. */
data class Coordinate(
    val longitude: Double?,
    val latitude: Double?
) : Parcelable {

    override fun writeToParcel(out: Parcel, flags: Int) {
        // Longitude is written first, as in the constructor. Swapping the order here without
        // changing createFromParcel would swap the two values.
        out.writeValue(longitude)
        out.writeValue(latitude)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<Coordinate> {
        override fun createFromParcel(parcel: Parcel): Coordinate = Coordinate(
            parcel.readValue(Double::class.java.classLoader) as Double?,
            parcel.readValue(Double::class.java.classLoader) as Double?
        )

        override fun newArray(size: Int): Array<Coordinate?> = arrayOfNulls(size)
    }
}
