/*
 * Parcelable grant request for a device with four required fields; enums are written as names and
 * restored with valueOf.
 */
package com.pelvimex.sync_up_mobile_sdk.platformprovider.model.v1.device.request

import android.os.Parcel
import android.os.Parcelable

import com.pelvimex.sync_up_mobile_sdk.platformprovider.model.Product
import com.pelvimex.sync_up_mobile_sdk.platformprovider.model.v1.device.DeviceModelType

data class GrantRequest(
    val deviceModelType: DeviceModelType,
    val hardwareId: String,
    val productType: Product,
    val registrationSourceName: String
) :
    Parcelable {
    /**
     * Reads in the order writeToParcel writes: model name, hardware id, product name, source name.
     * A missing string fails on !!, and a name the enum lacks makes valueOf throw
     * IllegalArgumentException.
     */
    constructor(parcel: Parcel) : this(
        deviceModelType = DeviceModelType.valueOf(parcel.readString()!!),
        hardwareId = parcel.readString()!!,
        productType = Product.valueOf(parcel.readString()!!),
        registrationSourceName = parcel.readString()!!,
    )

    override fun describeContents() = 0

    override fun writeToParcel(
        out: Parcel,
        flags: Int
    ) {
        // Writing the name rather than the ordinal means reordering enum constants keeps parcels
        // readable, but renaming a constant breaks valueOf.
        out.writeString(deviceModelType.name)
        out.writeString(hardwareId)
        out.writeString(productType.name)
        out.writeString(registrationSourceName)
    }


    companion object CREATOR : Parcelable.Creator<GrantRequest> {
        override fun createFromParcel(parcel: Parcel): GrantRequest {
            return GrantRequest(parcel)
        }

        override fun newArray(size: Int): Array<GrantRequest?> {
            return arrayOfNulls(size)
        }
    }
}
