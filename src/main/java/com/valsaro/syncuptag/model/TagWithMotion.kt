/*
 * Pairs a tag's device details with a motion flag and parcels them by nesting TagDeviceDetail's
 * own parcel format, then appending the flag as an int.
 */
package com.valsaro.syncuptag.model

import android.os.Parcel
import android.os.Parcelable

data class TagWithMotion(
    var tagData: TagDeviceDetail,
    var motionEnabled: Boolean
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The nested detail is written first, so createFromParcel must consume it before reading
        // the flag int.
        tagData.writeToParcel(parcel, flags)
        // Parcel has no boolean write here, so true is stored as 1 and false as 0.
        parcel.writeInt(if (motionEnabled) 1 else 0)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<TagWithMotion> {
        override fun createFromParcel(parcel: Parcel): TagWithMotion {
            return TagWithMotion(
                tagData = TagDeviceDetail.CREATOR.createFromParcel(parcel),
                motionEnabled = parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<TagWithMotion?> {
            return arrayOfNulls(size)
        }
    }
}
