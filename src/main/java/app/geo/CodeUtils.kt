package app.geo

import android.content.Context
import android.text.format.DateUtils
import java.util.Calendar
import org.joda.time.DateTime
import com.valsaro.syncuptag.R
import com.pelvimex.sync_up_mobile_sdk.platformprovider.model.v1.device.LocationHistoryData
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

    /** Time of day of [date] ("3:05 PM"), in the phone's zone. */
    fun formatTime(date: Date): String = SimpleDateFormat("h:mm a", Locale.getDefault()).format(date)

    /** Length of the period from [start] to [end]: "1 hr 5 min", "12 min"; empty when under a minute. */
    fun formatDuration(context: Context, start: Date, end: Date): CharSequence {
        val minutes = TimeUnit.MILLISECONDS.toMinutes(end.time - start.time)
        val hours = minutes / 60
        return when {
            hours > 0 && minutes % 60 > 0 -> "$hours hr ${minutes % 60} min"
            hours > 0 -> "$hours hr"
            minutes > 0 -> "$minutes min"
            else -> ""
        }
    }

    /** Midnight at the start of [date]'s day, in the phone's zone. */
    fun startOfDay(date: Date): Date = Calendar.getInstance().apply {
        time = date
        set(Calendar.HOUR_OF_DAY, 0)
        set(Calendar.MINUTE, 0)
        set(Calendar.SECOND, 0)
        set(Calendar.MILLISECOND, 0)
    }.time

    /** The today text for a date of today, else the date in the device's format. */
    fun formatDayLabel(context: Context, date: Date): String =
        if (startOfDay(date) == startOfDay(Date())) context.getString(R.string.timestamp_today)
        else android.text.format.DateFormat.getMediumDateFormat(context).format(date)

    /** Section header of a day in the notification list. */
    fun formatHeaderDate(context: Context, date: DateTime): String = formatDayLabel(context, date.toDate())

    /** When the tracker entered its current [state]: the date and time of [date]. */
    fun formatStateTime(context: Context, date: Date, state: LocationHistoryData.State): String =
        formatDateTime(context, date, null)

    /** Whole days left until [date] ("0" once it has passed). */
    fun daysLeftText(date: Date): String =
        TimeUnit.MILLISECONDS.toDays(date.time - System.currentTimeMillis()).coerceAtLeast(0).toString()

    /** True once [date] has passed. */
    fun isExpired(date: Date): Boolean = date.time < System.currentTimeMillis()

    private val codeRandom = java.security.SecureRandom()
    private const val CODE_CHARS = "ABCDEFGHJKLMNPQRSTUVWXYZ23456789"

    /** A random code of [length] letters and digits (access codes, default tag names). */
    fun generateCode(length: Int): String =
        (1..length).map { CODE_CHARS[codeRandom.nextInt(CODE_CHARS.length)] }.joinToString("")

    /** Whole years of age today of someone born in [month] (1 = January) of [year]. */
    fun calculateAge(year: Int, month: Int): Int {
        val today = Calendar.getInstance()
        val age = today.get(Calendar.YEAR) - year
        return if (today.get(Calendar.MONTH) + 1 < month) age - 1 else age
    }

    /** The day of [date] in the phone's zone. */
    fun getLocalDate(date: Date): org.joda.time.LocalDate = org.joda.time.LocalDate.fromDateFields(date)

    /** The today text for today, else the date in the device's format (with the weekday when [withWeekday]). */
    fun getDateLabel(context: Context, date: org.joda.time.LocalDate, withWeekday: Boolean): String {
        if (date == org.joda.time.LocalDate.now()) return context.getString(R.string.timestamp_today)
        val text = android.text.format.DateFormat.getMediumDateFormat(context).format(date.toDate())
        return if (withWeekday) SimpleDateFormat("EEEE", Locale.getDefault()).format(date.toDate()) + ", " + text else text
    }

    /** The day of [date] ("Jan 5, "), put before [formatTime] for ranges of a day or more. */
    fun formatDay(date: Date): String = SimpleDateFormat("MMM d, ", Locale.getDefault()).format(date)

    /** Length of the period from [start] to [end]: weeks or days when that long, else as [formatDuration]. */
    fun getDurationText(context: Context, end: Date, start: Date): CharSequence {
        val days = TimeUnit.MILLISECONDS.toDays(end.time - start.time)
        return when {
            days >= 7 -> "${days / 7} " + context.getString(R.string.week)
            days >= 1 -> "$days " + context.getString(R.string.day)
            else -> formatDuration(context, start, end)
        }
    }

    /** True when less than a day is left until [date]. */
    fun isExpiringSoon(date: Date): Boolean = date.time - System.currentTimeMillis() < TimeUnit.DAYS.toMillis(1)
}
