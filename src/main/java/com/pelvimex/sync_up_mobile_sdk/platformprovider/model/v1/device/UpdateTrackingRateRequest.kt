/*
 * Request carrying a tracking mode as a plain string plus an optional duration, and parcelable for
 * passing between components.
 */
package com.pelvimex.sync_up_mobile_sdk.platformprovider.model.v1.device

import android.os.Parcel
import android.os.Parcelable

data class UpdateTrackingRateRequest(
    private val trackingMode: String,
    private val duration: Int?
) : Parcelable {

    override fun describeContents(): Int = 0

    /**
     * A null duration writes a single 0, while a value such as 60 writes 1 then 60.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(trackingMode)
        if (duration == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(duration)
        }
    }

    class Creator : Parcelable.Creator<UpdateTrackingRateRequest> {
        /**
         * The non-null mode string is read first, and readString()!! throws if it was absent.
         */
        override fun createFromParcel(`in`: Parcel): UpdateTrackingRateRequest =
            UpdateTrackingRateRequest(
                `in`.readString()!!,
                if (`in`.readInt() == 0) null else `in`.readInt()
            )

        override fun newArray(size: Int): Array<UpdateTrackingRateRequest?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<UpdateTrackingRateRequest> = Creator()
    }
}
