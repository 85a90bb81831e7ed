/*
 * Carries one preset message, an id and its text, through Android parcels, writing and reading the
 * two strings in the same fixed order.
 */
package com.pelvimex.sync_up_mobile_sdk.platformprovider.model.v1.presetmessage

import android.os.Parcel
import android.os.Parcelable

data class PresetMessage(
    private val id: String,
    private val text: String
) : Parcelable {
    /**
     * Both reads use !!, so a parcel holding a null string here throws instead of building a
     * message. CREATOR and PresetMessagesResponse both build messages through this constructor.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!
    )

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.apply {
            writeString(id)
            writeString(text)
        }
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<PresetMessage> {
            override fun createFromParcel(parcel: Parcel) = PresetMessage(parcel)

            override fun newArray(size: Int): Array<PresetMessage?> = arrayOfNulls(size)
        }
    }
}
