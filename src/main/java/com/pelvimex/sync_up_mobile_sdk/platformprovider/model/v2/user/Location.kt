/*
 * Carries a longitude/latitude pair as floats and makes it Parcelable, writing longitude before
 * latitude.
 */
package com.pelvimex.sync_up_mobile_sdk.platformprovider.model.v2.user

import android.os.Parcel
import android.os.Parcelable

@Suppress("unused")
data class Location(
    private val longitude: Float,
    private val latitude: Float) : Parcelable {
    override fun describeContents(): Int = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeFloat(longitude)
        dest.writeFloat(latitude)
    }
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Location> {
            // Arguments are evaluated left to right, so the first float read fills longitude and
            // the second fills latitude, matching the order in writeToParcel.
            override fun createFromParcel(source: Parcel) = Location(source.readFloat(),source.readFloat())
            override fun newArray(size: Int) = arrayOfNulls<Location>(size)
        }
    }
}
