/*
 * Holds a push notification's title, body and optional key/value data, and copies them through a
 * Parcel in that order.
 */
package com.pelvimex.sync_up_mobile_sdk.platformprovider.model.v1.operation

import android.os.Parcel
import android.os.Parcelable

/** The visible part of a push notification: its title and body, and its key/value data (customData: "thingId", "event"). */
data class AppCenterNotificationContent(
    val title: String?,
    val body: String?,
    val customData: Map<String, String>? = null
) : Parcelable {

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(title)
        out.writeString(body)
        // writeMap accepts a null map, and readHashMap returns null for it. The map comes back as
        // a HashMap and is cast to String values without a check.
        out.writeMap(customData)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<AppCenterNotificationContent> {
        override fun createFromParcel(parcel: Parcel): AppCenterNotificationContent =
            @Suppress("UNCHECKED_CAST")
            AppCenterNotificationContent(parcel.readString(), parcel.readString(),
                parcel.readHashMap(String::class.java.classLoader) as Map<String, String>?)

        override fun newArray(size: Int): Array<AppCenterNotificationContent?> = arrayOfNulls(size)
    }
}
