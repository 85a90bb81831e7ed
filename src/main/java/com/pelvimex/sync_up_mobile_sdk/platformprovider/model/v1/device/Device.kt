/*
 * Holds a thing's linked device with its latest state and copies it through a Parcel field by
 * field. A Parcel stores no field names, so writeToParcel and createFromParcel must list the
 * twelve fields in the same order. A new field has to go in at the same position in both.
 */
package com.pelvimex.sync_up_mobile_sdk.platformprovider.model.v1.device

import android.os.Parcel
import android.os.Parcelable
import com.pelvimex.sync_up_mobile_sdk.platformprovider.model.v1.device.sensor.SensorData

/** The device currently linked to a thing, with its latest sensor readings. */
data class Device(
    val deviceId: String?,
    val hardwareId: String?,
    val serialNumber: String?,
    val model: String?,
    val ownerId: String?,
    val isOnline: Boolean?,
    val offlineReason: OfflineReason?,
    val onboardingStatus: DeviceOnboardingStatus?,
    val batteryLevel: Int?,
    val batteryStatus: Int?,
    val trackingModeData: TrackingModeData?,
    val sensorData: SensorData?
) : Parcelable {

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(deviceId)
        out.writeString(hardwareId)
        out.writeString(serialNumber)
        out.writeString(model)
        out.writeString(ownerId)
        // writeValue writes a type tag before the value, so a null Boolean or Int comes back as
        // null and not as false or 0.
        out.writeValue(isOnline)
        // Enums travel by constant name. A null enum is written as a null string, and the reader
        // maps that back to null without calling valueOf.
        out.writeString(offlineReason?.name)
        out.writeString(onboardingStatus?.name)
        out.writeValue(batteryLevel)
        out.writeValue(batteryStatus)
        // writeParcelable stores the class name with the object, so the reader needs a class
        // loader that can find TrackingModeData and SensorData.
        out.writeParcelable(trackingModeData, flags)
        out.writeParcelable(sensorData, flags)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<Device> {
        override fun createFromParcel(parcel: Parcel): Device = Device(
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readValue(Boolean::class.java.classLoader) as Boolean?,
            parcel.readString()?.let { OfflineReason.valueOf(it) },
            parcel.readString()?.let { DeviceOnboardingStatus.valueOf(it) },
            parcel.readValue(Int::class.java.classLoader) as Int?,
            parcel.readValue(Int::class.java.classLoader) as Int?,
            parcel.readParcelable(TrackingModeData::class.java.classLoader),
            parcel.readParcelable(SensorData::class.java.classLoader)
        )

        override fun newArray(size: Int): Array<Device?> = arrayOfNulls(size)
    }
}
