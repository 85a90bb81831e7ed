/*
 * Holds a thing's sound setting, with optional device and product ids, and moves it through a
 * Parcel. thingId must be non-null because the reader applies !! to the first string.
 */
package com.pelvimex.sync_up_mobile_sdk.platformprovider.model.v1.device

import android.os.Parcel
import android.os.Parcelable

data class SoundSettingsResponse(
    private val thingId: String,
    private val deviceId: String?,
    private val productId: String?,
    private val sound: Boolean?
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString(),
        parcel.readString(),
        parcel.readInt().let { notNull -> if (notNull == 0) null else parcel.readInt() != 0 }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(thingId)
        parcel.writeString(deviceId)
        parcel.writeString(productId)
        // A leading 0/1 marks whether a sound value follows
        if (sound == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (sound) 1 else 0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SoundSettingsResponse> {
        override fun createFromParcel(parcel: Parcel): SoundSettingsResponse {
            return SoundSettingsResponse(parcel)
        }

        override fun newArray(size: Int): Array<SoundSettingsResponse?> {
            return arrayOfNulls(size)
        }
    }
}
