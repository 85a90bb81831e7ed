package ntp

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

/**
 * NTP packet helpers (RFC 5905): a timestamp is 32 bits of seconds since 1900-01-01 followed by
 * 32 bits of fraction of a second, both unsigned big-endian. Times here are Java milliseconds.
 */
object NtpUtil {

    /** Seconds from 1900-01-01 to 1970-01-01 (70 years, 17 of them leap years). */
    private const val OFFSET_1900_TO_1970 = (365L * 70L + 17L) * 24L * 60L * 60L

    /** Offset of the transmit timestamp in an NTP packet: where a client puts its send time. */
    private const val TRANSMIT_TIME_OFFSET = 40

    /** The network query blocks on a socket, so it runs on the IO dispatcher. */
    val dispatcher: CoroutineDispatcher = Dispatchers.IO

    /** Reads the timestamp at [offset] of [buffer] as milliseconds since 1970. */
    fun readTimestamp(buffer: ByteArray, offset: Int): Long {
        val seconds = read32(buffer, offset)
        val fraction = read32(buffer, offset + 4)
        return (seconds - OFFSET_1900_TO_1970) * 1000L + fraction * 1000L / 0x100000000L
    }

    /** Writes [time] (milliseconds since 1970) as the packet's transmit timestamp. */
    fun writeTimestamp(buffer: ByteArray, time: Long) {
        val seconds = time / 1000L
        val milliseconds = time - seconds * 1000L
        write32(buffer, TRANSMIT_TIME_OFFSET, seconds + OFFSET_1900_TO_1970)
        write32(buffer, TRANSMIT_TIME_OFFSET + 4, milliseconds * 0x100000000L / 1000L)
    }

    private fun read32(buffer: ByteArray, offset: Int): Long {
        var value = 0L
        for (i in 0 until 4) {
            value = (value shl 8) or (buffer[offset + i].toLong() and 0xFF)
        }
        return value
    }

    private fun write32(buffer: ByteArray, offset: Int, value: Long) {
        for (i in 0 until 4) {
            buffer[offset + i] = (value shr (8 * (3 - i))).toByte()
        }
    }
}
