/*
 * Wraps a device link or registration operation as a Parcelable. writeToParcel writes the fields
 * in a fixed order, and the Parcel constructor, reached through CREATOR, reads them back in that
 * same order, so the two must be changed together. Enums travel as their names, and each optional
 * enum and the location consent is preceded by a 0 or 1 presence flag.
 */
package com.pelvimex.sync_up_mobile_sdk.platformprovider.model.v1.device.request

import android.os.Parcel
import android.os.Parcelable

import com.pelvimex.sync_up_mobile_sdk.platformprovider.model.Product
import com.pelvimex.sync_up_mobile_sdk.platformprovider.model.v1.device.DeviceModelType
import com.pelvimex.sync_up_mobile_sdk.platformprovider.model.v1.device.OnboardingMethod
import com.pelvimex.sync_up_mobile_sdk.platformprovider.model.v1.thing.AcceptedLocationConsent

/**
 * kind and identifier are required and public; the remaining fields are private, optional and
 * default to null.
 */
data class DeviceLinkOperation(
    val kind: Kind,
    val identifier: String,
    private val lastFourIcc: String? = null,
    private val onboardingMethod: OnboardingMethod? = null,
    private val product: Product? = null,
    private val model: DeviceModelType? = null,
    private val softwareVersion: String? = null,
    private val location: AcceptedLocationConsent? = null,

) : Parcelable {
    /**
     * A flag of 0 means null; any other value means a name or nested parcel follows. For example,
     * a present product reads 1 and then its name. A null kind or identifier string fails on !!,
     * and an unknown name makes valueOf throw.
     */
    constructor(parcel: Parcel) : this(
        Kind.valueOf(parcel.readString()!!),
        parcel.readString()!!,
        parcel.readString(),
        if (parcel.readInt() == 0) null else OnboardingMethod.valueOf(parcel.readString()!!),
        if (parcel.readInt() == 0) null else Product.valueOf(parcel.readString()!!),
        if (parcel.readInt() == 0) null else DeviceModelType.valueOf(parcel.readString()!!),
        parcel.readString(),
        if (parcel.readInt() == 0) null else AcceptedLocationConsent.CREATOR.createFromParcel(parcel)
    )

    override fun describeContents() = 0

    override fun writeToParcel(
        out: Parcel,
        flags: Int
    ) {
        out.writeString(kind.name)
        out.writeString(identifier)
        // writeString accepts null, so the nullable strings need no presence flag.
        out.writeString(lastFourIcc)
        if (onboardingMethod == null)
            out.writeInt(0)
        else {
            out.writeInt(1)
            out.writeString(onboardingMethod.name)
        }
        if (product == null)
            out.writeInt(0)
        else {
            out.writeInt(1)
            out.writeString(product.name)
        }
        if (model == null)
            out.writeInt(0)
        else {
            out.writeInt(1)
            out.writeString(model.name)
        }
        out.writeString(softwareVersion)
        if (location == null)
            out.writeInt(0)
        else {
            out.writeInt(1)
            // The consent writes its own fields inline, and AcceptedLocationConsent.CREATOR reads
            // them back after the 1 flag.
            location.writeToParcel(out, flags)
        }
    }

    enum class Kind {
        LINK_EXISTING,
        REGISTER
    }


    companion object CREATOR : Parcelable.Creator<DeviceLinkOperation> {
        override fun createFromParcel(parcel: Parcel): DeviceLinkOperation {
            return DeviceLinkOperation(parcel)
        }

        override fun newArray(size: Int): Array<DeviceLinkOperation?> {
            return arrayOfNulls(size)
        }
    }
}
