package com.valsaro.commonssdk.prefs

import com.valsaro.commonssdk.models.RunTimeVariables

/**
 * An SDK module's store kept apart per identity environment: the file name carries the current
 * environment, so values of one environment are not read in another.
 */
open class ASDKEnvPrefs(private val prefsName: String) : ASDKPrefs(prefsName) {

    override val fileName: String
        get() = RunTimeVariables.getInstance().environment?.let { "${prefsName}_$it" } ?: prefsName
}
