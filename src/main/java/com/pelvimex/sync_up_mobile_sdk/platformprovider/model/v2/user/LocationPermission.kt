/*
 * Records a location permission type with the time it was accepted, held as a Long, and parcels
 * the string and then the long in that order.
 */
package com.pelvimex.sync_up_mobile_sdk.platformprovider.model.v2.user

import android.os.Parcel
import android.os.Parcelable

@Suppress("unused")
data class LocationPermission(
    private val type: String,
    private val acceptedDateTime: Long)
: Parcelable {
    override fun describeContents(): Int = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(type)
        dest.writeLong(acceptedDateTime)
    }
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<LocationPermission> {
            // A null string in the type slot throws a NullPointerException here, because type is
            // non-null.
            override fun createFromParcel(source: Parcel) = LocationPermission(source.readString()!!, source.readLong())
            override fun newArray(size: Int) = arrayOfNulls<LocationPermission>(size)
        }
    }
}
