/*
 * Bundles a device's location history entries with their page info. They are parceled in a fixed
 * order: device id, entry count, each entry, then the page.
 */
package com.valsaro.syncuptag.model

import android.os.Parcel
import android.os.Parcelable
import com.pelvimex.sync_up_mobile_sdk.platformprovider.model.v1.content.LocationHistoryPage as Page

data class LocationHistory(
    val deviceId: String,
    val data: List<LocationHistoryData>,
    val page: Page
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(deviceId)
        out.writeInt(data.size)
        for(datum in data) {
            // writeParcelable records each entry's concrete class name, so each entry is rebuilt
            // through its own class's CREATOR.
            out.writeParcelable(datum, flags)
        }
        // The page goes through writeValue, so it must be a type Parcel can marshal. It is cast
        // back to Page on read.
        out.writeValue(page)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<LocationHistory> {
            val cl = LocationHistory::class.java.classLoader
            override fun createFromParcel(parcel: Parcel): LocationHistory {
                val deviceId = parcel.readString()!!
                val data = MutableList(parcel.readInt()) { parcel.readParcelable<LocationHistoryData>(cl) }
                @Suppress("UNCHECKED_CAST")
                return LocationHistory(deviceId, data as List<LocationHistoryData>, parcel.readValue(cl) as Page)
            }

            override fun newArray(size: Int) = arrayOfNulls<LocationHistory>(size)
        }
    }
}
