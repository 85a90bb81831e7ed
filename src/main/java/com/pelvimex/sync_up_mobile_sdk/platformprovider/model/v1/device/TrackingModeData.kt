/*
 * Holds a device's tracking-mode state as Gson decodes it from JSON, and lets it travel between
 * Android components as a Parcelable. During JSON decoding, trackingMode goes through the numeric
 * enum adapter, trackingModeText through Gson's default enum handling, and each date through the
 * ISO 8601 adapter. writeToParcel and Creator.createFromParcel must handle the fields in the same
 * order, because a Parcel stores values with no names.
 */
package com.pelvimex.sync_up_mobile_sdk.platformprovider.model.v1.device

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.JsonAdapter
import com.pelvimex.sync_up_mobile_sdk.platformprovider.adapter.ISO8601DateAdapter
import com.pelvimex.sync_up_mobile_sdk.platformprovider.adapter.NumericEnumAdapter
import java.util.Date

data class TrackingModeData(
    @JsonAdapter(NumericEnumAdapter::class)
    val trackingMode: TrackingMode,
    private val trackingModeText: TrackingMode,
    @JsonAdapter(ISO8601DateAdapter::class)
    private val startedAt: Date?,
    @JsonAdapter(ISO8601DateAdapter::class)
    val endingAt: Date?,
    @JsonAdapter(ISO8601DateAdapter::class)
    private val modeStartedAt: Date?,
    @JsonAdapter(ISO8601DateAdapter::class)
    val currentServerTime: Date,
    private val secondsRemainingInCurrentMode: Int?,
) : Parcelable {
    /**
     * Parcels carry these constants by name and valueOf reads them back, so a name with no
     * matching constant throws IllegalArgumentException.
     */
    enum class TrackingMode {
        NORMAL,
        WAITING_FOR_DEVICE_TO_REPORT_LIVE,
        LIVE
    }

    override fun describeContents(): Int = 0

    /**
     * Fields are written in constructor order. The nullable Int is written as a presence flag: 45
     * becomes 1 then 45, while null becomes a single 0.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(trackingMode.name)
        out.writeString(trackingModeText.name)
        // writeSerializable accepts null, so the nullable dates need no flag.
        out.writeSerializable(startedAt)
        out.writeSerializable(endingAt)
        out.writeSerializable(modeStartedAt)
        out.writeSerializable(currentServerTime)
        if (secondsRemainingInCurrentMode == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(secondsRemainingInCurrentMode)
        }
    }

    class Creator : Parcelable.Creator<TrackingModeData> {
        /**
         * Reads in exactly the write order. The flag int decides whether a second int is read, and
         * readString()!! throws if a mode name is missing.
         */
        override fun createFromParcel(`in`: Parcel): TrackingModeData = TrackingModeData(
            TrackingMode.valueOf(`in`.readString()!!),
            TrackingMode.valueOf(`in`.readString()!!),
            `in`.readSerializable() as Date?,
            `in`.readSerializable() as Date?,
            `in`.readSerializable() as Date?,
            `in`.readSerializable() as Date,
            if (`in`.readInt() == 0) null else `in`.readInt()
        )

        override fun newArray(size: Int): Array<TrackingModeData?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TrackingModeData> = Creator()
    }
}
