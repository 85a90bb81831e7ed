/*
 * Lazily creates one shared instance with double-checked locking; its file name follows the
 * current environment, so one instance serves every environment.
 */
package com.valsaro.commonssdk.prefs

import androidx.annotation.Keep

/**
 * The cached identity-server configuration, kept per environment.
 */
@Keep
class ConfigurationPref private constructor() : ASDKEnvPrefs(CONFIG_PREFS_NAME) {
    companion object {
        @Keep
        const val CONFIG_PREFS_NAME = "ConfigurationPreferences"

        /**
         * Volatile, so other threads see the instance once it is published.
         */
        @Volatile
        private var configurationPref: ConfigurationPref? = null

        @Keep
        @JvmStatic
        fun getInstance(): ConfigurationPref =
            configurationPref ?: synchronized(this) {
                configurationPref ?: ConfigurationPref().also { configurationPref = it }
            }
    }
}
