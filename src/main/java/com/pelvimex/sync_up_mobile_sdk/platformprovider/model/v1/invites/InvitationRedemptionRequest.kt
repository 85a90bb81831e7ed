/*
 * Carries a redemption type with an optional phone number, country code and access code, and
 * copies them to and from an Android Parcel as four strings in a fixed order.
 */
package com.pelvimex.sync_up_mobile_sdk.platformprovider.model.v1.invites

import android.os.Parcel
import android.os.Parcelable

data class InvitationRedemptionRequest(
    val redemptionType: RedemptionType,
    val msisdn: String?,
    val countryCode: String?,
    val accessCode: String?
): Parcelable {
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<InvitationRedemptionRequest> {
            // Reads the four strings in the order writeToParcel wrote them; a missing or unknown
            // type name fails on the non-null assertion or in valueOf.
            override fun createFromParcel(parcel: Parcel): InvitationRedemptionRequest {
                return InvitationRedemptionRequest(
                    RedemptionType.valueOf(parcel.readString()!!),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<InvitationRedemptionRequest?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(redemptionType.name)
        parcel.writeString(msisdn)
        parcel.writeString(countryCode)
        parcel.writeString(accessCode)
    }

    override fun describeContents(): Int {
        return 0
    }
}
