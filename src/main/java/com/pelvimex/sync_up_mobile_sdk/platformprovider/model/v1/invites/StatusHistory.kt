/*
 * A single status change on an invite, with who made it and when. In JSON the timestamp goes
 * through the ISO-8601 adapter, while in a Parcel it is written as a serialized Date.
 */
package com.pelvimex.sync_up_mobile_sdk.platformprovider.model.v1.invites

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.JsonAdapter
import com.pelvimex.sync_up_mobile_sdk.platformprovider.adapter.ISO8601DateAdapter
import java.util.Date

data class StatusHistory(
    val status: Status,
    val modifiedBy: String?,
    @field:JsonAdapter(ISO8601DateAdapter::class)
    val modifiedDateTime: Date
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<StatusHistory> {
        override fun createFromParcel(parcel: Parcel): StatusHistory {
            // The read order (status name, modifier, Date) must match writeToParcel; anything
            // other than a Date in the third slot makes the cast throw.
            return StatusHistory(
                Status.valueOf(parcel.readString()!!), parcel.readString(), parcel.readSerializable() as Date
            )
        }

        override fun newArray(size: Int): Array<StatusHistory?> {
            return arrayOfNulls(size)
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(status.name)
        parcel.writeString(modifiedBy)
        parcel.writeSerializable(modifiedDateTime)
    }

    override fun describeContents(): Int {
        return 0
    }
}
