/*
 * Holds one timestamped coordinate sample of a trip and parcels it, either on its own or embedded
 * inline in LocationHistoryDataTrip's parcel. Latitude and longitude may be null and carry
 * presence flags, while accuracy and timestamp are required and written without flags.
 */
package com.pelvimex.sync_up_mobile_sdk.platformprovider.model.v1.device

import android.os.Parcel
import android.os.Parcelable
import com.google.android.gms.maps.model.LatLng
import com.google.gson.annotations.JsonAdapter
import com.pelvimex.sync_up_mobile_sdk.platformprovider.adapter.MillisecondDateAdapter
import java.util.Date

data class LocationHistoryTrip(
        val latitude: Double?,
        val longitude: Double?,
        val accuracy: Int,
        @JsonAdapter(MillisecondDateAdapter::class)
        val timestamp: Date
) : Parcelable {
    /**
     * Null unless both coordinates are present, so a sample missing either one gives no map point.
     */
    val latLng: LatLng?
        get() = if (latitude != null && longitude != null) LatLng(latitude, longitude) else null

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        if (latitude == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeDouble(latitude)
        }
        if (longitude == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeDouble(longitude)
        }
        out.writeInt(accuracy)
        // Written last and read back with a non-null Date cast, so the field order here must match
        // createFromParcel exactly.
        out.writeSerializable(timestamp)
    }

    companion object CREATOR : Parcelable.Creator<LocationHistoryTrip> {
        override fun createFromParcel(parcel: Parcel): LocationHistoryTrip {
            return LocationHistoryTrip(
                if (parcel.readInt() == 0) null else parcel.readDouble(),
                if (parcel.readInt() == 0) null else parcel.readDouble(),
                parcel.readInt(),
                parcel.readSerializable() as Date
            )
        }

        override fun newArray(size: Int): Array<LocationHistoryTrip?> {
            return arrayOfNulls(size)
        }
    }
}
