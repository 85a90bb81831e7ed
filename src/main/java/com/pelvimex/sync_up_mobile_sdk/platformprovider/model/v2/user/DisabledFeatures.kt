/*
 * Wraps one TrackerPairing that Gson fills from the TRACKER_PAIRING key, marked @Expose so it
 * survives a Gson set to serialize only exposed fields. Parceling is delegated both ways to
 * TrackerPairing, so this class adds no bytes of its own.
 */
package com.pelvimex.sync_up_mobile_sdk.platformprovider.model.v2.user

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class DisabledFeatures(
    @SerializedName("TRACKER_PAIRING")
    @Expose
    val trackerPairing: TrackerPairing,
): Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The parcel layout is exactly TrackerPairing's, which is why createFromParcel can hand
        // the parcel straight to TrackerPairing.CREATOR.
        trackerPairing.writeToParcel(dest, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<DisabledFeatures> {
        override fun createFromParcel(parcel: Parcel): DisabledFeatures {
            return DisabledFeatures(TrackerPairing.CREATOR.createFromParcel(parcel))
        }

        override fun newArray(size: Int): Array<DisabledFeatures?> {
            return arrayOfNulls(size)
        }
    }
}
