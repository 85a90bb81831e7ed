/*
 * A variant of the per-device sensor bundle in which wlan, nbiot and errorCode are plain strings
 * rather than sensor objects, and there is no knownAPs. writeToParcel uses the same flag-plus-body
 * layout for sensor objects but writes the three strings directly with writeString. writeString
 * accepts null, and readString returns it as null. The Creator reads this mixed sequence back in
 * exactly the written order.
 */
package com.pelvimex.sync_up_mobile_sdk.platformprovider.model.v1.device.sensor

import kotlinx.parcelize.parcelableCreator

import android.os.Parcel
import android.os.Parcelable

data class TagSensorData(
    private var device: DeviceSensor?,
    private var location: LocationSensor?,
    private var temperature: TemperatureSensor?,
    private var wlan: String?,
    private var light: LightSensor?,
    private var buzzer: BuzzerSensor?,
    private var activity: ActivitySensor?,
    private var lostMode: LostModeSensor?,
    private var nbiot: String?,
    private var errorCode: String?
) : Parcelable{
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        device?.let {
            parcel.writeInt(1)
            // it is used because the properties are var, which a smart cast would not cover.
            it.writeToParcel(parcel, flags)
        } ?: parcel.writeInt(0)

        location?.let {
            parcel.writeInt(1)
            it.writeToParcel(parcel, flags)
        } ?: parcel.writeInt(0)

        temperature?.let {
            parcel.writeInt(1)
            it.writeToParcel(parcel, flags)
        } ?: parcel.writeInt(0)

        // The string carries no presence flag, and its place between temperature and light must
        // match the readString in the Creator, or every later field is misread.
        parcel.writeString(wlan)
        light?.let {
            parcel.writeInt(1)
            it.writeToParcel(parcel, flags)
        } ?: parcel.writeInt(0)

        buzzer?.let {
            parcel.writeInt(1)
            it.writeToParcel(parcel, flags)
        } ?: parcel.writeInt(0)

        activity?.let {
            parcel.writeInt(1)
            it.writeToParcel(parcel, flags)
        } ?: parcel.writeInt(0)

        lostMode?.let {
            parcel.writeInt(1)
            it.writeToParcel(parcel, flags)
        } ?: parcel.writeInt(0)

        // nbiot and then errorCode close the parcel, and the Creator reads them as the last two
        // readString calls.
        parcel.writeString(nbiot)
        parcel.writeString(errorCode)
    }

    class Creator : Parcelable.Creator<TagSensorData> {
        override fun createFromParcel(parcel: Parcel): TagSensorData {
            // Given device and wlan only, the parcel holds 1, device data, 0, 0, the wlan string,
            // four 0 flags and two null strings. Reading walks that same path and rebuilds the
            // fields in constructor order.
            return TagSensorData(
                if (parcel.readInt() == 0) null else DeviceSensor.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else LocationSensor.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else parcelableCreator<TemperatureSensor>().createFromParcel(parcel),
                parcel.readString(),
                if (parcel.readInt() == 0) null else LightSensor.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else BuzzerSensor.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else ActivitySensor.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else LostModeSensor.CREATOR.createFromParcel(parcel),
                parcel.readString(),
                parcel.readString()
            )
        }

        /**
         * Used by Android to size arrays of TagSensorData; the slots start as null.
         */
        override fun newArray(size: Int): Array<TagSensorData?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TagSensorData> = Creator()
    }
}
