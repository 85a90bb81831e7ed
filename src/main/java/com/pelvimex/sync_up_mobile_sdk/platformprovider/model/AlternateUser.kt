/*
 * Parcels the shared-with person as three strings written and read in the same order, with the
 * type carried by its constant name.
 */
package com.pelvimex.sync_up_mobile_sdk.platformprovider.model

import android.os.Parcel
import android.os.Parcelable
import com.pelvimex.sync_up_mobile_sdk.platformprovider.model.v1.thing.AlternateUserType

/** The person a tracker is shared with. */
data class AlternateUser(
    val name: String?,
    val lastName: String?,
    val type: AlternateUserType?
) : Parcelable {

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(name)
        out.writeString(lastName)
        // A null type is written as a null string and read back as null.
        out.writeString(type?.name)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<AlternateUser> {
        override fun createFromParcel(parcel: Parcel): AlternateUser = AlternateUser(
            parcel.readString(),
            parcel.readString(),
            parcel.readString()?.let { AlternateUserType.valueOf(it) }
        )

        override fun newArray(size: Int): Array<AlternateUser?> = arrayOfNulls(size)
    }
}
