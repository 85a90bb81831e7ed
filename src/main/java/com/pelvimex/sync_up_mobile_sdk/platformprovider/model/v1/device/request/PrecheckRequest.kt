/*
 * Parcelable precheck request for a device. Enums travel as their names and the boolean as an int,
 * in a fixed field order shared by writeToParcel and the Parcel constructor.
 */
package com.pelvimex.sync_up_mobile_sdk.platformprovider.model.v1.device.request

import android.os.Parcel
import android.os.Parcelable

import com.pelvimex.sync_up_mobile_sdk.platformprovider.model.Product
import com.pelvimex.sync_up_mobile_sdk.platformprovider.model.v1.device.DeviceModelType

data class PrecheckRequest(
    val deviceModelType: DeviceModelType,
    val hardwareId: String,
    val productType: Product,
    val prepareOnboarding: Boolean
) :
    Parcelable {
    /**
     * Any nonzero int reads as true, so the 1 written for true and the 0 for false round-trip.
     * Missing strings fail on !!, and unknown enum names make valueOf throw.
     */
    constructor(parcel: Parcel) : this(
        deviceModelType = DeviceModelType.valueOf(parcel.readString()!!),
        hardwareId = parcel.readString()!!,
        productType = Product.valueOf(parcel.readString()!!),
        prepareOnboarding = parcel.readInt() != 0,
    )

    override fun describeContents() = 0

    override fun writeToParcel(
        out: Parcel,
        flags: Int
    ) {
        out.writeString(deviceModelType.name)
        out.writeString(hardwareId)
        out.writeString(productType.name)
        out.writeInt(if (prepareOnboarding) 1 else 0)
    }


    companion object CREATOR : Parcelable.Creator<PrecheckRequest> {
        override fun createFromParcel(parcel: Parcel): PrecheckRequest {
            return PrecheckRequest(parcel)
        }

        override fun newArray(size: Int): Array<PrecheckRequest?> {
            return arrayOfNulls(size)
        }
    }
}
