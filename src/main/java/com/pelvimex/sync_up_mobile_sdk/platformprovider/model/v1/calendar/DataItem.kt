/*
 * Represents a calendar entry as immutable private fields with empty-string and zero defaults, and
 * moves it between Android components through Parcelable. writeToParcel and
 * CREATOR.createFromParcel must handle the fields in the same order, nine strings then one int,
 * because parcel data carries no field names. Equality, hashing and toString cover all ten fields.
 */
package com.pelvimex.sync_up_mobile_sdk.platformprovider.model.v1.calendar

import android.os.Parcel
import android.os.Parcelable

class DataItem(
    private val notes: String = "",
    private val startDateTime: String = "",
    private val id: String = "",
    private val endDateTime: String = "",
    private val title: String = "",
    private val type: String = "",
    private val userId: String = "",
    private val thingId: String = "",
    private val formattedAddress: String = "",
    private val startReminderOffsetMinutes: Int = 0
) : Parcelable {

    /**
     * This order is the parcel layout; adding or reordering a field needs the same change in
     * createFromParcel, or values land in the wrong properties.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(notes)
        parcel.writeString(startDateTime)
        parcel.writeString(id)
        parcel.writeString(endDateTime)
        parcel.writeString(title)
        parcel.writeString(type)
        parcel.writeString(userId)
        parcel.writeString(thingId)
        parcel.writeString(formattedAddress)
        parcel.writeInt(startReminderOffsetMinutes)
    }

    /**
     * No file descriptors are written, so no special content flags are reported.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DataItem) return false
        if (notes != other.notes) return false
        if (startDateTime != other.startDateTime) return false
        if (id != other.id) return false
        if (endDateTime != other.endDateTime) return false
        if (title != other.title) return false
        if (type != other.type) return false
        if (userId != other.userId) return false
        if (thingId != other.thingId) return false
        if (formattedAddress != other.formattedAddress) return false
        if (startReminderOffsetMinutes != other.startReminderOffsetMinutes) return false
        return true
    }

    override fun hashCode(): Int {
        var result = notes.hashCode()
        result = 31 * result + startDateTime.hashCode()
        result = 31 * result + id.hashCode()
        result = 31 * result + endDateTime.hashCode()
        result = 31 * result + title.hashCode()
        result = 31 * result + type.hashCode()
        result = 31 * result + userId.hashCode()
        result = 31 * result + thingId.hashCode()
        result = 31 * result + formattedAddress.hashCode()
        // Int.hashCode() is the value itself, so an offset of 15 simply adds 15 after the final
        // multiply.
        result = 31 * result + startReminderOffsetMinutes.hashCode()
        return result
    }

    override fun toString(): String {
        return "DataItem(notes=$notes, startDateTime=$startDateTime, id=$id, endDateTime=$endDateTime, title=$title, type=$type, userId=$userId, thingId=$thingId, formattedAddress=$formattedAddress, startReminderOffsetMinutes=$startReminderOffsetMinutes)"
    }


    /**
     * Named CREATOR so Android finds the creator field that Parcelable requires.
     */
    companion object CREATOR : Parcelable.Creator<DataItem> {
        override fun createFromParcel(parcel: Parcel): DataItem {
            // Each readString is asserted non-null; writeToParcel only writes non-null Strings,
            // but a parcel holding a null string in these slots would throw NullPointerException
            // here.
            return DataItem(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt()
            )
        }

        /**
         * Used by the platform when unparcelling arrays; every slot starts null.
         */
        override fun newArray(size: Int): Array<DataItem?> {
            return arrayOfNulls(size)
        }
    }


}
