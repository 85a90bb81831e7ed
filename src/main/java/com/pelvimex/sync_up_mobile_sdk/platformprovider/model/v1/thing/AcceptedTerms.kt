/*
 * Records which terms version was accepted and when. Gson maps modifiedDateTime through
 * ISO8601DateAdapter. Parceling writes the int version and then the Date as a Serializable, and
 * Creator reads them back in that order.
 */
package com.pelvimex.sync_up_mobile_sdk.platformprovider.model.v1.thing

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.JsonAdapter
import com.pelvimex.sync_up_mobile_sdk.platformprovider.adapter.ISO8601DateAdapter
import java.util.Date

data class AcceptedTerms(
        val version: Int,
        @JsonAdapter(ISO8601DateAdapter::class)
        val modifiedDateTime: Date
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(version)
        parcel.writeSerializable(modifiedDateTime)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<AcceptedTerms> {
        /**
         * readSerializable returns a Serializable, so the cast to Date throws if the parcel holds
         * anything else at this position.
         */
        override fun createFromParcel(parcel: Parcel) = AcceptedTerms(
                parcel.readInt(),
                parcel.readSerializable() as Date
        )

        override fun newArray(size: Int): Array<AcceptedTerms?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AcceptedTerms> = Creator()
    }
}
