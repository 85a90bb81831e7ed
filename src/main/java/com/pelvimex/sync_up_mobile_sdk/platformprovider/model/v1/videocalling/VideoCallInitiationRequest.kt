/*
 * Holds a device id and an msisdn for a video call request and moves them through an Android
 * Parcel as two strings in a fixed order.
 */
package com.pelvimex.sync_up_mobile_sdk.platformprovider.model.v1.videocalling

import android.os.Parcel
import android.os.Parcelable

data class VideoCallInitiationRequest(
    val deviceId: String,
    val msisdn: String
) : Parcelable {
    /**
     * Reads deviceId then msisdn, matching writeToParcel. Swapping the order on one side would
     * silently exchange the two values, since both are plain strings.
     */
    constructor(parcel: Parcel) : this(parcel.readString()!!, parcel.readString()!!)

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(deviceId)
        parcel.writeString(msisdn)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<VideoCallInitiationRequest> {
        override fun createFromParcel(parcel: Parcel): VideoCallInitiationRequest {
            return VideoCallInitiationRequest(parcel)
        }

        override fun newArray(size: Int): Array<VideoCallInitiationRequest?> {
            return arrayOfNulls(size)
        }
    }
}
