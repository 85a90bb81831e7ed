/*
 * Converts a notification target (a type, a list of device strings and a token platform) to and
 * from an Android Parcel. The parcel constructor reads the three fields in exactly the order
 * writeToParcel writes them, so the two must change together.
 */
package com.pelvimex.sync_up_mobile_sdk.platformprovider.model.v1.user

import android.os.Parcel
import android.os.Parcelable

data class AppCenterNotificationTarget(
    val type: String,
    val devices: List<String>,
    val tokenPlatform: String
) : Parcelable {
    /**
     * Each !! throws NullPointerException if the parcel holds null in that slot, so all three
     * values must have been written non-null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.createStringArrayList()!!,
        parcel.readString()!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(type)
        parcel.writeStringList(devices)
        parcel.writeString(tokenPlatform)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<AppCenterNotificationTarget> {
        override fun createFromParcel(parcel: Parcel): AppCenterNotificationTarget {
            return AppCenterNotificationTarget(parcel)
        }

        override fun newArray(size: Int): Array<AppCenterNotificationTarget?> {
            return arrayOfNulls(size)
        }
    }
}
