/*
 * Turns Date values into strings with a fresh SimpleDateFormat built on each call, so no formatter
 * state is shared between calls. It also parses ISO-8601 text with Joda-Time. Parsing and local
 * formatting log any exception and return null instead of throwing.
 */
package app.util

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import logging.Logger2
import org.joda.time.DateTime
import org.joda.time.format.ISODateTimeFormat

object DateFormatter {
    /**
     * replace user phone's time zone with UTC
     */
    fun formatIsoUtc(date: Date): String
    = format(date, "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", "UTC")

    /**
     * use user phone's time zone
     */
    fun formatIsoLocal(date: Date?): String? {
        return try {
            date?.let {
                format(it,
                    "yyyy-MM-dd'T'HH:mm:ssXXX",
                    LocaleHelper.getTimeZoneId())
            }
        } catch (e: Exception) {
            Logger2.error(e)
            null
        }
    }

    fun formatUtc(date: Date): String
    = format(date, "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", "UTC", useLocale = false)

    fun format(date: Date?, pattern: String, timezone: String?, useLocale: Boolean = true): String {
        // A null date gives an empty string rather than null.
        if (date == null) return ""
        // With useLocale false, the device's default locale is used, so digits and symbols may
        // follow the user's locale.
        val formatter = if (useLocale) SimpleDateFormat(pattern, Locale.US)
                        else SimpleDateFormat(pattern)
        // A null zone falls back to UTC. An ID that TimeZone does not recognise becomes GMT.
        val tz = if (timezone == null) "UTC" else timezone
        formatter.timeZone = TimeZone.getTimeZone(tz)
        return formatter.format(date)
    }

    fun parseDate(string: String): Date? {
        var output: Date? = null
        try {
            // This parser accepts partial forms, such as a date without a time or a time without
            // an offset.
            val dateLocale = DateTime.parse(string, ISODateTimeFormat.dateTimeParser())
            output = dateLocale.toDate()
        } catch (e: Exception) {
            Logger2.error(e)
        }

        return output
    }
}
