package com.valsaro.pr.analyticssdk.utils

import logging.Logger

/** Helpers of the analytics SDK. */
object Utils {
    /** Logs [message] as an error of [className] and stands for the missing value: null. */
    @JvmStatic
    fun throwErrorForToString(className: String, message: String): String? {
        Logger.tag("TmoAnalytics").e("%s: %s", className, message)
        return null
    }
}
