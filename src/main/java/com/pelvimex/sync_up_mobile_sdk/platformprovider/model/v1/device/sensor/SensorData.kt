/*
 * Bundles the optional reading of each sensor kind for one device, plus known access points, and
 * moves the bundle across Parcels. Each field is written as a presence flag, 1 or 0, followed by
 * that sensor's own data only when it is present. The Creator reads the flags and the bodies back
 * in the same order. Most sensors are rebuilt through their CREATOR field, while TemperatureSensor
 * and WlanSensor are found through the kotlinx parcelize parcelableCreator lookup.
 */
package com.pelvimex.sync_up_mobile_sdk.platformprovider.model.v1.device.sensor

import kotlinx.parcelize.parcelableCreator

import android.os.Parcel
import android.os.Parcelable

data class SensorData(
    val device: DeviceSensor?,
    val location: LocationSensor?,
    val temperature: TemperatureSensor?,
    val wlan: WlanSensor?,
    val light: LightSensor?,
    val buzzer: BuzzerSensor?,
    val activity: ActivitySensor?,
    val lostMode: LostModeSensor?,
    val nbiot: NbiotSensor?,
    var errorCode: ErrorCodeSensor?,
    val knownAPs: KnownAPs?
) : Parcelable{
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // writeToParcel returns Unit, which is not null, so the elvis branch runs only when the
        // sensor is null. It then writes just the 0 flag and no body.
        device?.let {
            parcel.writeInt(1)
            device.writeToParcel(parcel, flags)
        } ?: parcel.writeInt(0)

        location?.let {
            parcel.writeInt(1)
            location.writeToParcel(parcel, flags)
        } ?: parcel.writeInt(0)

        temperature?.let {
            parcel.writeInt(1)
            temperature.writeToParcel(parcel, flags)
        } ?: parcel.writeInt(0)

        wlan?.let {
            parcel.writeInt(1)
            wlan.writeToParcel(parcel, flags)
        } ?: parcel.writeInt(0)

        light?.let {
            parcel.writeInt(1)
            light.writeToParcel(parcel, flags)
        } ?: parcel.writeInt(0)

        buzzer?.let {
            parcel.writeInt(1)
            buzzer.writeToParcel(parcel, flags)
        } ?: parcel.writeInt(0)

        activity?.let {
            parcel.writeInt(1)
            activity.writeToParcel(parcel, flags)
        } ?: parcel.writeInt(0)

        lostMode?.let {
            parcel.writeInt(1)
            lostMode.writeToParcel(parcel, flags)
        } ?: parcel.writeInt(0)

        nbiot?.let {
            parcel.writeInt(1)
            nbiot.writeToParcel(parcel, flags)
        } ?: parcel.writeInt(0)

        // errorCode is the one var property, so the block uses the captured it, which a smart cast
        // on the property would not cover.
        errorCode?.let {
            parcel.writeInt(1)
            it.writeToParcel(parcel, flags)
        } ?: parcel.writeInt(0)

        // knownAPs is written last, and the Creator reads it last; the eleven slots must stay in
        // constructor order on both sides.
        knownAPs?.let{
            parcel.writeInt(1)
            knownAPs.writeToParcel(parcel, flags)
        } ?: parcel.writeInt(0)
    }

    class Creator : Parcelable.Creator<SensorData> {
        override fun createFromParcel(parcel: Parcel): SensorData {
            // Each argument reads a flag and reads a body only when the flag is non-zero. For
            // example, a bundle holding only location writes 0, 1, its location data, then nine 0
            // flags, and reads back with every field but location null.
            return SensorData(
                if (parcel.readInt() == 0) null else DeviceSensor.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else LocationSensor.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else parcelableCreator<TemperatureSensor>().createFromParcel(parcel),
                if(parcel.readInt() == 0) null else parcelableCreator<WlanSensor>().createFromParcel(parcel),
                if (parcel.readInt() == 0) null else LightSensor.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else BuzzerSensor.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else ActivitySensor.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else LostModeSensor.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else NbiotSensor.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else ErrorCodeSensor.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else KnownAPs.CREATOR.createFromParcel(parcel)
            )
        }

        /**
         * Used by Android to size arrays of SensorData; the slots start as null.
         */
        override fun newArray(size: Int): Array<SensorData?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SensorData> = Creator()
    }
}
