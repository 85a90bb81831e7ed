/*
 * Carries a thing's location readings and lost-mode command state through a Parcel; writeToParcel
 * and createFromParcel must keep the same field order.
 */
package com.valsaro.syncuptag.request.device

import android.os.Parcel
import android.os.Parcelable
import com.valsaro.syncuptag.model.SensorData

open class LostModeData(
    private val locationSensorData: List<SensorData.LocationSensor>,
    private val lostModeCommandEnabled: Boolean,
    private val lostModeCommandEnabledDateTime: String?
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.apply {
            with (locationSensorData) {
                // The count written first tells createFromParcel how many entries to read; an
                // empty list writes only 0.
                writeInt(size)
                forEach { it.writeToParcel(parcel, flags) }
            }

            // Written as 1 or 0; the reader treats any nonzero int as true.
            writeInt(if (lostModeCommandEnabled) 1 else 0)

            // May be null; writeString and readString both carry null.
            writeString(lostModeCommandEnabledDateTime)
        }
    }

    companion object CREATOR : Parcelable.Creator<LostModeData> {
        override fun createFromParcel(parcel: Parcel): LostModeData {
            return LostModeData(
                MutableList(parcel.readInt()) {
                    SensorData.LocationSensor.CREATOR.createFromParcel(parcel)
                },
                lostModeCommandEnabled = parcel.readInt() != 0,
                lostModeCommandEnabledDateTime = parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<LostModeData?> {
            return arrayOfNulls(size)
        }
    }
}
