package com.valsaro.pr.analyticssdk.sdk.event.lifecycleevents.softwareinfoevent

import java.util.Date

/** The app's software information as last built by SoftwareEvent: its id, version and launch and install times. */
class SoftwareInformation private constructor() {
    var componentId: String? = null
    var componentVersion: String? = null
    var firstLaunchTimestamp: Date? = null
    var installTimestamp: Date? = null
    var upgradeTimestamp: Date? = null
    var lastLaunchTimestamp: Date? = null

    companion object {
        private val instance = SoftwareInformation()

        @JvmStatic
        fun getInstance(): SoftwareInformation = instance
    }
}
