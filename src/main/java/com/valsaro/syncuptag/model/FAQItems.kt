/*
 * Represents one FAQ entry that Gson fills from JSON by its serialized names and that travels in a
 * Parcel as an int followed by three strings. The Creator must read fields in the exact order
 * writeToParcel writes them, and FaqDataList relies on this when it nests items in its own parcel.
 */
package com.valsaro.syncuptag.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class FAQItems(
    @Expose
    @SerializedName("index")
    var index: Int,
    @Expose
    @SerializedName("title")
    var title: String,
    @Expose
    @SerializedName("link")
    var link: String,
    @Expose
    @SerializedName("description")
    var description: String): Parcelable{

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(index)
        dest.writeString(title)
        dest.writeString(link)
        dest.writeString(description)
    }

    override fun describeContents(): Int = 0

    class Creator: Parcelable.Creator<FAQItems>{
        override fun createFromParcel(parcel: Parcel): FAQItems {
            // Any null string read from the parcel throws on its non-null assertion.
            return FAQItems(
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<FAQItems?> {
            return arrayOfNulls(size)
        }
    }

    companion object{
        @JvmField
        val CREATOR: Parcelable.Creator<FAQItems> = Creator()
    }

}
