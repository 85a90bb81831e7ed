/*
 * Carries a sensor location fix as a Parcelable, with coordinates as BigDecimal and the other
 * measurements as doubles. writeToParcel and the Parcel constructor share one field order, so they
 * must be changed together.
 */
package com.pelvimex.sync_up_mobile_sdk.platformprovider.model.v1.device.request

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import java.math.BigDecimal

@Keep
data class DeviceSensorLocationRequest(
    val latitude: BigDecimal,
    val longitude: BigDecimal,
    val altitude: Double,
    val radius: Double,
    val speed: Double,
    val timestamp: String
) : Parcelable {
    /**
     * Coordinates are read with readSerializable and cast back to BigDecimal to match
     * writeSerializable. A null value fails the cast, and a null timestamp fails on !!.
     */
    @Suppress("UNCHECKED_CAST")
    constructor(parcel: Parcel) : this(
        parcel.readSerializable() as BigDecimal,
        parcel.readSerializable() as BigDecimal,
        parcel.readDouble(),
        parcel.readDouble(),
        parcel.readDouble(),
        parcel.readString()!!
    )

    override fun describeContents() = 0

    override fun writeToParcel(
        out: Parcel,
        flags: Int
    ) {
        out.writeSerializable(latitude)
        out.writeSerializable(longitude)
        out.writeDouble(altitude)
        out.writeDouble(radius)
        out.writeDouble(speed)
        out.writeString(timestamp)
    }


    companion object CREATOR : Parcelable.Creator<DeviceSensorLocationRequest> {
        override fun createFromParcel(parcel: Parcel): DeviceSensorLocationRequest {
            return DeviceSensorLocationRequest(parcel)
        }

        override fun newArray(size: Int): Array<DeviceSensorLocationRequest?> {
            return arrayOfNulls(size)
        }
    }
}
