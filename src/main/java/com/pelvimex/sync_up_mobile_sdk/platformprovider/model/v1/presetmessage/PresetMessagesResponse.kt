/*
 * Parcels a response made of an id, a thing id and a list of PresetMessage entries. The list is
 * written as a count followed by each entry's fields inline. The Parcel constructor reads the
 * count, then rebuilds that many messages through PresetMessage's Parcel constructor.
 */
package com.pelvimex.sync_up_mobile_sdk.platformprovider.model.v1.presetmessage

import android.os.Parcel
import android.os.Parcelable

data class PresetMessagesResponse(
    private val id: String,
    private val thingId: String,
    private val presetMessages: List<PresetMessage>
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        mutableListOf<PresetMessage>().also {
            // The count must be read before any entry, and a count of 0 yields an empty list.
            val size = parcel.readInt()
            with(it) {
                repeat(size) {
                    add(
                        PresetMessage(
                            parcel
                        )
                    )
                }
            }
        }
    )

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.apply {
            writeString(id)
            writeString(thingId)
            writeInt(presetMessages.size)
            // Entries carry no per-item markers, so their order and layout must match what
            // PresetMessage(parcel) reads.
            presetMessages.forEach { it.writeToParcel(this, flags) }
        }
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<PresetMessagesResponse> {
            override fun createFromParcel(parcel: Parcel) = PresetMessagesResponse(parcel)

            override fun newArray(size: Int): Array<PresetMessagesResponse?> = arrayOfNulls(size)
        }
    }
}
