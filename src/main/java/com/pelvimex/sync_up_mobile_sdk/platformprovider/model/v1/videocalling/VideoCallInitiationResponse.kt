/*
 * Holds a video call response, made of a device id string, a nested UserACSToken and a contact id,
 * and moves it through an Android Parcel. The token is written inline between the two strings by
 * its own writeToParcel and read back through UserACSToken.CREATOR, so this class and UserACSToken
 * must keep their field orders in step.
 */
package com.pelvimex.sync_up_mobile_sdk.platformprovider.model.v1.videocalling

import android.os.Parcel
import android.os.Parcelable

data class VideoCallInitiationResponse(
    val deviceAcsId: String,
    val userAcsToken: UserACSToken,
    val contactId: String
) : Parcelable {
    /**
     * The token's two strings are read between deviceAcsId and contactId.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        UserACSToken.CREATOR.createFromParcel(parcel),
        parcel.readString()!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(deviceAcsId)
        userAcsToken.writeToParcel(parcel, flags)
        parcel.writeString(contactId)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<VideoCallInitiationResponse> {
        override fun createFromParcel(parcel: Parcel): VideoCallInitiationResponse {
            return VideoCallInitiationResponse(parcel)
        }

        override fun newArray(size: Int): Array<VideoCallInitiationResponse?> {
            return arrayOfNulls(size)
        }
    }

}
