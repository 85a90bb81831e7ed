/*
 * Keeps a recorded network time, the time-since-boot reading taken with it, and a round-trip time
 * as three longs in one named preferences store reached through ASDKPrefs. A single lazily created
 * instance serves all callers. A missing key reads as 0, and the time-only methods treat a stored
 * time of 0 as no time. getTimeInfo, by contrast, hands back zeros as they are.
 */
package com.valsaro.commonssdk.ntp

import androidx.annotation.Keep
import asdkcore.ASDKExceptionFactory
import com.valsaro.commonssdk.prefs.ASDKPrefs
import com.valsaro.exceptionhandlersdk.exception.ASDKException
import com.valsaro.exceptionhandlersdk.exception.ExceptionCode
import com.valsaro.exceptionhandlersdk.utils.AsdkLog

@Keep
/**
 * Singleton class for accessing network time shared prefs.
 */
class NetworkTimePrefs private constructor() : ASDKPrefs(NETWORK_PREFERENCES_NAME) {
    companion object {
        private const val NETWORK_PREFERENCES_NAME = "com.valsaro.commonssdk_ASDK_NETWORK_TIME"
        private const val PREFS_NETWORK_TIME_KEY = "com.valsaro.commonssdk_ASDK_NETWORK_TIME_recordedTime"
        private const val PREFS_NETWORK_ELAPSED_TIME_KEY = "com.valsaro.commonssdk_ASDK_NETWORK_TIME_recordedElapsedTime"
        private const val PREFS_NETWORK_ROUND_TRIP_TIME_KEY = "com.valsaro.commonssdk_ASDK_NETWORK_TIME_recordedRoundTripTime"
        @Volatile
        private var networkTimePrefs: NetworkTimePrefs? = null

        @Keep
        @JvmStatic
        fun getInstance(): NetworkTimePrefs {

            // Double-checked locking: the volatile field lets later callers skip the lock, and the
            // second check inside the lock keeps two racing threads from creating two instances.
            return networkTimePrefs ?: synchronized(this) {
                var networkTimePrefs = networkTimePrefs
                if (networkTimePrefs == null) {
                    networkTimePrefs = NetworkTimePrefs()
                    this.networkTimePrefs = networkTimePrefs
                }
                networkTimePrefs
            }
        }
    }

    fun containsTime(): Boolean {
        AsdkLog.v("containsTime()")
        // Any nonzero value counts, including a negative one, whereas getTime accepts only values
        // above 0.
        return readLong(PREFS_NETWORK_TIME_KEY, 0) != 0L
    }

     fun deleteTime() {
        AsdkLog.v("deleteTime()")
        // Removes only the time key and leaves the elapsed and round-trip values in place.
        remove(PREFS_NETWORK_TIME_KEY)
    }

     fun deleteTimeInfo() {
        AsdkLog.v("deleteTimeInfo()")
        remove(PREFS_NETWORK_TIME_KEY)
        remove(PREFS_NETWORK_ELAPSED_TIME_KEY)
        remove(PREFS_NETWORK_ROUND_TRIP_TIME_KEY)
    }

    @Throws(ASDKException::class)
     fun getTime(): Long {
        AsdkLog.v("getTime()")
        val l = readLong(PREFS_NETWORK_TIME_KEY, 0)
        // Both 0 (also the result when the key is absent) and negative values lead to the
        // TIME_NOT_AVAILABLE exception.
        if (l > 0) {
            return l
        } else {
            throw ASDKExceptionFactory.getASDKExceptionFactory()
                .createException(ExceptionCode.TIME_NOT_AVAILABLE, "Time not available")
        }
    }

     fun getTimeInfo(): TimeInfo {
        AsdkLog.v("getTimeInfo()")
        // Each absent key reads as 0, so a store with nothing saved yields TimeInfo(0, 0, 0).
        val recordedTime = readLong(PREFS_NETWORK_TIME_KEY, 0)
        val recordedElapsedTime = readLong(PREFS_NETWORK_ELAPSED_TIME_KEY, 0)
        val recordedRoundTripTime = readLong(PREFS_NETWORK_ROUND_TRIP_TIME_KEY, 0)

        return TimeInfo(recordedTime, recordedElapsedTime, recordedRoundTripTime)
    }

    fun saveOrUpdateTime(l: Long) {
        AsdkLog.v("saveOrUpdateTime()")
        writeLong(PREFS_NETWORK_TIME_KEY, l)
    }

    @Throws(ASDKException::class)
     fun saveOrUpdateTimeInfo(timeInfo: TimeInfo) {
        // timeFromLastNTPCall goes to the time key, timeSinceLastBoot to the elapsed key and
        // roundTripTime to the round-trip key; getTimeInfo reads them back in the same positions.
        with(timeInfo) {
            writeLong(PREFS_NETWORK_TIME_KEY, timeFromLastNTPCall)
            writeLong(PREFS_NETWORK_ELAPSED_TIME_KEY, timeSinceLastBoot)
            writeLong(PREFS_NETWORK_ROUND_TRIP_TIME_KEY, roundTripTime)
        }
    }
}
