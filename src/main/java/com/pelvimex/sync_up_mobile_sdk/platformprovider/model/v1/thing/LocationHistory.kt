/*
 * Holds a thing's current location-history state, the time it started and its time zone. The date
 * is read from ISO 8601 JSON, and all three fields are copied through a Parcel in order.
 */
package com.pelvimex.sync_up_mobile_sdk.platformprovider.model.v1.thing

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.JsonAdapter
import com.pelvimex.sync_up_mobile_sdk.platformprovider.adapter.ISO8601DateAdapter
import com.pelvimex.sync_up_mobile_sdk.platformprovider.model.v1.device.LocationHistoryData
import java.util.Date

/** A thing's current location-history state: what it is doing since when, in which time zone. */
data class LocationHistory(
    val state: LocationHistoryData.State?,
    @JsonAdapter(ISO8601DateAdapter::class)
    val date: Date?,
    val timeZoneId: String?
) : Parcelable {

    override fun writeToParcel(out: Parcel, flags: Int) {
        // A null state is written as a null string and read back as null.
        out.writeString(state?.name)
        // The date travels as epoch milliseconds boxed by writeValue, so null stays null, and
        // createFromParcel rebuilds the same instant with Date(long).
        out.writeValue(date?.time)
        out.writeString(timeZoneId)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<LocationHistory> {
        override fun createFromParcel(parcel: Parcel): LocationHistory = LocationHistory(
            parcel.readString()?.let { LocationHistoryData.State.valueOf(it) },
            (parcel.readValue(Long::class.java.classLoader) as Long?)?.let { Date(it) },
            parcel.readString()
        )

        override fun newArray(size: Int): Array<LocationHistory?> = arrayOfNulls(size)
    }
}
