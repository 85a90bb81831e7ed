package com.valsaro.commonssdk.utils

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

object DateUtils {

  /**
   * Locale.US keeps the digits ASCII whatever the device language.
   */
  val utcTimeFormatter: SimpleDateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US)
    .apply { timeZone = TimeZone.getTimeZone("UTC") }

  /**
   * Subtracted from the clock: an offset of 5000 turns 1_000_005_000 into 1_000_000_000.
   */
  private var timeOffset = 0L

  @JvmStatic
  fun setTimeOffset(offset: Long) {
    timeOffset = offset
  }

  @JvmStatic
  fun getAdjustedTimeMillis() =
    System.currentTimeMillis() - timeOffset

  /**
   * The sign-in screens keep the moment a sign-in started as the offset, so the adjusted time then
   * reads as the time since that start.
   */
  @JvmStatic
  fun setLoginStartTime(startTime: Long) = setTimeOffset(startTime)

  /** The same value as [getAdjustedTimeMillis]. */
  @JvmStatic
  fun getCurrentTime() = getAdjustedTimeMillis()

  fun formatDate(date: Date): String {
    return utcTimeFormatter.format(date.time)
  }

  fun formatTime(time: Long, timeZone: TimeZone = TimeZone.getDefault()): String {
    return utcTimeFormatter.format(time)
  }
}
