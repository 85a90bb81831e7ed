/*
 * Records an accepted location consent: its source, version, modification time, platform and
 * application version. Gson reads and writes modifiedDateTime through ISO8601DateAdapter. Android
 * parceling goes through writeToParcel and Creator, which must keep the same order: string, int,
 * serializable Date, string, string.
 */
package com.pelvimex.sync_up_mobile_sdk.platformprovider.model.v1.thing

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.JsonAdapter
import com.pelvimex.sync_up_mobile_sdk.platformprovider.adapter.ISO8601DateAdapter
import java.util.Date

data class AcceptedLocationConsent(
        val source: String,
        val version: Int,
        @JsonAdapter(ISO8601DateAdapter::class)
        val modifiedDateTime: Date,
        val platform: String,
        val applicationVersion: String
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(source)
        parcel.writeInt(version)
        // The Date is written as a Serializable, so createFromParcel must cast readSerializable
        // back to Date.
        parcel.writeSerializable(modifiedDateTime)
        parcel.writeString(platform)
        parcel.writeString(applicationVersion)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<AcceptedLocationConsent> {
        /**
         * Any field added to writeToParcel needs a matching read here at the same position, or
         * every later field is read misaligned.
         */
        override fun createFromParcel(parcel: Parcel) = AcceptedLocationConsent(
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readSerializable() as Date,
                parcel.readString()!!,
                parcel.readString()!!
        )

        override fun newArray(size: Int): Array<AcceptedLocationConsent?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AcceptedLocationConsent> = Creator()
    }
}
