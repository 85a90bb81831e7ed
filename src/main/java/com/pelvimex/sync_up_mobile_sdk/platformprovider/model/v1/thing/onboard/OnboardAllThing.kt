/*
 * Bundles the full set of onboarding attributes for a thing, including location reporting settings
 * and device details, and parcels them for transfer between Android components. Every field is
 * private, so outside this class its content is reached only through parceling and the generated
 * equals, hashCode and toString. The write side and the read side follow one fixed order of
 * fourteen values. The nested operation, the nullable enums and the nullable long each get a 0/1
 * int flag first, while strings rely on Parcel's own null handling.
 */
package com.pelvimex.sync_up_mobile_sdk.platformprovider.model.v1.thing.onboard

import android.os.Parcel
import android.os.Parcelable
import com.pelvimex.sync_up_mobile_sdk.platformprovider.model.v1.device.request.DeviceLinkOperation
import com.pelvimex.sync_up_mobile_sdk.platformprovider.model.v1.thing.AllThing
import com.pelvimex.sync_up_mobile_sdk.platformprovider.model.v1.thing.Thing

data class OnboardAllThing(
        private val name: String,
        private val notes: String?,
        private val deviceLinkOperation: DeviceLinkOperation?,
        private val trackerType: AllThing.TrackerType?,
        private val thingType: AllThing.Type?,
        private val localAvatarImageName: String?,
        private val thingTypeDisplayName: String?,
        private val locationRateProfile: AllThing.LocationRateProfile?,
        private val locationRateValueInSeconds: Long?,
        private val locationRateType: AllThing.LocationRateType?,
        private val timeZone: String?,
        private val operatingSystem: String?,
        private val osVersion: String?,
        private val deviceType: Thing.Type?
) : Parcelable {

    override fun describeContents() = 0

    /**
     * createFromParcel reads positionally, so any field added or moved here needs the matching
     * change in the reader, or every later value is read from the wrong place.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(name)
        out.writeString(notes)
        if (deviceLinkOperation == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            // DeviceLinkOperation writes its fields inline after the flag, and its CREATOR must
            // read back exactly those fields, or every later field here is misaligned.
            deviceLinkOperation.writeToParcel(out, flags)
        }
        // Enums are written by name, and the reader maps them back with valueOf, which throws if
        // the name no longer matches a constant of the same enum.
        if (trackerType == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeString(trackerType.name)
        }
        if (thingType == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeString(thingType.name)
        }
        out.writeString(localAvatarImageName)
        out.writeString(thingTypeDisplayName)
        if (locationRateProfile == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeString(locationRateProfile.name)
        }
        // A rate of 300 seconds is written as int 1 then long 300, while a null rate is just int
        // 0, so the reader never consumes a long for it.
        if (locationRateValueInSeconds == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeLong(locationRateValueInSeconds)
        }
        if (locationRateType == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeString(locationRateType.name)
        }
        out.writeString(timeZone)
        out.writeString(operatingSystem)
        out.writeString(osVersion)
        // deviceType is a Thing.Type rather than an AllThing enum, and it is read back with
        // Thing.Type.valueOf.
        if (deviceType == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeString(deviceType.name)
        }
    }

    class Creator : Parcelable.Creator<OnboardAllThing> {
        /**
         * Constructor arguments are evaluated in order, so each readInt flag is consumed just
         * before the value it guards. The name is asserted non-null because writeToParcel always
         * writes it from a non-null String.
         */
        override fun createFromParcel(parcel: Parcel) = OnboardAllThing(
                parcel.readString()!!,
                parcel.readString(),
                if (parcel.readInt() == 0) null else DeviceLinkOperation.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else AllThing.TrackerType.valueOf(parcel.readString()!!),
                if (parcel.readInt() == 0) null else AllThing.Type.valueOf(parcel.readString()!!),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else AllThing.LocationRateProfile.valueOf(parcel.readString()!!),
                if (parcel.readInt() == 0) null else parcel.readLong(),
                if (parcel.readInt() == 0) null else AllThing.LocationRateType.valueOf(parcel.readString()!!),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else Thing.Type.valueOf(parcel.readString()!!)
        )

        override fun newArray(size: Int) = arrayOfNulls<OnboardAllThing>(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<OnboardAllThing> = Creator()
    }

}
