/*
 * Carries one notification through an Android Parcel: its creation time, type, a nested
 * NotificationData payload, an optional reminder string and nullable deleted and read flags.
 * writeToParcel and the parcel constructor walk the same seven-field sequence. The nested payload
 * is written inline by its own writeToParcel and read back through its CREATOR, so any field
 * change must touch both sides.
 */
package com.pelvimex.sync_up_mobile_sdk.platformprovider.model.v1.user

import android.os.Parcel
import android.os.Parcelable
import java.util.Date

data class Notification(
    val id: String,
    val createdDateTime: Date,
    val notificationType: String,
    val notificationData: NotificationData,
    val remindAt: String?,
    val deleted: Boolean?,
    var read: Boolean?
) : Parcelable {
    /**
     * A nullable Boolean is read as one Int presence flag and, only when that flag is nonzero, a
     * second Int. For example, a stored 1 then 0 gives false, and a lone 0 gives null without
     * consuming another Int.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readSerializable() as Date,
        parcel.readString()!!,
        NotificationData.CREATOR.createFromParcel(parcel),
        parcel.readString(),
        parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() != 0 },
        parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() != 0 }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeSerializable(createdDateTime)
        parcel.writeString(notificationType)
        notificationData.writeToParcel(parcel, flags)
        parcel.writeString(remindAt)
        // Each nullable Boolean is preceded by a presence flag (0 = null, 1 = value follows)
        deleted?.let {
            parcel.writeInt(1)
            parcel.writeInt(if (it) 1 else 0)
        } ?: run {
            parcel.writeInt(0)
        }
        read?.let {
            parcel.writeInt(1)
            parcel.writeInt(if (it) 1 else 0)
        } ?: run {
            parcel.writeInt(0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Notification> {
        override fun createFromParcel(parcel: Parcel): Notification {
            return Notification(parcel)
        }

        override fun newArray(size: Int): Array<Notification?> {
            return arrayOfNulls(size)
        }
    }
}
