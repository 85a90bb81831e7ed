/*
 * Holds one location-history entry that marks an offline span, with offlineReason recording why,
 * and parcels it for Android. The base-class overrides return State.OFFLINE and expose id and the
 * two Date fields, and Gson reads those dates through MillisecondDateAdapter.
 */
package com.pelvimex.sync_up_mobile_sdk.platformprovider.model.v1.device

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.JsonAdapter
import com.pelvimex.sync_up_mobile_sdk.platformprovider.adapter.MillisecondDateAdapter
import java.util.Date

data class LocationHistoryDataOffline(
        private val id: String?,
        @JsonAdapter(MillisecondDateAdapter::class)
        private val startDateTime: Date?,
        @JsonAdapter(MillisecondDateAdapter::class)
        private val endDateTime: Date?,
        val offlineReason: OfflineReason
) : LocationHistoryData() {
    override val state: State
        get() = State.OFFLINE

    override val address: String?
        get() = id

    override val startTime: Date?
        get() = startDateTime

    override val endTime: Date?
        get() = endDateTime

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(id)
        out.writeSerializable(startDateTime)
        out.writeSerializable(endDateTime)
        // The enum is stored by its constant name, and createFromParcel rebuilds it with valueOf,
        // which throws IllegalArgumentException if the name matches no OfflineReason constant.
        out.writeString(offlineReason.name)
    }

    /**
     * The companion itself serves as the Parcelable CREATOR and reads fields in writeToParcel's
     * order.
     */
    companion object CREATOR : Parcelable.Creator<LocationHistoryDataOffline> {
        override fun createFromParcel(parcel: Parcel): LocationHistoryDataOffline {
            return LocationHistoryDataOffline(
                parcel.readString(),
                parcel.readSerializable() as Date?,
                parcel.readSerializable() as Date?,
                OfflineReason.valueOf(parcel.readString()!!)
            )
        }

        override fun newArray(size: Int): Array<LocationHistoryDataOffline?> {
            return arrayOfNulls(size)
        }
    }
}
