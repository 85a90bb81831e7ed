package com.valsaro.commonssdk.ntp

import android.os.SystemClock
import com.valsaro.exceptionhandlersdk.utils.AsdkLog
import java.net.DatagramPacket
import java.net.DatagramSocket
import java.net.InetAddress
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.withTimeout
import ntp.NtpUtil

/**
 * Query a Network Time Protocol (NTP) server for its current time
 */
internal fun requestTimeInfo(host: String, timeout: Int): Flow<TimeInfo> = flow {
    // Caps the whole query, including DNS lookup and send, at 6 seconds. soTimeout only bounds
    // each receive.
    withTimeout(6000L) { queryNtpTime(host, timeout) }
}

private suspend fun FlowCollector<TimeInfo>.queryNtpTime(host: String, timeout: Int) {
    var timeFromLastNTPCall = 0L
    var timeSinceLastBoot = 0L
    var roundTripTime = 0L
    // use closes the socket even when a step throws. The emit stays outside, so the socket is
    // closed before collectors run.
    DatagramSocket().use { socket ->
        socket.soTimeout = timeout
        val address = InetAddress.getByName(host)
        // 48 bytes is the NTP packet size. The same buffer holds the request and is then
        // overwritten by the response.
        val buffer = ByteArray(48)
        // NTP uses UDP port 123
        val request = DatagramPacket(buffer, 48, address, 123)

        // Set mode = 3 (client) and version to 3
        buffer[0] = 27

        val requestTime = System.currentTimeMillis()
        // Captured together, so responseTime below is derived from a monotonic clock that ignores
        // wall-clock changes.
        val requestTimeReference = SystemClock.elapsedRealtime()

        // Write Ntp request time
        NtpUtil.writeTimestamp(buffer, requestTime)

        // Send the ntp request to the server
        socket.send(request)
        // Receive the ntp response from the server
        socket.receive(DatagramPacket(buffer, 48))

        val responseTimeReference = SystemClock.elapsedRealtime()
        val responseTicks = responseTimeReference - requestTimeReference
        // Local wall-clock time at which the response arrived
        val responseTime = requestTime + responseTicks

        // Read the various time elements from returned packet
        val originateTime = NtpUtil.readTimestamp(buffer, 24)
        val receiveTime = NtpUtil.readTimestamp(buffer, 32)
        val transmitTime = NtpUtil.readTimestamp(buffer, 40)
        /*
         *  ---- NTP Details ----
         *  We use the same reference from before (not affected by adjusting the time) for synchronicity.
         *  The time returned from the NTP server, to which the latency from the
         *  return trip has been added, represents the current time from their clock.
         *    roundTripDelay = (T4 - T1) - (T3 - T2).
         *    clockOffset = ((T2 - T1) + (T3 - T4)) / 2.
         *  where
         *  T1 = Originate Time, T2 = Receive Time, T3 = Transmit Time, and T4 = Response Time
         */
        roundTripTime = responseTicks - (transmitTime - receiveTime)
        // receiveTime = originateTime + transit + skew
        // responseTime = transmitTime + transit - skew
        // current time = responseTime + clockOffset
        timeFromLastNTPCall = responseTime + (receiveTime - originateTime + transmitTime - responseTime) / 2
        // This is the monotonic reference that formattedTimeString later measures elapsed time
        // from.
        timeSinceLastBoot = responseTimeReference

        AsdkLog.i(timeFromLastNTPCall.toString())
    }
    emit(TimeInfo(timeFromLastNTPCall, timeSinceLastBoot, roundTripTime))
}
