/*
 * Groups optional activity, call-log, SMS-log and task summaries with a date and two string ids
 * into one Parcelable record. Each nested summary is written as a presence flag followed by that
 * summary's own writeToParcel output. The Creator reads it back through the matching nested
 * CREATOR at the same point in the stream. The date goes through Java serialization, while the
 * strings are written directly.
 */
package com.pelvimex.sync_up_mobile_sdk.platformprovider.model.v1

import android.os.Parcel
import android.os.Parcelable
import java.util.Date

data class Highlight(
    private val activityHighlights: ActivityHighlights?,
    private val callLogHighlights: CallLogHighlights?,
    private val smsLogHighlights: SmsLogHighlights?,
    private val thingCreationDate: Date?,
    private val thingId: String?,
    private val userId: String?,
    private val taskHighlights: TaskHighlights?
) : Parcelable {
    class Creator : Parcelable.Creator<Highlight> {
        override fun createFromParcel(parcel: Parcel): Highlight {
            // The read order must mirror writeToParcel field for field, since the parcel carries
            // no field names. A flag of 0 means the nested object was null and none of its data
            // follows.
            return Highlight(
                if (parcel.readInt() != 0) ActivityHighlights.CREATOR.createFromParcel(parcel) else null,
                if (parcel.readInt() != 0) CallLogHighlights.CREATOR.createFromParcel(parcel) else null,
                if (parcel.readInt() != 0) SmsLogHighlights.CREATOR.createFromParcel(parcel) else null,
                parcel.readSerializable() as Date?,
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() != 0) TaskHighlights.CREATOR.createFromParcel(parcel) else null
            )
        }

        override fun newArray(size: Int): Array<Highlight?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        if (activityHighlights == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            activityHighlights.writeToParcel(out, flags)
        }
        if (callLogHighlights == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            callLogHighlights.writeToParcel(out, flags)
        }
        if (smsLogHighlights == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            smsLogHighlights.writeToParcel(out, flags)
        }
        // writeSerializable also records null, so the date needs no separate flag, and the reader
        // casts the result back to a nullable Date.
        out.writeSerializable(thingCreationDate)
        out.writeString(thingId)
        out.writeString(userId)
        if (taskHighlights == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            taskHighlights.writeToParcel(out, flags)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Highlight> = Creator()
    }
}
