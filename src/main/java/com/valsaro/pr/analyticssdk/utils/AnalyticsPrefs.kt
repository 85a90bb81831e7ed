package com.valsaro.pr.analyticssdk.utils

import android.content.Context
import android.content.SharedPreferences

/**
 * The launch times the analytics events report, kept in the "ANALYTICS_LAUNCH" preferences (the
 * same file AppLifeCycle clears the first launch time in). [init] must run before the others.
 */
object AnalyticsPrefs {
    private const val PREFS_NAME = "ANALYTICS_LAUNCH"
    private const val KEY_FIRST_LAUNCH_TIME = "first_launch_time"
    private const val KEY_LAST_LAUNCH_TIME = "last_launch_time"

    private var prefs: SharedPreferences? = null

    @JvmStatic
    fun init(context: Context) {
        if (prefs == null) {
            prefs = context.applicationContext.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
        }
    }

    private fun store(): SharedPreferences =
        prefs ?: throw IllegalStateException("AnalyticsPrefs.init was not called")

    /** The stored first launch time in epoch ms, or 0 when none is stored. */
    @JvmStatic
    fun getFirstLaunchTime(): Long = store().getLong(KEY_FIRST_LAUNCH_TIME, 0L)

    @JvmStatic
    fun saveFirstLaunchTime() {
        store().edit().putLong(KEY_FIRST_LAUNCH_TIME, System.currentTimeMillis()).apply()
    }

    /** The stored last launch time in epoch ms, or 0 when none is stored. */
    @JvmStatic
    fun getLastLaunchTime(): Long = store().getLong(KEY_LAST_LAUNCH_TIME, 0L)

    @JvmStatic
    fun saveLastLaunchTime() {
        store().edit().putLong(KEY_LAST_LAUNCH_TIME, System.currentTimeMillis()).apply()
    }
}
