/*
 * Holds optional incoming and outgoing SMS counts and parcels each as an int flag, followed by the
 * count only when present. A null count takes one int and a set count takes two.
 */
package com.pelvimex.sync_up_mobile_sdk.platformprovider.model.v1

import android.os.Parcel
import android.os.Parcelable

data class SmsLogHighlights(
    private val incomingSmsCount: Int?,
    private val outgoingSmsCount: Int?
) : Parcelable {

    class Creator : Parcelable.Creator<SmsLogHighlights> {
        override fun createFromParcel(parcel: Parcel): SmsLogHighlights {
            // The two reads pair with the two blocks in writeToParcel in the same order. For
            // example, counts (null, 5) are written as 0, 1, 5 and read back as null then 5.
            return SmsLogHighlights(
                if (parcel.readInt() != 0) parcel.readInt() else null,
                if (parcel.readInt() != 0) parcel.readInt() else null,
            )
        }

        override fun newArray(size: Int): Array<SmsLogHighlights?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        if (incomingSmsCount == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(incomingSmsCount)
        }
        if (outgoingSmsCount == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(outgoingSmsCount)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SmsLogHighlights> = Creator()
    }
}
