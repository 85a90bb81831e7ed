package com.valsaro.pr.analyticssdk.utils

import java.util.Date

/** Dates of the analytics events. */
object AnalyticsCalendar {
    /** The date of an epoch-millisecond time. */
    @JvmStatic
    fun date(timeMillis: Long): Date = Date(timeMillis)
}
