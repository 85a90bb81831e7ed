package com.valsaro.datsdk.dat.model

import android.text.format.DateUtils
import androidx.annotation.Keep

import com.valsaro.commonssdk.ntp.NetworkTime

/**
 * exp=1000 means 1,000,000 ms; by default the check requires at least one hour of validity left.
 */
@Keep
data class SimpleDAT(val datStr: String, val datType: DATType, val exp: Long) {
    // exp is in seconds; true when the DAT is still valid timePeriodFromNow milliseconds from now
    fun isNotExpiredUntil(timePeriodFromNow: Long = DateUtils.HOUR_IN_MILLIS) =
        (NetworkTime.getInstance().systemOrCachedTime + timePeriodFromNow) < exp * 1000
}
