/*
 * Carries two nullable status strings for a provisioned device and passes them through Parcels.
 * writeToParcel writes deviceStatus and then status. createFromParcel reads them in that same
 * order into the constructor, so reordering either side would swap the values. equals and hashCode
 * use both strings, and null counts as a value of its own.
 */
package com.pelvimex.sync_up_mobile_sdk.platformprovider.model.v1.device

import android.os.Parcel
import android.os.Parcelable

/**
 * Device provisioned info
 */
class DeviceProvisionedInfo internal constructor(
        private var deviceStatus: String?,
        private var status: String?
): Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DeviceProvisionedInfo) return false

        if (deviceStatus != other.deviceStatus) return false
        if (status != other.status) return false

        return true
    }

    override fun hashCode(): Int {
        var result = deviceStatus?.hashCode() ?: 0
        result = 31 * result + (status?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "DeviceProvisionedInfo(deviceStatus=$deviceStatus, status=$status)"
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(deviceStatus)
        dest.writeString(status)
    }

    companion object CREATOR : Parcelable.Creator<DeviceProvisionedInfo> {
        /**
         * Kotlin evaluates arguments left to right, so the first readString fills deviceStatus and
         * the second fills status.
         */
        override fun createFromParcel(parcel: Parcel): DeviceProvisionedInfo {
            return DeviceProvisionedInfo(parcel.readString(), parcel.readString())
        }

        override fun newArray(size: Int): Array<DeviceProvisionedInfo?> {
            return arrayOfNulls(size)
        }
    }
}
