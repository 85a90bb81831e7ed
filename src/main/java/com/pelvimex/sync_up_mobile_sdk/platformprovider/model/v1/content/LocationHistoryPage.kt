/*
 * Carries the paging position of a location-history answer and copies it through a Parcel.
 * writeToParcel and createFromParcel must keep the same order: currentPage, lastPage, then the
 * nullable pageUuid string.
 */
package com.pelvimex.sync_up_mobile_sdk.platformprovider.model.v1.content

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/** Paging state of a location-history answer; page 0 is the newest. */
data class LocationHistoryPage(
    val currentPage: Int,
    val lastPage: Int,
    @SerializedName("PageUUID")
    val pageUuid: String?
) : Parcelable {

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(currentPage)
        out.writeInt(lastPage)
        out.writeString(pageUuid)
    }

    override fun describeContents(): Int = 0

    /**
     * Kotlin evaluates constructor arguments left to right, so the two readInt calls fill
     * currentPage before lastPage, as they were written.
     */
    companion object CREATOR : Parcelable.Creator<LocationHistoryPage> {
        override fun createFromParcel(parcel: Parcel): LocationHistoryPage =
            LocationHistoryPage(parcel.readInt(), parcel.readInt(), parcel.readString())

        override fun newArray(size: Int): Array<LocationHistoryPage?> = arrayOfNulls(size)
    }
}
