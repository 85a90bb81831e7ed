/*
 * Holds the server's tracking-rate record for a device: ids, the two mode values, the mode timing,
 * an extension count and a durable instance id. Gson fills it from JSON using the same adapters as
 * TrackingModeData, and it reuses that class's TrackingMode enum. As a Parcelable, it writes two
 * strings, two mode names, four serialized dates, two flagged ints and a trailing nullable string.
 * Creator must read them back in that order.
 */
package com.pelvimex.sync_up_mobile_sdk.platformprovider.model.v1.device

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.JsonAdapter
import com.pelvimex.sync_up_mobile_sdk.platformprovider.adapter.ISO8601DateAdapter
import com.pelvimex.sync_up_mobile_sdk.platformprovider.adapter.NumericEnumAdapter
import java.util.Date

data class TrackingRateResponse(
    private val id: String,
    private val deviceId: String,
    @JsonAdapter(NumericEnumAdapter::class)
    private val trackingMode: TrackingModeData.TrackingMode,
    private val trackingModeText: TrackingModeData.TrackingMode,
    @JsonAdapter(ISO8601DateAdapter::class)
    private val startedAt: Date?,
    @JsonAdapter(ISO8601DateAdapter::class)
    private val endingAt: Date?,
    @JsonAdapter(ISO8601DateAdapter::class)
    private val modeStartedAt: Date?,
    @JsonAdapter(ISO8601DateAdapter::class)
    private val currentServerTime: Date,
    private val secondsRemainingInCurrentMode: Int?,
    private val timesExtended: Int?,
    private val durableInstanceId: String?
) : Parcelable {

    override fun describeContents(): Int = 0

    /**
     * The order here is the wire format and must match createFromParcel one to one.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(id)
        out.writeString(deviceId)
        out.writeString(trackingMode.name)
        out.writeString(trackingModeText.name)
        out.writeSerializable(startedAt)
        out.writeSerializable(endingAt)
        out.writeSerializable(modeStartedAt)
        out.writeSerializable(currentServerTime)

        // Each nullable Int takes a 0 flag for null, or a 1 followed by the value. For example, 30
        // seconds remaining with no extensions writes 1, 30, 0.
        if (secondsRemainingInCurrentMode == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(secondsRemainingInCurrentMode)
        }
        if (timesExtended == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(timesExtended)
        }
        // writeString accepts null and readString returns it, so durableInstanceId needs no flag.
        out.writeString(durableInstanceId)
    }

    class Creator : Parcelable.Creator<TrackingRateResponse> {
        /**
         * Each conditional reads its flag first and reads a value only when the flag is nonzero,
         * which keeps the two nullable counts aligned. A missing id or deviceId throws
         * NullPointerException from the !! assertion.
         */
        override fun createFromParcel(parcel: Parcel): TrackingRateResponse {
            return TrackingRateResponse(
                parcel.readString()!!,
                parcel.readString()!!,
                TrackingModeData.TrackingMode.valueOf(parcel.readString()!!),
                TrackingModeData.TrackingMode.valueOf(parcel.readString()!!),
                parcel.readSerializable() as Date?,
                parcel.readSerializable() as Date?,
                parcel.readSerializable() as Date?,
                parcel.readSerializable() as Date,
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<TrackingRateResponse?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TrackingRateResponse> = Creator()
    }
}
