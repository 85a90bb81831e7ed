/*
 * Records one period in which a device was linked to a thing and copies it through a Parcel as
 * four nullable strings. The start and end times stay in the string form the platform sent, and
 * nothing here parses them.
 */
package com.pelvimex.sync_up_mobile_sdk.platformprovider.model.v1.device

import android.os.Parcel
import android.os.Parcelable

/** One entry of a thing's device history: which device was linked, and from when to when. */
data class DeviceAssociation(
    val deviceId: String?,
    val hardwareId: String?,
    val startDateTime: String?,
    val endDateTime: String?
) : Parcelable {

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(deviceId)
        out.writeString(hardwareId)
        out.writeString(startDateTime)
        out.writeString(endDateTime)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<DeviceAssociation> {
        /**
         * Reads the four strings in the same order writeToParcel wrote them.
         */
        override fun createFromParcel(parcel: Parcel): DeviceAssociation =
            DeviceAssociation(parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString())

        override fun newArray(size: Int): Array<DeviceAssociation?> = arrayOfNulls(size)
    }
}
