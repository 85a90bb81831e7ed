/*
 * Models an FAQ section: a title, its sectionIndex and the FAQItems under it, filled by Gson from
 * the matching JSON keys. Parcelling writes the title, the index, the item count and then each
 * item inline. The Creator mirrors that order and uses the count to know how many FAQItems to read
 * back.
 */
package com.valsaro.syncuptag.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class FaqDataList(
    @Expose
    @SerializedName("title")
    private var title: String,
    @Expose
    @SerializedName("sectionIndex")
    private var sectionIndex: Int,
    @Expose
    @SerializedName("items")
    private var items: List<FAQItems>): Parcelable{

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(title)
        dest.writeInt(sectionIndex)
        dest.writeInt(items.size)
        items.forEach {
            it.writeToParcel(dest = dest,flags = flags)
        }
    }

    override fun describeContents(): Int = 0

    class Creator: Parcelable.Creator<FaqDataList>{
        override fun createFromParcel(parcel: Parcel): FaqDataList {
            return FaqDataList(
                parcel.readString()!!,
                parcel.readInt(),
                mutableListOf<FAQItems>().apply {
                    // The count written before the items bounds the loop, so a count of 2 reads
                    // exactly two FAQItems records.
                    repeat(parcel.readInt()){
                        add(FAQItems.CREATOR.createFromParcel(parcel))
                    }
                }
            )
        }

        override fun newArray(size: Int): Array<FaqDataList?> {
            return arrayOfNulls(size)
        }
    }

    companion object{
        @JvmField
        val CREATOR: Parcelable.Creator<FaqDataList> = Creator()
    }
}
