package com.pelvimex.sync_up_mobile_sdk.platformprovider.model.v1.thing

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import com.pelvimex.sync_up_mobile_sdk.platformprovider.adapter.ISO8601DateAdapter
import com.pelvimex.sync_up_mobile_sdk.platformprovider.model.v1.device.Device
import com.pelvimex.sync_up_mobile_sdk.platformprovider.model.v1.device.DeviceAssociation
import java.util.ArrayList
import java.util.Date

/**
 * A phone thing
 *
 * @property id The id of the thing
 * @property avatarUrl The avatar for a Phone entity
 * @property createdDateTime The thing record creation date and time
 * @property deviceHistory The list of all associated devices
 * @property currentDevice The currently active device tied to the thing
 * @property modifiedDateTime The last update date and time for the thing
 * @property name The user defined name for the thing
 * @property notes The user defined notes for the thing
 * @property status The current active status of the thing
 * @property safezone The safe zone flag of the phone
 * @property realtimeNotifications Indicates whether user receives real time notifications
 * @property lineId The line id of the phone
 * @property displayName The display name of the phone
 * @property isAvatarOffensive Indicates whether the avatar of the fetched thing is determined as offensive or not
 * @property thingType The type of thing a phone is
 */
class Phone(
    override val id: String,
    val avatarUrl: String?,
    @JsonAdapter(ISO8601DateAdapter::class)
    val createdDateTime: Date,
    val deviceHistory: List<DeviceAssociation>?,
    override val currentDevice: Device?,
    @JsonAdapter(ISO8601DateAdapter::class)
    val modifiedDateTime: Date,
    val name: String,
    val notes: String,
    val status: Thing.Status,
    val safezone: Boolean,
    @SerializedName("realtimeNotifications")
    val realtimeNotifications: Boolean?,
    @SerializedName("lineId")
    val lineId: String?,
    @SerializedName("displayName")
    val displayName: String?,
    @SerializedName("isAvatarOffensive")
    val isAvatarOffensive: Boolean?
) : Thing(), Parcelable {

    /**
     * Transient, so Gson skips this field both ways, and every Phone reports PHONE regardless of
     * the JSON.
     */
    @Transient
    override val thingType = Type.PHONE

    /**
     * Compares every property, including modifiedDateTime and isAvatarOffensive, so a refreshed
     * copy of the same phone id can compare unequal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Phone) return false

        if (id != other.id) return false
        if (avatarUrl != other.avatarUrl) return false
        if (createdDateTime != other.createdDateTime) return false
        if (deviceHistory != other.deviceHistory) return false
        if (currentDevice != other.currentDevice) return false
        if (modifiedDateTime != other.modifiedDateTime) return false
        if (name != other.name) return false
        if (notes != other.notes) return false
        if (status != other.status) return false
        if (safezone != other.safezone) return false
        if (realtimeNotifications != other.realtimeNotifications) return false
        if (lineId != other.lineId) return false
        if (displayName != other.displayName) return false
        if (isAvatarOffensive != other.isAvatarOffensive) return false

        return true
    }

    /**
     * Uses the same properties as equals, so equal phones hash alike, and null properties add 0.
     * Both methods must change together.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + (avatarUrl?.hashCode() ?: 0)
        result = 31 * result + createdDateTime.hashCode()
        result = 31 * result + (deviceHistory?.hashCode() ?: 0)
        result = 31 * result + (currentDevice?.hashCode() ?: 0)
        result = 31 * result + modifiedDateTime.hashCode()
        result = 31 * result + name.hashCode()
        result = 31 * result + notes.hashCode()
        result = 31 * result + status.hashCode()
        result = 31 * result + (if (safezone) 1 else 0)
        result = 31 * result + (realtimeNotifications?.hashCode() ?: 0)
        result = 31 * result + (lineId?.hashCode() ?: 0)
        result = 31 * result + (displayName?.hashCode() ?: 0)
        result = 31 * result + (isAvatarOffensive?.hashCode() ?: 0)
        return result
    }

    override fun toString() =
        "Phone(id=$id, avatarUrl=$avatarUrl, createdDateTime=$createdDateTime, deviceHistory=$deviceHistory, currentDevice=$currentDevice, modifiedDateTime=$modifiedDateTime, name=$name, notes=$notes, status=$status, safezone=$safezone, realtimeNotifications=$realtimeNotifications, lineId=$lineId, displayName=$displayName, isAvatarOffensive=$isAvatarOffensive)"

    override fun describeContents() = 0

    /**
     * The write order follows the constructor and is the parcel format, so createFromParcel must
     * read in this exact order. notes is written as a plain string because the property is
     * non-null.
     */
    override fun writeToParcel(out: Parcel, flags: Int) = with(out) {
        writeString(id)
        writeString(avatarUrl)
        writeSerializable(createdDateTime)
        // Presence flag, size, then entries. null writes just 0, and an empty list writes 1, 0 and
        // reads back empty rather than null.
        deviceHistory?.let { history ->
            writeInt(1)
            writeInt(history.size)
            history.forEach { it.writeToParcel(out, flags) }
        } ?: writeInt(0)
        // The presence int is written before the device, so the reader knows whether to call
        // Device.CREATOR.
        currentDevice?.let {
            writeInt(1)
            it.writeToParcel(out, flags)
        } ?: writeInt(0)
        writeSerializable(modifiedDateTime)
        writeString(name)
        writeString(notes)
        writeString(status.name)
        writeInt(if (safezone) 1 else 0)
        // A nullable Boolean takes two ints, presence then value, which keeps three states
        // distinct: null writes 0, false writes 1, 0, and true writes 1, 1.
        realtimeNotifications?.let {
            writeInt(1)
            writeInt(if (it) 1 else 0)
        } ?: writeInt(0)
        writeString(lineId)
        writeString(displayName)
        isAvatarOffensive?.let {
            writeInt(1)
            writeInt(if (it) 1 else 0)
        } ?: writeInt(0)
    }

    class Creator : Parcelable.Creator<Phone> {
        override fun createFromParcel(input: Parcel): Phone {
            val id = input.readString()!!
            val avatarUrl = input.readString()
            val createdDateTime = input.readSerializable() as Date
            val deviceHistory = if (input.readInt() == 0) null else {
                val size = input.readInt()
                ArrayList<DeviceAssociation>(size).also {
                    for (i in 0 until size) {
                        it.add(DeviceAssociation.CREATOR.createFromParcel(input))
                    }
                }
            }
            val currentDevice = if (input.readInt() == 0) null else Device.CREATOR.createFromParcel(input)
            val modifiedDateTime = input.readSerializable() as Date
            val name = input.readString()!!
            // notes must be non-null in the parcel, matching the non-null property.
            val notes = input.readString()!!
            val status = Thing.Status.valueOf(input.readString()!!)
            val safezone = input.readInt() != 0
            // Reads the second int only when the presence int is non-zero, mirroring the two-int
            // encoding.
            val realtimeNotifications = if (input.readInt() == 0) null else input.readInt() != 0
            val lineId = input.readString()
            val displayName = input.readString()
            val isAvatarOffensive = if (input.readInt() == 0) null else input.readInt() != 0

            return Phone(id, avatarUrl, createdDateTime, deviceHistory, currentDevice, modifiedDateTime, name, notes, status, safezone, realtimeNotifications, lineId, displayName, isAvatarOffensive)
        }

        /**
         * The Parcel machinery fills the returned array, whose slots start as null.
         */
        override fun newArray(size: Int): Array<Phone?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Phone> = Creator()
    }
}
