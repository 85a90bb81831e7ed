/*
 * Parcels a request to create a silent schedule. It holds title, thing id, start date and start
 * time strings, an optional duration, an optional RecurringSilentSchedule and a status. Strings
 * rely on the parcel's null-string support, while the Int and the nested object get a presence
 * flag. Reading follows the exact write order.
 */
package com.pelvimex.sync_up_mobile_sdk.platformprovider.model.v1.scheduledschoolmode

import android.os.Parcel
import android.os.Parcelable

data class CreateSilentScheduleRequest(
    private val title: String?,
    private val thingId: String?,
    private val startDate: String?,
    private val startTime: String?,
    private val duration: Int?,
    private val recurringSchedule: RecurringSilentSchedule?,
    private val status: String?
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() != 0) {
            RecurringSilentSchedule(
                parcel
            )
        } else null,
        parcel.readString()
    )

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.apply {
            writeString(title)
            writeString(thingId)
            writeString(startDate)
            writeString(startTime)

            // Nullable values are preceded by a 0/1 presence flag
            if (duration == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(duration)
            }

            if (recurringSchedule == null) {
                writeInt(0)
            } else {
                writeInt(1)
                // The nested schedule writes its fields inline, so its layout must match what
                // RecurringSilentSchedule(parcel) consumes before status is read.
                recurringSchedule.writeToParcel(this, flags)
            }

            writeString(status)
        }
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<CreateSilentScheduleRequest> {
            override fun createFromParcel(parcel: Parcel) = CreateSilentScheduleRequest(parcel)

            override fun newArray(size: Int): Array<CreateSilentScheduleRequest?> = arrayOfNulls(size)
        }
    }
}
