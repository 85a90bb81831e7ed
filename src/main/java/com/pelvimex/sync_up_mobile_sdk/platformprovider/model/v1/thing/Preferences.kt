/*
 * Holds optional sensor-notification, temperature-threshold and live-tracking settings and
 * converts them to and from an Android Parcel. writeToParcel writes each property in constructor
 * order, each preceded by an int flag: 0 for null, or 1 followed by the value.
 * CREATOR.createFromParcel reads the same sequence in the same order to rebuild the object. Both
 * sides must change together, because adding, removing or reordering one property shifts every
 * later read.
 */
package com.pelvimex.sync_up_mobile_sdk.platformprovider.model.v1.thing

import android.os.Parcel
import android.os.Parcelable
import com.pelvimex.sync_up_mobile_sdk.platformprovider.model.v1.device.sensor.TemperatureSensor

data class Preferences(
    val lightSensorLightToDarkPushNotificationsEnabled: Boolean? = null,
    val lightSensorDarkToLightPushNotificationsEnabled: Boolean? = null,
    val motionLockLiveTrackingDuration: Long? = null,
    val lowTemperaturePushNotificationsEnabled: Boolean? = null,
    val highTemperaturePushNotificationsEnabled: Boolean? = null,
    val lowTemperatureThreshold: Int? = null,
    val highTemperatureThreshold: Int? = null,
    val pushNotificationTemperatureUnit: TemperatureSensor.TemperatureUnit? = null
) : Parcelable {

    override fun writeToParcel(out: Parcel, flags: Int) {
        // A Boolean takes up to two ints: the presence flag, then 1 for true or 0 for false. For
        // example, false writes 1 then 0, while null writes only 0.
        val lightToDark = lightSensorLightToDarkPushNotificationsEnabled
        if (lightToDark == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(if (lightToDark) 1 else 0)
        }

        val darkToLight = lightSensorDarkToLightPushNotificationsEnabled
        if (darkToLight == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(if (darkToLight) 1 else 0)
        }

        val liveTracking = motionLockLiveTrackingDuration
        if (liveTracking == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            // The duration follows its int flag as a long, so the reader must use readLong at this
            // position.
            out.writeLong(liveTracking)
        }

        val lowTemp = lowTemperaturePushNotificationsEnabled
        if (lowTemp == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(if (lowTemp) 1 else 0)
        }

        val highTemp = highTemperaturePushNotificationsEnabled
        if (highTemp == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(if (highTemp) 1 else 0)
        }

        val lowThreshold = lowTemperatureThreshold
        if (lowThreshold == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(lowThreshold)
        }

        val highThreshold = highTemperatureThreshold
        if (highThreshold == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(highThreshold)
        }

        val tempUnit = pushNotificationTemperatureUnit
        if (tempUnit == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            // The enum is stored by constant name, so renaming a TemperatureUnit constant makes
            // valueOf throw on a parcel written under the old name.
            out.writeString(tempUnit.name)
        }
    }

    /**
     * Returns 0 because only ints, longs and strings are written, with no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Preferences> {
        override fun createFromParcel(parcel: Parcel): Preferences {
            return Preferences(
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                if (parcel.readInt() == 0) null else parcel.readLong(),
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else TemperatureSensor.TemperatureUnit.valueOf(parcel.readString()!!)
            )
        }

        /**
         * Returns an array of the requested size filled with nulls, as Parcelable.Creator
         * requires.
         */
        override fun newArray(size: Int): Array<Preferences?> {
            return arrayOfNulls(size)
        }
    }
}
