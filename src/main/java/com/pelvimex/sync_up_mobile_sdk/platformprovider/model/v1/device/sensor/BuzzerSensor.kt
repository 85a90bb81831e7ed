/*
 * Holds one buzzer reading from a device, made up of an on/off state and a dimmer level, and
 * converts it to and from an Android Parcel. writeToParcel writes each field in a fixed order, and
 * Creator reads them back in the same order, so the two must change together.
 */
package com.pelvimex.sync_up_mobile_sdk.platformprovider.model.v1.device.sensor

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.JsonAdapter
import com.pelvimex.sync_up_mobile_sdk.platformprovider.adapter.ISO8601DateAdapter
import java.util.Date

data class BuzzerSensor(
        val id: String,
        val deviceId: String,
        val hardwareId: String,
        @field:JsonAdapter(ISO8601DateAdapter::class)
        val timestamp: Date,
        @field:JsonAdapter(ISO8601DateAdapter::class)
        val updateDate: Date,
        val dataSource: DataSource,
        private val onOff: OnOff,
        private val dimmer: Int
) : Sensor(), Parcelable {
    /**
     * This field is never parcelled; construction sets it again on read.
     */
    private val type = Type.BUZZER

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        with(out) {
            writeString(id)
            writeString(deviceId)
            writeString(hardwareId)
            writeSerializable(timestamp)
            writeSerializable(updateDate)
            writeString(dataSource.name)
            // Both enums travel by name, so on read valueOf throws if a name matches no OnOff or
            // DataSource constant.
            writeString(onOff.name)
            writeInt(dimmer)
        }
    }

    class Creator : Parcelable.Creator<BuzzerSensor> {
        /**
         * The `!!` operator throws when a string slot reads back as null.
         */
        override fun createFromParcel(parcel: Parcel) = BuzzerSensor(
                id = parcel.readString()!!,
                deviceId = parcel.readString()!!,
                hardwareId = parcel.readString()!!,
                timestamp = parcel.readSerializable() as Date,
                updateDate = parcel.readSerializable() as Date,
                dataSource = DataSource.valueOf(parcel.readString()!!),
                onOff = OnOff.valueOf(parcel.readString()!!),
                dimmer = parcel.readInt()
        )

        override fun newArray(size: Int): Array<BuzzerSensor?> = arrayOfNulls(size)

    }

    companion object {
        @JvmField
        val CREATOR = Creator()
    }
}
