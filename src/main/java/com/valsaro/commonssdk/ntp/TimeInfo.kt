/*
 * Holds one NTP result: the corrected wall-clock millis, the elapsedRealtime reading taken when
 * the reply arrived, the round-trip time, and an optional exception. formattedTimeString advances
 * the stored time by the boot-clock ticks since that reading. Fields go to a Parcel in declaration
 * order and ParcelCreator reads them back in that same order.
 */
package com.valsaro.commonssdk.ntp

import android.os.Parcel
import android.os.Parcelable
import android.os.SystemClock
import androidx.annotation.Keep
import com.valsaro.commonssdk.utils.DateUtils

/**
 * This class represents a time responded by some internet server.
 */
@Keep
data class TimeInfo(
    val timeFromLastNTPCall: Long,
    val timeSinceLastBoot: Long,
    val roundTripTime: Long,
    var exception: Exception? = null
) : Parcelable {

    fun formattedTimeString(): String {
        // timeFromLastNTPCall is the time obtained at the last network call.
        // Added to that is the time elapsed between last call and now, which is
        // SystemClock.elapsedRealtime() - timeSinceLastBoot.
        // This will then give us the "corrected" time without having make another NTP/system call.
        val time = timeFromLastNTPCall + (SystemClock.elapsedRealtime() - timeSinceLastBoot)
        // For example, a stored time of 1,000,000 with a reference of 5,000 and an elapsedRealtime
        // of 8,000 now gives 1,003,000.
        return DateUtils.formatTime(time)
    }

    override fun toString(): String {
        // With no exception, the closing brace stands alone; otherwise the exception's message is
        // placed before it.
        val excepedString = exception?.run { ", exception = $message}" } ?: "}"

        return "TimeInfo{" +
                "time=" + timeFromLastNTPCall +
                ", timeReference=" + timeSinceLastBoot +
                ", roundTripTime=" + roundTripTime +
                excepedString
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TimeInfo) return false

        if (timeFromLastNTPCall != other.timeFromLastNTPCall) return false
        if (timeSinceLastBoot != other.timeSinceLastBoot) return false
        if (roundTripTime != other.roundTripTime) return false
        if (exception != other.exception) return false

        return true
    }

    override fun hashCode(): Int {
        var result = timeFromLastNTPCall.hashCode()
        result = 31 * result + timeSinceLastBoot.hashCode()
        result = 31 * result + roundTripTime.hashCode()
        // A null exception adds 0, which keeps hashCode consistent with equals, where two null
        // exceptions compare equal.
        result = 31 * result + (exception?.hashCode() ?: 0)
        return result
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeLong(timeFromLastNTPCall)
        out.writeLong(timeSinceLastBoot)
        out.writeLong(roundTripTime)
        // The exception is written last, so createFromParcel must read it last, after the three
        // longs in the same order.
        out.writeSerializable(exception)
    }

    class ParcelCreator : Parcelable.Creator<TimeInfo> {
        override fun createFromParcel(inObject: Parcel) = TimeInfo(
            inObject.readLong(),
            inObject.readLong(),
            inObject.readLong(),
            inObject.readSerializable() as Exception?
        )

        override fun newArray(size: Int): Array<TimeInfo?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TimeInfo> = ParcelCreator()
    }
}
