/*
 * Carries an SSID entry's name, optional MAC address and creation time string between Android
 * components as a Parcelable, writing the three strings in a fixed order that CREATOR reads back
 * in the same order.
 */
package com.valsaro.syncuptag.model

import android.os.Parcel
import android.os.Parcelable

data class SsidPatchData(val name: String = "", val macAddress: String? = null, val createdDateTime: String=""): Parcelable {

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
            // Fields come back in the order writeToParcel wrote them; the `!!` on name and
            // createdDateTime throws if either reads back null, while macAddress may stay null.
            return SsidPatchData(
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<SsidPatchData?> {
            return arrayOfNulls(size)
        }
    }
}
