/*
 * Wraps the list of update entries that Gson reads from the appUpdates key and parcels it as a
 * count followed by each entry's own fields. The Creator reads the count first, then rebuilds that
 * many entries through AppUpdateData.CREATOR, so both sides must keep this order.
 */
package com.valsaro.syncuptag.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class AppUpdateDetails(
    @Expose
    @SerializedName("appUpdates")
    private var details: List<AppUpdateData>): Parcelable{

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(details.size)
        details.forEach {
            it.writeToParcel(dest = dest, flags = flags)
        }
    }

    override fun describeContents(): Int = 0

    class Creator: Parcelable.Creator<AppUpdateDetails>{
        override fun createFromParcel(parcel: Parcel): AppUpdateDetails {
            return AppUpdateDetails(
                mutableListOf<AppUpdateData>().apply {
                    // For an empty list the count is 0, so no entries are read.
                    repeat(parcel.readInt()){
                        add(AppUpdateData.CREATOR.createFromParcel(parcel))
                    }
                }
            )
        }

        override fun newArray(size: Int): Array<AppUpdateDetails?> {
            return arrayOfNulls(size)
        }
    }

    companion object{
        @JvmField
        val CREATOR: Parcelable.Creator<AppUpdateDetails> = Creator()
    }

}
