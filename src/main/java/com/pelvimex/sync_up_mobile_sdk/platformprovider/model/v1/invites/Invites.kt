/*
 * Wraps a list of invitations and parcels it as a count followed by each invitation's own record,
 * which the creator reads back one by one.
 */
package com.pelvimex.sync_up_mobile_sdk.platformprovider.model.v1.invites

import android.os.Parcel
import android.os.Parcelable

/**
 * The invitations from API v1.
 */
data class Invites(
    val data: List<Invitation>
): Parcelable {
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Invites> {
            override fun createFromParcel(parcel: Parcel): Invites {
                // The count written first tells how many records follow; for a count of 0 the list
                // comes back empty and nothing else is read.
                val size = parcel.readInt()
                val data = ArrayList<Invitation>(size)
                for (index in 0 until size) {
                    data.add(Invitation.CREATOR.createFromParcel(parcel))
                }
                return Invites(
                    data
                )
            }

            override fun newArray(size: Int): Array<Invites?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(data.size)
        for (value in data) {
            value.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

}
