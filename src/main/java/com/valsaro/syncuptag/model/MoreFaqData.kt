/*
 * Holds the FAQ entries that Gson reads from the faq key into title. It parcels them as a count
 * followed by each FaqDataList, written through that class's own writer and read back through its
 * CREATOR.
 */
package com.valsaro.syncuptag.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class MoreFaqData(
    @SerializedName("faq")
    @Expose
 var title: List<FaqDataList>
) : Parcelable {
    /**
     * The count comes first so that createFromParcel knows how many FaqDataList entries to read
     * back; an empty list writes only 0.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(title.size)
        for (i in title) {
            i.writeToParcel(out, flags)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MoreFaqData> = object : Parcelable.Creator<MoreFaqData> {
            override fun createFromParcel(parcel: Parcel): MoreFaqData {
                val title = mutableListOf<FaqDataList>()
                repeat(parcel.readInt()) {
                    title.add(FaqDataList.CREATOR.createFromParcel(parcel))
                }
                return MoreFaqData(title)
            }

            override fun newArray(size: Int): Array<MoreFaqData?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MoreFaqData) return false
        // Compares the lists element by element in order, relying on FaqDataList.equals.
        if (title != other.title) return false
        return true
    }

    override fun hashCode(): Int {
        return title.hashCode()
    }

    override fun toString(): String {
        return "MoreFaqData(title=$title)"
    }
}
