/*
 * Keeps one preferences flag, "is_dat_rem_failed", which defaults to false. The mark and clear
 * methods set it, holdRemReports reads it, and sendRemReports returns its negation.
 */
package com.valsaro.remreporting

import androidx.annotation.Keep
import com.valsaro.remmodule.REMPrefs

@Keep
object RemUtils {
    fun clearHoldOnRemReports() {
        REMPrefs.instance.writeBoolean("is_dat_rem_failed", false)
    }

    fun holdRemReports(): Boolean {
        return REMPrefs.instance.readBoolean("is_dat_rem_failed", false)
    }

    fun markHoldOnRemReports() {
        REMPrefs.instance.writeBoolean("is_dat_rem_failed", true)
    }

    fun sendRemReports(): Boolean {
        return !REMPrefs.instance.readBoolean("is_dat_rem_failed", false)
    }
}
