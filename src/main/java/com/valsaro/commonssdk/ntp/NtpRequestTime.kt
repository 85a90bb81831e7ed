/*
 * Passes the NTP query's result into the caller's Long flow, emitting only the corrected
 * wall-clock time.
 */
package com.valsaro.commonssdk.ntp

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flowOn
import ntp.NtpUtil

internal suspend fun FlowCollector<Long>.collectRequestTime(host: String, timeout: Int) {
    // flowOn runs the upstream network query on NtpUtil.dispatcher, not in the collector's
    // context.
    requestTimeInfo(host, timeout).flowOn(NtpUtil.dispatcher).collect {
        emitTimeFromLastNtpCall(it)
    }
}

internal suspend fun FlowCollector<Long>.emitTimeFromLastNtpCall(timeInfo: TimeInfo) =
    emit(timeInfo.timeFromLastNTPCall)
