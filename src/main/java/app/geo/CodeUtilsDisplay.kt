package app.geo

import android.content.Context
import com.pelvimex.sync_up_mobile_sdk.platformprovider.model.v1.device.LocationHistoryData
import com.valsaro.syncuptag.R
import org.joda.time.DateTime
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit

// The date texts the list screens show (history, notifications, invitations), as members of CodeUtils.

/** Time of day of [date] ("3:05 PM"), in the phone's zone. */
fun CodeUtils.formatTime(date: Date): String = SimpleDateFormat("h:mm a", Locale.getDefault()).format(date)

/** Length of the period from [start] to [end]: "1 hr 5 min", "12 min"; empty when under a minute. */
fun CodeUtils.formatDuration(context: Context, start: Date, end: Date): CharSequence {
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
fun CodeUtils.startOfDay(date: Date): Date = Calendar.getInstance().apply {
    time = date
    set(Calendar.HOUR_OF_DAY, 0)
    set(Calendar.MINUTE, 0)
    set(Calendar.SECOND, 0)
    set(Calendar.MILLISECOND, 0)
}.time

/** The today text for a date of today, else the date in the device's format. */
fun CodeUtils.formatDayLabel(context: Context, date: Date): String =
    if (startOfDay(date) == startOfDay(Date())) context.getString(R.string.timestamp_today)
    else android.text.format.DateFormat.getMediumDateFormat(context).format(date)

/** Section header of a day in the notification list. */
fun CodeUtils.formatHeaderDate(context: Context, date: DateTime): String = formatDayLabel(context, date.toDate())

/** When the tracker entered its current [state]: the date and time of [date]. */
fun CodeUtils.formatStateTime(context: Context, date: Date, state: LocationHistoryData.State): String =
    formatDateTime(context, date, null)

/** Whole days left until [date] ("0" once it has passed). */
fun CodeUtils.daysLeftText(date: Date): String =
    TimeUnit.MILLISECONDS.toDays(date.time - System.currentTimeMillis()).coerceAtLeast(0).toString()

/** True when less than a day is left until [date]. */
fun CodeUtils.isExpiringSoon(date: Date): Boolean = date.time - System.currentTimeMillis() < TimeUnit.DAYS.toMillis(1)
