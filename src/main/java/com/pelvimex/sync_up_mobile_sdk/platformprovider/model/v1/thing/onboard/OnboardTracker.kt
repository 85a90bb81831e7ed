/*
 * Carries the details for onboarding a tracker and lets them cross Android Parcel boundaries.
 * equals and hashCode cover all ten constructor properties, private ones included, so two
 * instances match only when every value matches. writeToParcel writes the fields in a fixed order,
 * with enums as their constant names, and puts an int flag of 1 or 0 before each nullable value
 * that is not a plain string. Creator.createFromParcel reads them back in that same order, so any
 * change to one must be mirrored in the other.
 */
package com.pelvimex.sync_up_mobile_sdk.platformprovider.model.v1.thing.onboard

import android.os.Parcel
import android.os.Parcelable
import com.pelvimex.sync_up_mobile_sdk.platformprovider.model.v1.device.request.DeviceLinkOperation
import com.pelvimex.sync_up_mobile_sdk.platformprovider.model.v1.thing.Thing
import com.pelvimex.sync_up_mobile_sdk.platformprovider.model.v1.thing.Tracker

class OnboardTracker(
val name: String,
val notes: String? = null,
@Transient
val thingType: Thing.Type = Thing.Type.TRACKER,
override val deviceLinkOperation: DeviceLinkOperation? = null,
private val trackerType: Tracker.Type,
private val localAvatarImageName: String? = null,
private val thingTypeDisplayName: String? = null,
private val locationRateProfile: Tracker.LocationRateProfile? = null,
private val locationRateValueInSeconds: Long? = null,
private val locationRateType: Tracker.LocationRateType? = null
) : OnBoardThing(), Parcelable {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is OnboardTracker) return false

        if (name != other.name) return false
        if (notes != other.notes) return false
        if (thingType != other.thingType) return false
        if (deviceLinkOperation != other.deviceLinkOperation) return false
        if (trackerType != other.trackerType) return false
        if (localAvatarImageName != other.localAvatarImageName) return false
        if (thingTypeDisplayName != other.thingTypeDisplayName) return false
        if (locationRateProfile != other.locationRateProfile) return false
        if (locationRateValueInSeconds != other.locationRateValueInSeconds) return false
        if (locationRateType != other.locationRateType) return false

        return true
    }

    override fun hashCode(): Int {
        // Folds the fields in the same order equals checks them, multiplying by 31 at each step; a
        // null contributes 0, so equal instances always give equal hashes.
        var result = name.hashCode()
        result = 31 * result + (notes?.hashCode() ?: 0)
        result = 31 * result + thingType.hashCode()
        result = 31 * result + (deviceLinkOperation?.hashCode() ?: 0)
        result = 31 * result + trackerType.hashCode()
        result = 31 * result + (localAvatarImageName?.hashCode() ?: 0)
        result = 31 * result + (thingTypeDisplayName?.hashCode() ?: 0)
        result = 31 * result + (locationRateProfile?.hashCode() ?: 0)
        result = 31 * result + (locationRateValueInSeconds?.hashCode() ?: 0)
        result = 31 * result + (locationRateType?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "OnboardTracker(name=$name, notes=$notes, thingType=$thingType, deviceLinkOperation=$deviceLinkOperation, trackerType=$trackerType, localAvatarImageName=$localAvatarImageName, thingTypeDisplayName=$thingTypeDisplayName, locationRateProfile=$locationRateProfile, locationRateValueInSeconds=$locationRateValueInSeconds, locationRateType=$locationRateType)"
    }

    class Creator : Parcelable.Creator<OnboardTracker> {
        override fun createFromParcel(parcel: Parcel): OnboardTracker {
            // Each read consumes the parcel position left by the one before, matching
            // writeToParcel step for step. The !! reads throw if a required string comes back
            // null, and valueOf throws IllegalArgumentException for a name that is not a constant
            // of the enum.
            return OnboardTracker(
                parcel.readString()!!,
                parcel.readString(),
                Thing.Type.valueOf(parcel.readString()!!),
                if (parcel.readInt() == 0) null else DeviceLinkOperation.CREATOR.createFromParcel(parcel),
                Tracker.Type.valueOf(parcel.readString()!!),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else Tracker.LocationRateProfile.valueOf(parcel.readString()!!),
                if (parcel.readInt() == 0) null else parcel.readLong(),
                if (parcel.readInt() == 0) null else Tracker.LocationRateType.valueOf(parcel.readString()!!)
            )
        }

        override fun newArray(size: Int): Array<OnboardTracker?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @Suppress("unused")
        @JvmField
        val CREATOR: Parcelable.Creator<OnboardTracker> = Creator()
    }

    @Suppress("unused")
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        // writeString records null itself, so nullable strings such as notes need no separate
        // flag.
        parcel.writeString(notes)
        parcel.writeString(thingType.name)
        if (deviceLinkOperation != null) {
            parcel.writeInt(1)
            // Delegates to DeviceLinkOperation's own writer; createFromParcel reads it back
            // through DeviceLinkOperation.CREATOR, so both must agree on its layout or every later
            // field is misread.
            deviceLinkOperation.writeToParcel(parcel, flags)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeString(trackerType.name)
        parcel.writeString(localAvatarImageName)
        parcel.writeString(thingTypeDisplayName)
        if (locationRateProfile != null) {
            parcel.writeInt(1)
            parcel.writeString(locationRateProfile.name)
        } else {
            parcel.writeInt(0)
        }
        if (locationRateValueInSeconds != null) {
            parcel.writeInt(1)
            parcel.writeLong(locationRateValueInSeconds)
        } else {
            parcel.writeInt(0)
        }
        if (locationRateType != null) {
            parcel.writeInt(1)
            parcel.writeString(locationRateType.name)
        } else {
            parcel.writeInt(0)
        }
    }
}
