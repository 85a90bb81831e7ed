/*
 * Holds one way an invite may be redeemed and parcels its type name, phone number, country code
 * and access code as strings in that order; the send requests embed these records after their
 * entity lists.
 */
package com.pelvimex.sync_up_mobile_sdk.platformprovider.model.v1.invites

import android.os.Parcel
import android.os.Parcelable

/**
 * The redemption pattern from API v1.
 */
data class RedemptionPattern(
    private val redemptionType: RedemptionType,
    private val msisdn: String?,
    private val countryCode: String?,
    val accessCode: String? = null

) : Parcelable {

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<RedemptionPattern> {
            override fun createFromParcel(parcel: Parcel): RedemptionPattern {
                return RedemptionPattern(
                    RedemptionType.valueOf(parcel.readString()!!),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<RedemptionPattern?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Private fields are written too, so the creator's read order must match this one field for
     * field; a null string round-trips as null.
     */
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
