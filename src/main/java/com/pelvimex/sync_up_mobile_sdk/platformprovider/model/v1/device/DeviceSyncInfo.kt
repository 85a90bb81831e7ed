/*
 * Wraps one nullable sync status string and carries it through Parcels as a single string;
 * equality, hash and text all rest on that field, with a null status hashing to 0.
 */
package com.pelvimex.sync_up_mobile_sdk.platformprovider.model.v1.device

import android.os.Parcel
import android.os.Parcelable

/**
 * Device sync info
 */
class DeviceSyncInfo internal constructor(private var status: String?): Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DeviceSyncInfo) return false

        if (status != other.status) return false

        return true
    }

    override fun hashCode(): Int {
        return status?.hashCode() ?: 0
    }

    override fun toString(): String {
        return "DeviceSyncInfo(status=$status)"
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(status)
    }

    companion object CREATOR : Parcelable.Creator<DeviceSyncInfo> {
        override fun createFromParcel(parcel: Parcel): DeviceSyncInfo {
            // A null written by writeString reads back as null, so an absent status survives the
            // round trip.
            return DeviceSyncInfo(parcel.readString())
        }

        override fun newArray(size: Int): Array<DeviceSyncInfo?> {
            return arrayOfNulls(size)
        }
    }
}
