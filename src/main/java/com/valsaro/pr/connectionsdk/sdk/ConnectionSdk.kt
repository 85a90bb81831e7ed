package com.valsaro.pr.connectionsdk.sdk

/**
 * The connection events' shared state: the launch id the start and end events of the current
 * foreground run carry unless given their own.
 */
object ConnectionSdk {

    @Volatile
    var launchId: String? = null
        private set

    @JvmStatic
    fun setLaunchId(launchId: String) {
        this.launchId = launchId
    }
}
