package util

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Formats times for the log viewer and its exports, in the device's time zone. Locale.US keeps
 * digits and month names independent of the device locale.
 */
object DateFormatter {
    fun formatDate(timeMillis: Long, pattern: String): String = format(Date(timeMillis), pattern)

    fun format(timeMillis: Long, pattern: String): String = format(Date(timeMillis), pattern)

    fun format(date: Date, pattern: String): String = SimpleDateFormat(pattern, Locale.US).format(date)
}
