/*
 * Models a calendar reminder with optional id, category, end time and reminder offset, and parcels
 * it for transfer between Android components. Nullable strings pass through writeString and
 * readString directly, the enum travels by constant name and is restored with valueOf, and the
 * nullable Long is preceded by a presence int. Reader and writer must keep the same field order.
 */
package com.pelvimex.sync_up_mobile_sdk.platformprovider.model.v1.calendar

import android.os.Parcel
import android.os.Parcelable

class ReminderEvent(
    private val id: String?,
    private val title: String,
    private val type: CalendarEventType,
    private val category: String?,
    private val startDateTime: String,
    private val endDateTime: String?,
    private val startReminderOffsetMinutes: Long?,
    private val thingId: String,
    private val notes: String
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(title)
        // Stored by name, so renaming a CalendarEventType constant makes older parcels fail in
        // valueOf with IllegalArgumentException.
        parcel.writeString(type.name)
        parcel.writeString(category)
        parcel.writeString(startDateTime)
        parcel.writeString(endDateTime)
        // Presence flag: 1 means a long follows, 0 means null and nothing follows; e.g. an offset
        // of 30 writes 1 then 30, while null writes only 0.
        parcel.writeInt(if (startReminderOffsetMinutes != null) 1 else 0)
        startReminderOffsetMinutes?.let { parcel.writeLong(it) }
        parcel.writeString(thingId)
        parcel.writeString(notes)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ReminderEvent) return false
        if (id != other.id) return false
        if (title != other.title) return false
        if (type != other.type) return false
        if (category != other.category) return false
        if (startDateTime != other.startDateTime) return false
        if (endDateTime != other.endDateTime) return false
        if (startReminderOffsetMinutes != other.startReminderOffsetMinutes) return false
        if (thingId != other.thingId) return false
        if (notes != other.notes) return false
        return true
    }

    override fun hashCode(): Int {
        // Nullable fields use Kotlin's nullable hashCode, which yields 0 for null instead of
        // throwing.
        var result = id.hashCode()
        result = 31 * result + title.hashCode()
        result = 31 * result + type.hashCode()
        result = 31 * result + category.hashCode()
        result = 31 * result + startDateTime.hashCode()
        result = 31 * result + endDateTime.hashCode()
        result = 31 * result + startReminderOffsetMinutes.hashCode()
        result = 31 * result + thingId.hashCode()
        result = 31 * result + notes.hashCode()
        return result
    }

    override fun toString(): String {
        return "ReminderEvent(id=$id, title=$title, type=$type, category=$category, startDateTime=$startDateTime, endDateTime=$endDateTime, startReminderOffsetMinutes=$startReminderOffsetMinutes, thingId=$thingId, notes=$notes)"
    }

    companion object CREATOR : Parcelable.Creator<ReminderEvent> {
        override fun createFromParcel(parcel: Parcel): ReminderEvent {
            // Reads in writeToParcel order; the offset reads its flag first and reads a long only
            // when the flag is non-zero, mirroring the writer.
            return ReminderEvent(
                parcel.readString(),
                parcel.readString()!!,
                CalendarEventType.valueOf(parcel.readString()!!),
                parcel.readString(),
                parcel.readString()!!,
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readLong(),
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        /**
         * Used by the platform when unparcelling arrays; every slot starts null.
         */
        override fun newArray(size: Int): Array<ReminderEvent?> {
            return arrayOfNulls(size)
        }
    }

}
