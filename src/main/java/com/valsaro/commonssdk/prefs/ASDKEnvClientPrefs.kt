package com.valsaro.commonssdk.prefs

/**
 * An SDK module's store kept apart per environment and client: [prefix] is
 * "environment-clientId" and leads the file name.
 */
open class ASDKEnvClientPrefs(private val prefix: String, private val prefsName: String) : ASDKPrefs(prefsName) {

    override val fileName: String
        get() = "${prefix}_$prefsName"
}
