package com.pelvimex.sync_up_mobile_sdk.platformprovider.model.v1.operation

import android.os.Parcel
import android.os.Parcelable

/** The visible part of a push notification: its title and body. */
data class AppCenterNotificationContent(
    val title: String?,
    val body: String?
) : Parcelable {

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(title)
        out.writeString(body)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<AppCenterNotificationContent> {
        override fun createFromParcel(parcel: Parcel): AppCenterNotificationContent =
            AppCenterNotificationContent(parcel.readString(), parcel.readString())

        override fun newArray(size: Int): Array<AppCenterNotificationContent?> = arrayOfNulls(size)
    }
}
