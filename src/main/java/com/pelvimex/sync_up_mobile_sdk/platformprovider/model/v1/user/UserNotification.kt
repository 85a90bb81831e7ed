/*
 * Wraps one page of notifications with an encoded continuation token and carries it through an
 * Android Parcel. The parcel holds the token, then a count, then each Notification written inline
 * by its own writeToParcel.
 */
package com.pelvimex.sync_up_mobile_sdk.platformprovider.model.v1.user

import android.os.Parcel
import android.os.Parcelable

data class UserNotification(
    val continuationTokenUrlEncoded: String,
    val notifications: List<Notification>
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        MutableList(parcel.readInt()) {
            Notification.CREATOR.createFromParcel(parcel)
        }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(continuationTokenUrlEncoded)
        parcel.writeInt(notifications.size)
        notifications.forEach {
            it.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<UserNotification> {
        override fun createFromParcel(parcel: Parcel): UserNotification {
            return UserNotification(parcel)
        }

        override fun newArray(size: Int): Array<UserNotification?> {
            return arrayOfNulls(size)
        }
    }
}
