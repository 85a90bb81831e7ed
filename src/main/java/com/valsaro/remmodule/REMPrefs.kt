package com.valsaro.remmodule

import androidx.annotation.Keep

import com.valsaro.commonssdk.prefs.ASDKPrefs

/**
 * The report module's own preferences: the hold flag and the failed DAT reports kept for resending.
 */
@Keep
class REMPrefs private constructor() : ASDKPrefs(REM_PREFS_NAME) {
    companion object {
        @Keep
        const val REM_PREFS_NAME = "REMPreferences"

        @JvmStatic
        val instance: REMPrefs by lazy { REMPrefs() }
    }
}
