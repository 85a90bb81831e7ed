/*
 * Parcelable pair of blocking-message strings, the title then the description, written and read
 * back in that fixed order.
 */
package com.pelvimex.sync_up_mobile_sdk.platformprovider.model.v2.user

import android.os.Parcel
import android.os.Parcelable

data class TrackerPairing(
    val blockingMessageTitle: String,
    val blockingMessageDescription: String,
): Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Parcel keeps no field names, so this order must match createFromParcel or the two values
        // swap.
        dest.writeString(blockingMessageTitle)
        dest.writeString(blockingMessageDescription)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<TrackerPairing> {
        override fun createFromParcel(parcel: Parcel): TrackerPairing {
            // The !! assertions throw if either string was written as null, so both fields must
            // hold real strings when parceled.
            return TrackerPairing(
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<TrackerPairing?> {
            return arrayOfNulls(size)
        }
    }
}
