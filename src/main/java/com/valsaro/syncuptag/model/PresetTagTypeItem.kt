/*
 * Describes a preset tag type that Gson fills from its exposed fields and Android can parcel: a
 * local avatar drawable name, a display name, a type, an avatar URL, an optional location-rate
 * profile and an optional performance level. It also implements IMapItem: imageUrl returns
 * avatarUrl, getPlaceholderResId looks up a drawable by name, and every other map property returns
 * a fixed value. writeToParcel and CREATOR share a layout in which each optional non-string field
 * is preceded by a 0/1 presence flag.
 */
package com.valsaro.syncuptag.model

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import com.google.android.gms.maps.model.LatLng
import com.google.gson.annotations.Expose
import com.pelvimex.sync_up_mobile_sdk.platformprovider.model.v1.thing.SosMode
import com.pelvimex.sync_up_mobile_sdk.platformprovider.model.v1.thing.Tracker

class PresetTagTypeItem(
    @Expose var localAvatarImageName: String?,
    @Expose override var name: String?,
    @Expose
    var type: String?,
    @Expose
    var avatarUrl: String? = null,
    @Expose
    private val locationRateProfile: Tracker.LocationRateProfile? = null,
    @Expose
    var performanceLevel: Long? = null
) : Parcelable, IMapItem {
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(localAvatarImageName)
        out.writeString(name)
        out.writeString(type)
        out.writeString(avatarUrl)
        // A 0 flag stands for null, and a 1 is followed by the enum constant's name. The reader
        // turns the name back into a constant with valueOf, which throws IllegalArgumentException
        // for a name that is not a constant.
        if (locationRateProfile == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeString(locationRateProfile.name)
        }
        if (performanceLevel == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            // The !! is needed because performanceLevel is a var and cannot be smart-cast after
            // the null check.
            out.writeLong(performanceLevel!!)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PresetTagTypeItem> = object : Parcelable.Creator<PresetTagTypeItem> {
            override fun createFromParcel(parcel: Parcel): PresetTagTypeItem {
                // Arguments are evaluated in order, so each flag is read just before its value,
                // matching the write side. For example, flags 1 then 0 give a profile and a null
                // performance level.
                return PresetTagTypeItem(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    if (parcel.readInt() == 0) {
                        null
                    } else Tracker.LocationRateProfile.valueOf(parcel.readString()!!),
                    if (parcel.readInt() == 0) {
                        null
                    } else parcel.readLong()
                )
            }

            override fun newArray(size: Int): Array<PresetTagTypeItem?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PresetTagTypeItem) return false
        if (localAvatarImageName != other.localAvatarImageName) return false
        if (name != other.name) return false
        if (type != other.type) return false
        // imageUrl is the getter for avatarUrl, so this line compares the avatar URLs.
        if (imageUrl != other.imageUrl) return false
        if (locationRateProfile != other.locationRateProfile) return false
        if (performanceLevel != other.performanceLevel) return false
        return true
    }

    override fun hashCode(): Int {
        var result = localAvatarImageName?.hashCode() ?: 0
        result = 31 * result + (name?.hashCode() ?: 0)
        result = 31 * result + (type?.hashCode() ?: 0)
        result = 31 * result + (imageUrl?.hashCode() ?: 0)
        result = 31 * result + (locationRateProfile?.hashCode() ?: 0)
        result = 31 * result + (performanceLevel?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "PresetTagTypeItem(localAvatarImageName=$localAvatarImageName, name=$name, type=$type, avatarUrl=$imageUrl, locationRateProfile=$locationRateProfile, performanceLevel=$performanceLevel)"
    }

    override val id: String
        get() = ""
    override val accuracy: Double?
        get() = 0.0
    override val sosMode: SosMode?
        get() = SosMode()
    override val location: LatLng?
        get() = null
    override val isSelected: Boolean
        get() = false
    override val isMoving: Boolean
        get() = false
    override val isFavorite: Boolean?
        get() = false

    /**
     * Returns null when the name or the context is missing. Otherwise Resources.getIdentifier
     * returns the id of the drawable with that name in the app package, or 0 if no drawable has
     * that name.
     */
    override fun getPlaceholderResId(context: Context?): Int? {
        return if (localAvatarImageName != null && context != null) {
            context.resources?.getIdentifier(localAvatarImageName, "drawable", context.packageName)
        } else null
    }

    override val imageUrl: String?
        get() = avatarUrl

    override val isOnline: Boolean
        get() = false
    override val isSosEnabled: Boolean
        get() = false
}
