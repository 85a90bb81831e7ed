/*
 * Describes an SSID by name, optional MAC address and creation date-time, written to a Parcel as
 * three strings in that order.
 */
package com.pelvimex.sync_up_mobile_sdk.platformprovider.model.v1.device

import android.os.Parcel
import android.os.Parcelable

data class SsidPatchData(
    private val name: String = "",
    private val macAddress: String? = null,
    private val createdDateTime: String = ""
) : Parcelable {
    /**
     * name and createdDateTime have non-null types, with empty-string defaults, so they are always
     * written as non-null and the !! on their reads holds. Only macAddress can come back null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString(),
        parcel.readString()!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeString(macAddress)
        parcel.writeString(createdDateTime)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SsidPatchData> {
        override fun createFromParcel(parcel: Parcel): SsidPatchData {
            return SsidPatchData(parcel)
        }

        override fun newArray(size: Int): Array<SsidPatchData?> {
            return arrayOfNulls(size)
        }
    }
}
