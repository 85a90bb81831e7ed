/*
 * Tracker holds one tracked item as the platform returns it, and it can be passed between Android
 * components as a Parcelable. Its dates are read from JSON through ISO8601DateAdapter.
 * writeToParcel writes every field in a fixed order, and CREATOR.createFromParcel reads them back
 * in that same order, so the two methods must always change together. A nullable nested object,
 * list or enum is written after an int flag, where 0 means absent and 1 means present. A list also
 * writes its size before its elements, an enum is stored by its constant name, and each Date is
 * stored as a Serializable.
 */
package com.pelvimex.sync_up_mobile_sdk.platformprovider.model.v1.thing

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.JsonAdapter
import com.pelvimex.sync_up_mobile_sdk.platformprovider.adapter.ISO8601DateAdapter
import com.pelvimex.sync_up_mobile_sdk.platformprovider.model.AlternateUser
import com.pelvimex.sync_up_mobile_sdk.platformprovider.model.v1.device.Device
import com.pelvimex.sync_up_mobile_sdk.platformprovider.model.v1.device.DeviceAssociation
import com.pelvimex.sync_up_mobile_sdk.platformprovider.model.v1.geofence.GeofenceResponse
import com.pelvimex.sync_up_mobile_sdk.platformprovider.model.v1.invites.TrackerCoppa
import java.util.Date

/**
 * Both id and currentDevice override members of Thing. Every other property belongs to Tracker
 * alone. Any property added here must also be written in writeToParcel, read in createFromParcel
 * and passed to the constructor call at the end of that reader.
 */
data class Tracker(
    override val id: String,
    val name: String,
    val status: Thing.Status,
    val safezone: Boolean,
    override val currentDevice: Device?,
    val deviceHistory: List<DeviceAssociation>?,
    val avatarUrl: String?,
    @JsonAdapter(ISO8601DateAdapter::class)
    val createdDateTime: Date,
    @JsonAdapter(ISO8601DateAdapter::class)
    val modifiedDateTime: Date,
    val notes: String?,
    val geofences: List<GeofenceResponse>?,
    val trackerType: Type,
    val localAvatarImageName: String?,
    val thingTypeDisplayName: String?,
    val locationRateProfile: LocationRateProfile,
    val locationRateValueInSeconds: Long,
    val locationRateType: LocationRateType?,
    val enableLightSensor: Boolean,
    val enableTrackMode: Boolean,
    val ultraPowerSavingMode: PowerSavingMode?,
    val quickTrackingModeEnabled: Boolean?,
    val backoffDuration: Long?,
    val liveLocationRateValue: Long,
    val preferences: Preferences?,
    val locationHistory: LocationHistory?,
    val sosMode: SosMode?,
    val alternateUser: AlternateUser?,
    val trackerCoppa: TrackerCoppa?,
) : Thing(), Parcelable {

    /**
     * Gson skips transient fields, so a thingType value in the JSON is ignored. The field is also
     * never parcelled. The initializer sets it to TRACKER on each construction.
     */
    @Transient
    override val thingType: Thing.Type = Thing.Type.TRACKER

    /**
     * The parcel stores constants of this enum by name and reads them back with enumValueOf, so
     * renaming a constant breaks parcels written with the old name.
     */
    enum class Type {
        TAG, OTHER
    }

    enum class LocationRateProfile {
        PREDEFINED, CUSTOM, DEFAULT
    }

    enum class PowerSavingMode {
        ON, OFF
    }

    /**
     * The parcel stores this enum by name as well. If the reader meets a name that is not listed
     * here, enumValueOf throws IllegalArgumentException.
     */
    enum class LocationRateType {
        OTHER,
        BACKPACK,
        LUNCH_BOX,
        BICYCLE,
        LUGGAGE,
        GYM_BAG,
        BRIEFCASE,
        PET,
        VEHICLE,
        BAG,
        PERSON,
        KEYS,
        NONMOTORVEHICLE,
        WALLET_OR_PURSE,
        AUTOMOBILE,
        MOTORVEHICLE
    }

    /**
     * Because the companion is named CREATOR, it appears as the static CREATOR field that
     * Android's Parcelable lookup expects.
     */
    companion object CREATOR : Parcelable.Creator<Tracker> {
        override fun createFromParcel(parcel: Parcel): Tracker {
            // These strings are read as nullable and asserted with !! only when the constructor is
            // called. The writer never writes null for id or name, because both are non-null
            // properties.
            val id = parcel.readString()
            val name = parcel.readString()
            // If the name is null, !! throws. If the name is not a constant of the enum,
            // enumValueOf throws.
            val status = enumValueOf<Thing.Status>(parcel.readString()!!)
            val safezone = parcel.readInt() != 0
            // The presence flag is compared only with 0, so any nonzero value counts as present.
            val hasCurrentDevice = parcel.readInt()
            val currentDevice = if (hasCurrentDevice == 0) null else Device.CREATOR.createFromParcel(parcel)
            val hasDeviceHistory = parcel.readInt()
            val deviceHistory = if (hasDeviceHistory == 0) null else {
                val deviceHistoryCount = parcel.readInt()
                // The count read above sets the initial capacity and the loop bound. For example,
                // the sequence flag 1, count 2 reads exactly two DeviceAssociation records before
                // moving on to avatarUrl.
                ArrayList<DeviceAssociation>(deviceHistoryCount).apply {
                    for (i in 0 until deviceHistoryCount) {
                        add(DeviceAssociation.CREATOR.createFromParcel(parcel))
                    }
                }
            }
            val avatarUrl = parcel.readString()
            // The cast matches the writeSerializable calls for both dates in writeToParcel. A null
            // or non-Date value here would throw.
            val createdDateTime = parcel.readSerializable() as Date
            val modifiedDateTime = parcel.readSerializable() as Date
            val notes = parcel.readString()
            val hasGeofences = parcel.readInt()
            val geofences = if (hasGeofences == 0) null else {
                val geofenceCount = parcel.readInt()
                ArrayList<GeofenceResponse>(geofenceCount).apply {
                    for (i in 0 until geofenceCount) {
                        add(GeofenceResponse.CREATOR.createFromParcel(parcel))
                    }
                }
            }
            val trackerType = enumValueOf<Tracker.Type>(parcel.readString()!!)
            val localAvatarImageName = parcel.readString()
            val thingTypeDisplayName = parcel.readString()
            val locationRateProfile = enumValueOf<LocationRateProfile>(parcel.readString()!!)
            val locationRateValueInSeconds = parcel.readLong()
            // The enum name follows only when the flag is nonzero. This keeps the reader aligned
            // with the writer's optional string.
            val shouldReadLocationRateType = parcel.readInt()
            val locationRateType = if (shouldReadLocationRateType == 0) null else enumValueOf<LocationRateType>(
                parcel.readString()!!
            )
            val enableLightSensor = parcel.readInt() != 0
            val enableTrackMode = parcel.readInt() != 0
            val ultraPowerSavingMode = if (parcel.readInt() == 0) null else enumValueOf<PowerSavingMode>(
                parcel.readString()!!
            )
            // A nullable Boolean takes two ints. The sequence [1, 0] gives false, [1, 1] gives
            // true, and a lone [0] gives null with no second int read.
            val quickTrackingModeEnabled = if (parcel.readInt() == 0) null else parcel.readInt() != 0
            // After a nonzero flag, the reader takes a long. Reading an int here instead would
            // shift every later field.
            val backoffDuration = if (parcel.readInt() == 0) null else parcel.readLong()
            val liveLocationRateValue = parcel.readLong()
            // Each nested object that follows is read by its own CREATOR, which consumes exactly
            // the bytes its writeToParcel produced.
            val preferences = if (parcel.readInt() == 0) null else Preferences.CREATOR.createFromParcel(parcel)
            val locationHistory = if (parcel.readInt() == 0) null else LocationHistory.CREATOR.createFromParcel(parcel)
            val sosMode = if (parcel.readInt() == 0) null else SosMode.CREATOR.createFromParcel(parcel)
            val alternateUser = if (parcel.readInt() == 0) null else AlternateUser.CREATOR.createFromParcel(parcel)
            val trackerCoppa = if (parcel.readInt() == 0) null else TrackerCoppa.CREATOR.createFromParcel(parcel)
            // The arguments are passed by position, so they must follow the constructor's
            // parameter order.
            return Tracker(
                id!!,
                name!!,
                status,
                safezone,
                currentDevice,
                deviceHistory,
                avatarUrl,
                createdDateTime,
                modifiedDateTime,
                notes,
                geofences,
                trackerType,
                localAvatarImageName,
                thingTypeDisplayName,
                locationRateProfile,
                locationRateValueInSeconds,
                locationRateType,
                enableLightSensor,
                enableTrackMode,
                ultraPowerSavingMode,
                quickTrackingModeEnabled,
                backoffDuration,
                liveLocationRateValue,
                preferences,
                locationHistory,
                sosMode,
                alternateUser,
                trackerCoppa,
            )
        }

        /**
         * Android uses this to allocate arrays when it unparcels collections of Tracker.
         */
        override fun newArray(size: Int): Array<Tracker?> {
            return arrayOfNulls(size)
        }
    }


    /**
     * Returning 0 declares that no file descriptors are carried in the parcel.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Each write below must mirror the read at the same position in createFromParcel.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(this.id)
        out.writeString(this.name)
        out.writeString(this.status.name)
        // Booleans are written as 1 or 0. The reader turns any nonzero value back into true.
        out.writeInt(if (this.safezone) 1 else 0)
        if (this.currentDevice == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            this.currentDevice.writeToParcel(out, flags)
        }
        if (this.deviceHistory == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            // The size is written before the elements so that the reader knows how many
            // DeviceAssociation entries to consume.
            out.writeInt(this.deviceHistory.size)
            deviceHistory.forEach {
                it.writeToParcel(out, flags)
            }
        }
        // Nullable strings are written without a flag, because Parcel.writeString encodes null
        // itself and readString returns it.
        out.writeString(this.avatarUrl)
        out.writeSerializable(this.createdDateTime)
        out.writeSerializable(this.modifiedDateTime)
        out.writeString(this.notes)
        if (this.geofences == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(this.geofences.size)
            this.geofences.forEach {
                it.writeToParcel(out, flags)
            }
        }
        // Non-null enums are written by name with no flag. The reader applies !! and enumValueOf
        // to them.
        out.writeString(this.trackerType.name)
        out.writeString(this.localAvatarImageName)
        out.writeString(this.thingTypeDisplayName)
        out.writeString(this.locationRateProfile.name)
        out.writeLong(this.locationRateValueInSeconds)
        if (this.locationRateType == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeString(this.locationRateType.name)
        }
        out.writeInt(if (this.enableLightSensor) 1 else 0)
        out.writeInt(if (this.enableTrackMode) 1 else 0)
        if (this.ultraPowerSavingMode == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeString(this.ultraPowerSavingMode.name)
        }
        if (this.quickTrackingModeEnabled == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            // The flag and the Boolean value are two separate ints. This matches the two reads for
            // quickTrackingModeEnabled.
            out.writeInt(if (this.quickTrackingModeEnabled) 1 else 0)
        }
        if (this.backoffDuration == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            // Writing a long here matches the readLong that follows a nonzero flag when
            // backoffDuration is read.
            out.writeLong(this.backoffDuration)
        }
        out.writeLong(this.liveLocationRateValue)
        if (this.preferences == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            this.preferences.writeToParcel(out, flags)
        }
        if (this.locationHistory == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            this.locationHistory.writeToParcel(out, flags)
        }
        if (this.sosMode == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            this.sosMode.writeToParcel(out, flags)
        }
        if (this.alternateUser == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            this.alternateUser.writeToParcel(out, flags)
        }
        // trackerCoppa is the last field in the stream. A new field placed after it must also be
        // read after trackerCoppa in createFromParcel.
        if (this.trackerCoppa == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            this.trackerCoppa.writeToParcel(out, flags)
        }
    }

}
