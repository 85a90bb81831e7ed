/*
 * Parcels a request to create a reward, made of a Type, a message and a thing id. The type travels
 * as its name string and is turned back into a Type by valueOf when read.
 */
package com.pelvimex.sync_up_mobile_sdk.platformprovider.model.v1.reward

import android.os.Parcel
import android.os.Parcelable

data class CreateRewardRequest(
    val type: Type,
    val message: String,
    val thingId: String
) : Parcelable {
    /**
     * Read order must match writeToParcel: type name, then message, then thing id. A null string
     * fails at !!.
     */
    constructor(parcel: Parcel) : this(
        Type.valueOf(parcel.readString()!!),
        parcel.readString()!!,
        parcel.readString()!!
    )

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.apply {
            writeString(type.name)
            writeString(message)
            writeString(thingId)
        }
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<CreateRewardRequest> {
            override fun createFromParcel(parcel: Parcel) = CreateRewardRequest(parcel)

            override fun newArray(size: Int): Array<CreateRewardRequest?> = arrayOfNulls(size)
        }
    }

    override fun describeContents() = 0
}
