/*
 * Holds one device's location history: its id, a list of LocationHistoryData entries and a
 * LocationHistoryPage. It moves that history across Android Parcels. writeToParcel writes the id,
 * the entry count, each entry and then the page. CREATOR.createFromParcel reads them back in
 * exactly that order, so the two methods must change together. equals and hashCode use all three
 * fields, and the list is compared element by element.
 */
package com.pelvimex.sync_up_mobile_sdk.platformprovider.model.v1.device

import android.os.Parcel
import android.os.Parcelable
import com.pelvimex.sync_up_mobile_sdk.platformprovider.model.v1.content.LocationHistoryPage

/**
 * Device location history
 */
class DeviceLocationHistory internal constructor(
    val deviceId: String,
    val data: List<LocationHistoryData>,
    val page: LocationHistoryPage) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(deviceId)
        // The count goes first so the reader knows how many entries to pull; an empty list writes
        // 0 and reads back as an empty list.
        dest.writeInt(data.size)
        data.forEach { dest.writeParcelable(it, flags) }
        dest.writeValue(page)
    }

    companion object CREATOR : Parcelable.Creator<DeviceLocationHistory> {
        override fun createFromParcel(parcel: Parcel): DeviceLocationHistory {
            val deviceId = parcel.readString()
            val size = parcel.readInt()
            val list = mutableListOf<LocationHistoryData>()
            // Each entry is read with this class's loader; an entry that reads as null fails the
            // !! with a NullPointerException instead of entering the list.
            repeat(size) {list += parcel.readParcelable<LocationHistoryData>(DeviceLocationHistory::class.java.classLoader)!!}
            val page = parcel.readValue(DeviceLocationHistory::class.java.classLoader) as LocationHistoryPage
            return DeviceLocationHistory(deviceId!!, list, page)
        }

        override fun newArray(size: Int): Array<DeviceLocationHistory?> {
            return arrayOfNulls(size)
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DeviceLocationHistory) return false

        if (deviceId != other.deviceId) return false
        if (data != other.data) return false
        if (page != other.page) return false

        return true
    }

    override fun hashCode(): Int {
        var result = deviceId.hashCode()
        result = 31 * result + data.hashCode()
        result = 31 * result + page.hashCode()
        return result
    }

    override fun toString(): String {
        return "DeviceLocationHistory(deviceId=$deviceId, data=$data, page=$page)"
    }
}
