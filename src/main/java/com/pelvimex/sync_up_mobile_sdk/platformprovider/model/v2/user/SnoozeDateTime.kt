/*
 * Wraps one optional snooze-until string and parcels it as a single string that may be null when
 * written and when read; NotificationSnooze nests it inside its own parcel.
 */
package com.pelvimex.sync_up_mobile_sdk.platformprovider.model.v2.user

import android.os.Parcel
import android.os.Parcelable

@Suppress("unused")
data class SnoozeDateTime (
    private val snoozeUntil: String? )
    : Parcelable
{
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(snoozeUntil)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<SnoozeDateTime> {
            override fun createFromParcel(source: Parcel) = SnoozeDateTime(source.readString())
            override fun newArray(size: Int) = arrayOfNulls<SnoozeDateTime>(size)
        }
    }
}
