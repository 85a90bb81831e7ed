/*
 * Pairs a terms type with an integer version and parcels type first and then version. Only version
 * is public, so outside code sees type only through generated members such as toString and equals.
 */
package com.pelvimex.sync_up_mobile_sdk.platformprovider.model.v2.user

import android.os.Parcel
import android.os.Parcelable

@Suppress("unused")
data class Terms(
    private val type: String,
    val version: Int)
: Parcelable {
    override fun describeContents(): Int = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(type)
        dest.writeInt(version)
    }
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Terms> {
            override fun createFromParcel(source: Parcel) = Terms(source.readString()!!, source.readInt())
            override fun newArray(size: Int) = arrayOfNulls<Terms>(size)
        }
    }
}
