/*
 * Wraps an optional list of Highlight records for parcelling. The list is written as a presence
 * flag, then the element count, then each element's own parcel data in list order.
 */
package com.pelvimex.sync_up_mobile_sdk.platformprovider.model.v1

import android.os.Parcel
import android.os.Parcelable

data class Highlights(
    private val highlights: List<Highlight>?
) : Parcelable {
    class Creator : Parcelable.Creator<Highlights> {
        override fun createFromParcel(parcel: Parcel): Highlights {
            return Highlights(
                if (parcel.readInt() != 0) {
                    // The count read here sizes the ArrayList and bounds the loop. An empty list
                    // was written as flag 1 and count 0, so it comes back as an empty list rather
                    // than null.
                    val length = parcel.readInt()
                    val highlights = ArrayList<Highlight>(length);
                    for (i in 0.until(length)) {
                        highlights.add(Highlight.CREATOR.createFromParcel(parcel))
                    }
                    highlights
                } else {
                    null
                }
            )
        }

        override fun newArray(size: Int): Array<Highlights?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        if (highlights == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(highlights.size)
            // Elements are written back to back with no separators, so each Highlight must read
            // exactly what it wrote for the next one to line up.
            highlights.forEach {
                it.writeToParcel(out, flags)
            }
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Highlights> = Creator()
    }
}
