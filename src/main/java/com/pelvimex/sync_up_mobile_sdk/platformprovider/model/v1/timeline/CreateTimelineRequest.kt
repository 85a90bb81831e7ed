/*
 * Holds the thing id, name, start time and end time of a timeline to be created, all as strings,
 * and parcels them as four strings in declaration order.
 */
package com.pelvimex.sync_up_mobile_sdk.platformprovider.model.v1.timeline

import android.os.Parcel
import android.os.Parcelable

/**
 * Request to create a timeline
 */
data class CreateTimelineRequest(

    private val thingId: String,

    private val name: String,

    private val startDateTime: String,

    private val endDateTime: String

) : Parcelable {

    companion object CREATOR : Parcelable.Creator<CreateTimelineRequest> {
        override fun createFromParcel(parcel: Parcel): CreateTimelineRequest {
            // Reads the four strings in the order writeToParcel wrote them; a null in any slot
            // throws, because every field is non-null.
            return CreateTimelineRequest(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<CreateTimelineRequest?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) = with(out) {
        writeString(thingId)
        writeString(name)
        writeString(startDateTime)
        writeString(endDateTime)
    }
}
