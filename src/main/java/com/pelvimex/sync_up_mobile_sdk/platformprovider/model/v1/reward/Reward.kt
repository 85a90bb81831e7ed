/*
 * Parcels a reward with a required id and an optional type and message. The optional type is
 * guarded by an int flag, while the message relies on the parcel's own null-string handling.
 */
package com.pelvimex.sync_up_mobile_sdk.platformprovider.model.v1.reward

import android.os.Parcel
import android.os.Parcelable

data class Reward(
    val id: String,
    val type: Type?,
    val message: String?
) : Parcelable {
    /**
     * The flag is read first. A 0 means no type string follows, and a 1 means the next string is a
     * type name, which is turned back into a Type by valueOf.
     */
    constructor(parcel: Parcel): this(
        parcel.readString()!!,
        if (parcel.readInt() == 0) null else Type.valueOf(parcel.readString()!!),
        parcel.readString()
    )

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.apply {
            writeString(id)

            // A 0/1 flag marks whether the nullable type follows
            if (type == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeString(type.name)
            }

            writeString(message)
        }
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR = object: Parcelable.Creator<Reward> {
            override fun createFromParcel(parcel: Parcel) = Reward(parcel)

            override fun newArray(size: Int): Array<Reward?> = arrayOfNulls(size)
        }
    }
}
