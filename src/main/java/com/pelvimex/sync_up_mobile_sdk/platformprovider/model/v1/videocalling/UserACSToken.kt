/*
 * Pairs a token string with its expiration string and carries both through an Android Parcel,
 * reading them back in the same order they are written.
 */
package com.pelvimex.sync_up_mobile_sdk.platformprovider.model.v1.videocalling

import android.os.Parcel
import android.os.Parcelable

data class UserACSToken(
    val token: String,
    val expiration: String
) : Parcelable {
    /**
     * The order is token first, then expiration; a null string in either slot makes !! throw.
     */
    constructor(parcel: Parcel) : this(parcel.readString()!!, parcel.readString()!!)

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(token)
        parcel.writeString(expiration)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<UserACSToken> {
        override fun createFromParcel(parcel: Parcel): UserACSToken {
            return UserACSToken(parcel)
        }

        override fun newArray(size: Int): Array<UserACSToken?> {
            return arrayOfNulls(size)
        }
    }
}
