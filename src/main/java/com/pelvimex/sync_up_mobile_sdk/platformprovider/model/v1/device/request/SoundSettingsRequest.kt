/*
 * Parcelable request with a single sound flag; @Keep asks code shrinkers to keep the class rather
 * than remove or rename it.
 */
package com.pelvimex.sync_up_mobile_sdk.platformprovider.model.v1.device.request

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@Keep
data class SoundSettingsRequest(
    val sound: Boolean,
) : Parcelable {
    /**
     * The flag is stored as an int: writeToParcel puts 1 for true and 0 for false, and any nonzero
     * value reads back as true.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt() != 0
    )

    override fun describeContents() = 0

    override fun writeToParcel(
        out: Parcel,
        flags: Int
    ) {
        out.writeInt(if (sound) 1 else 0)
    }


    companion object CREATOR : Parcelable.Creator<SoundSettingsRequest> {
        override fun createFromParcel(parcel: Parcel): SoundSettingsRequest {
            return SoundSettingsRequest(parcel)
        }

        override fun newArray(size: Int): Array<SoundSettingsRequest?> {
            return arrayOfNulls(size)
        }
    }
}
