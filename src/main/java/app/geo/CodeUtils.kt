package app.geo

import android.content.Context
import android.text.format.DateUtils
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.TimeUnit

/** Date, time and duration helpers shared by the repositories, mappers and models. */
object CodeUtils {

    private const val ISO_PATTERN = "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'"

    /** Parses the platform's ISO-8601 date strings. */
    object dateParser {
        private val patterns = listOf(ISO_PATTERN, "yyyy-MM-dd'T'HH:mm:ss'Z'", "yyyy-MM-dd'T'HH:mm:ssXXX", "yyyy-MM-dd")

        fun parse(text: String?, timeZone: String? = null): Date? {
            if (text.isNullOrBlank()) return null
            for (pattern in patterns) {
                val format = SimpleDateFormat(pattern, Locale.US)
                format.timeZone = TimeZone.getTimeZone(timeZone ?: "UTC")
                try {
                    return format.parse(text)
                } catch (e: ParseException) {
                    // try the next pattern
                }
            }
            return null
        }
    }

    /** The moment [days] days before now, as an ISO-8601 UTC string. */
    fun daysAgo(days: Int): String {
        val format = SimpleDateFormat(ISO_PATTERN, Locale.US)
        format.timeZone = TimeZone.getTimeZone("UTC")
        return format.format(Date(System.currentTimeMillis() - TimeUnit.DAYS.toMillis(days.toLong())))
    }

    /** Seconds to whole minutes. */
    fun toMinutes(seconds: Long): Long = TimeUnit.SECONDS.toMinutes(seconds)

    /** Minutes to seconds. */
    fun fromMinutes(minutes: Long): Long = TimeUnit.MINUTES.toSeconds(minutes)

    /** "5 minutes ago" style text for [date]; null when there is no date. */
    fun formatRelativeTime(context: Context?, date: Date?, timeZoneId: String?): String? {
        if (date == null) return null
        return DateUtils.getRelativeTimeSpanString(
            date.time, System.currentTimeMillis(), DateUtils.MINUTE_IN_MILLIS
        ).toString()
    }

    /** Date and time of [date] in the device's formats, shown in [timeZoneId] (the phone's zone when null). */
    fun formatDateTime(context: Context?, date: Date, timeZoneId: String?): String {
        val dateFormat = if (context != null) android.text.format.DateFormat.getMediumDateFormat(context)
        else SimpleDateFormat("MMM d, yyyy", Locale.getDefault())
        val timeFormat = if (context != null) android.text.format.DateFormat.getTimeFormat(context)
        else SimpleDateFormat("h:mm a", Locale.getDefault())
        val zone = if (timeZoneId != null) TimeZone.getTimeZone(timeZoneId) else TimeZone.getDefault()
        dateFormat.timeZone = zone
        timeFormat.timeZone = zone
        return dateFormat.format(date) + " " + timeFormat.format(date)
    }
}
