/*
 * Carries one timeline record between Android components as a Parcelable. writeToParcel writes
 * four required strings, an optional name and two serialized Dates, and the CREATOR reads them
 * back in the same order to rebuild the object. The parcel holds no field names, so a change to
 * one sequence must be made to the other.
 */
package com.pelvimex.sync_up_mobile_sdk.platformprovider.model.v1.timeline

import android.os.Parcel
import android.os.Parcelable

import java.util.Date

open class AdventureTimeline(
    private val id: String,
    private val userId: String,
    private val thingId: String,
    private val contentId: String,
    private val name: String?,
    private val startDateTime: Date,
    private val endDateTime: Date
) : BaseTimeline(), Parcelable {

    //<editor-fold desc="Parcelable implementation">
    companion object CREATOR : Parcelable.Creator<AdventureTimeline> {
        override fun createFromParcel(parcel: Parcel): AdventureTimeline {
            // The non-null asserts make a missing id, user, thing or content string throw; only
            // name may come back null.
            return AdventureTimeline(
                parcel.readString()!!, parcel.readString()!!, parcel.readString()!!, parcel.readString()!!,
                parcel.readString(),
                parcel.readSerializable() as Date,
                parcel.readSerializable() as Date
            )
        }

        override fun newArray(size: Int): Array<AdventureTimeline?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) = with(out) {
        writeString(id)
        writeString(userId)
        writeString(thingId)
        writeString(contentId)
        writeString(name)
        writeSerializable(startDateTime)
        writeSerializable(endDateTime)
    }
    //</editor-fold>
}
