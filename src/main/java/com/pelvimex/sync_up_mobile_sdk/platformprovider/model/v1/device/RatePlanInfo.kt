/*
 * Wraps a nullable rate plan status string for parcelling. writeString accepts null and readString
 * returns it as null, so a missing status survives the round trip without a separate presence
 * marker.
 */
package com.pelvimex.sync_up_mobile_sdk.platformprovider.model.v1.device

import android.os.Parcel
import android.os.Parcelable

data class RatePlanInfo(
    private var status: String?
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(status)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<RatePlanInfo> {
        override fun createFromParcel(parcel: Parcel): RatePlanInfo {
            return RatePlanInfo(parcel)
        }

        override fun newArray(size: Int): Array<RatePlanInfo?> {
            return arrayOfNulls(size)
        }
    }
}
