/*
 * Parcelable bundle of sunset details: a nested DisabledFeatures, a phase kept as a raw string
 * rather than the Phase enum, an install flag and four banner and message strings. writeToParcel
 * and createFromParcel mirror each other field by field with the nested object first. Because a
 * parcel is read positionally, adding, removing or reordering a field on only one side shifts
 * every later read.
 */
package com.pelvimex.sync_up_mobile_sdk.platformprovider.model.v2.user

import android.os.Parcel
import android.os.Parcelable

data class TrackerSunsetResponse
constructor(
    val disabledFeatures: DisabledFeatures,
    val phase: String,
    private val appInstalled: Boolean,
    val persistentBannerTitle: String,
    val persistentBannerDescription: String,
    val sunsetMessageTitle: String,
    val sunsetMessageContent: String,
):Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The nested object is written inline first, so the reader must rebuild it before reading
        // phase.
        disabledFeatures.writeToParcel(dest, flags)
        dest.writeString(phase)
        // The Boolean travels as an int, true as 1 and false as 0, and reading treats any non-zero
        // as true. The private flag is still parceled.
        dest.writeInt(if (appInstalled) 1 else 0)
        dest.writeString(persistentBannerTitle)
        dest.writeString(persistentBannerDescription)
        dest.writeString(sunsetMessageTitle)
        dest.writeString(sunsetMessageContent)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<TrackerSunsetResponse> {
        override fun createFromParcel(parcel: Parcel): TrackerSunsetResponse {
            return TrackerSunsetResponse(
                DisabledFeatures.CREATOR.createFromParcel(parcel),
                parcel.readString()!!,
                parcel.readInt() != 0,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<TrackerSunsetResponse?> {
            return arrayOfNulls(size)
        }
    }
}
