/*
 * Optional COPPA details for a tracker invite, made Parcelable so they can ride inside
 * SendTrackerInviteRequest. The nullable string is written directly, and each nullable Int gets a
 * presence flag that createFromParcel checks before reading the value.
 */
package com.pelvimex.sync_up_mobile_sdk.platformprovider.model.v1.invites

import android.os.Parcel
import android.os.Parcelable

data class TrackerCoppa(
    val mob: String?,
    val icnVersion: Int?,
    val coppaVersion: Int?,
    val termsVersion: Int?
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(mob)
        // For example, icnVersion 3, coppaVersion null and termsVersion 5 write the ints 1, 3, 0,
        // 1, 5, and the reader turns them back into 3, null, 5.
        if (icnVersion == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(icnVersion)
        }
        if (coppaVersion == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(coppaVersion)
        }
        if (termsVersion == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(termsVersion)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<TrackerCoppa> {
        override fun createFromParcel(parcel: Parcel): TrackerCoppa {
            return TrackerCoppa(
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<TrackerCoppa?> {
            return arrayOfNulls(size)
        }
    }
}
