package com.pelvimex.sync_up_mobile_sdk.platformprovider.model

import android.os.Parcel
import android.os.Parcelable

/**
 * The language, country, unit system and time zone a user's profile is kept in.
 */
data class Locale(
    val language: String,
    val country: String,
    val unitPreference: UnitPreference,
    val timeZone: String
) : Parcelable {

    override fun describeContents(): Int = 0

    /** createFromParcel reads the same four values in this order. */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(language)
        parcel.writeString(country)
        parcel.writeString(unitPreference.name)
        parcel.writeString(timeZone)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Locale> {
            override fun createFromParcel(parcel: Parcel): Locale = Locale(
                parcel.readString()!!,
                parcel.readString()!!,
                UnitPreference.valueOf(parcel.readString()!!),
                parcel.readString()!!
            )

            override fun newArray(size: Int): Array<Locale?> = arrayOfNulls(size)
        }
    }
}
