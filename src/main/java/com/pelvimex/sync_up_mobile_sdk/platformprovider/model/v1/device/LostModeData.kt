/*
 * Groups location sensor readings with a lost-mode enabled flag and its optional date-time, and
 * moves them through an Android Parcel. writeToParcel writes a count, each sensor, a 0/1 flag and
 * the string, and the Parcel constructor reads them back in that same order.
 */
package com.pelvimex.sync_up_mobile_sdk.platformprovider.model.v1.device

import android.os.Parcel
import android.os.Parcelable

import com.pelvimex.sync_up_mobile_sdk.platformprovider.model.v1.device.sensor.LocationSensor

open class LostModeData(
    private val locationSensorData: List<LocationSensor>,
    private val lostModeCommandEnabled: Boolean,
    private val lostModeCommandEnabledDateTime: String?,
) : Parcelable {
    constructor(
        parcel: Parcel
    ) : this(
        ArrayList<LocationSensor>().apply {
            // The count written first says how many LocationSensor records follow. For example, a
            // count of 2 reads two records back to back from the shared parcel position.
            repeat(parcel.readInt()) {
                add(
                    LocationSensor.CREATOR.createFromParcel(parcel)
                )
            }
        },
        parcel.readInt() != 0,
        parcel.readString(),
    )

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(locationSensorData.size)
        locationSensorData.forEach { locationSensor ->
            locationSensor.writeToParcel(parcel, flags)
        }
        parcel.writeInt(if (lostModeCommandEnabled) 1 else 0)
        parcel.writeString(lostModeCommandEnabledDateTime)
    }

    companion object CREATOR : Parcelable.Creator<LostModeData> {
        override fun createFromParcel(parcel: Parcel): LostModeData {
            return LostModeData(parcel)
        }

        override fun newArray(size: Int): Array<LostModeData?> {
            return Array(size) { null }
        }
    }
}
