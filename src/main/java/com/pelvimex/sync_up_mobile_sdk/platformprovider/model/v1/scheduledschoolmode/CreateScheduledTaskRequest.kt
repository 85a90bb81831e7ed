/*
 * Parcels a request to create a scheduled task. It holds owner and schedule-type strings, a
 * required Schedule, an optional enabled flag, optional Attributes, and the function and display
 * names. Nested objects are written inline through their own writeToParcel, and the Parcel
 * constructor reads every field back in exactly the written order.
 */
package com.pelvimex.sync_up_mobile_sdk.platformprovider.model.v1.scheduledschoolmode

import android.os.Parcel
import android.os.Parcelable

data class CreateScheduledTaskRequest(
    private val primaryAccountHolderId: String?,
    private val scheduleType: String?,
    private val schedule: Schedule,
    private val enabled: Boolean?,
    private val attributes: Attributes?,
    private val functionToCall: String?,
    private val displayName: String?
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        Schedule(parcel),
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        if (parcel.readInt() != 0) {
            Attributes(
                parcel
            )
        } else null,
        parcel.readString(),
        parcel.readString()
    )

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.apply {
            writeString(primaryAccountHolderId)
            writeString(scheduleType)
            // Schedule has no presence flag, so it is never null here and is read unconditionally
            // by Schedule(parcel).
            schedule.writeToParcel(this, flags)

            // Nullable values are preceded by a 0/1 presence flag
            if (enabled == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(if (enabled) 1 else 0)
            }

            if (attributes == null) {
                writeInt(0)
            } else {
                writeInt(1)
                attributes.writeToParcel(this, flags)
            }

            writeString(functionToCall)
            writeString(displayName)
        }
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<CreateScheduledTaskRequest> {
            override fun createFromParcel(parcel: Parcel) = CreateScheduledTaskRequest(parcel)

            override fun newArray(size: Int): Array<CreateScheduledTaskRequest?> = arrayOfNulls(size)
        }
    }
}
