/*
 * Holds a terms document's HTML URL, type and version as a Parcelable, so it can travel in an
 * Intent or Bundle. writeToParcel and Creator share one field order: string, string, int.
 */
package com.pelvimex.sync_up_mobile_sdk.platformprovider.model.v1.terms

import android.os.Parcel
import android.os.Parcelable

data class TermsDocument(
        val htmlUrl: String,
        var type: String,
        var version: Int
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(htmlUrl)
        parcel.writeString(type)
        parcel.writeInt(version)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<TermsDocument> {
        /**
         * Reads the fields in write order; the !! makes a null string throw here instead of
         * building a document with a null field.
         */
        override fun createFromParcel(parcel: Parcel) = TermsDocument(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt()
        )

        override fun newArray(size: Int): Array<TermsDocument?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TermsDocument> = Creator()
    }
}
