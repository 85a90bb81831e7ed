/*
 * Holds a time value with a count and a session count.
 */
package com.valsaro.syncuptag.model

data class TimeCountModelForBanner(val time: Long, val count: Int, val sessionCount: Int)
