/*
 * Holds one app-update entry and writes it to a Parcel as three strings in field order. The nested
 * Creator, exposed through CREATOR, reads them back in that same order.
 */
package com.valsaro.syncuptag.model

import android.os.Parcel
import android.os.Parcelable

data class AppUpdateData(
    val title: String="",
    val description: String? = null,
    val link: String = "ic_location_history_image"):
    Parcelable{

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(title)
        dest.writeString(description)
        dest.writeString(link)
    }

    override fun describeContents(): Int =0

    class Creator: Parcelable.Creator<AppUpdateData>{
        /**
         * Title and link are asserted non-null on read, so a null in either slot throws;
         * description may stay null.
         */
        override fun createFromParcel(parcel: Parcel): AppUpdateData {
            return AppUpdateData(
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<AppUpdateData?> {
            return arrayOfNulls(size)
        }
    }

    companion object{
        @JvmField
        val CREATOR: Parcelable.Creator<AppUpdateData> = Creator()
    }

}
