package com.valsaro.environmentsdk

/**
 * Resolves a named identity API of an environment to its URL.
 */
interface EnvironmentSdkAgent {
    fun getEnvironmentConfig(environment: String?, key: String): String
}
