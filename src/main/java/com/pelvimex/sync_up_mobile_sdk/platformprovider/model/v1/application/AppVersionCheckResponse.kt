/*
 * Holds the result of an app version check, pairing the installed app's version with the upgrade
 * verdict, and compares, hashes and prints both fields together.
 */
package com.pelvimex.sync_up_mobile_sdk.platformprovider.model.v1.application

class AppVersionCheckResponse {
    private var currentVersion: CurrentAppVersion? = null
    val applicationVersion: UpgradeAppVersion? = null
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AppVersionCheckResponse) return false
        if (currentVersion != other.currentVersion) return false
        if (applicationVersion != other.applicationVersion) return false
        return true
    }

    override fun hashCode(): Int {
        var result = currentVersion?.hashCode() ?: 0
        // Kotlin's hashCode on a nullable receiver gives 0 for null, so this matches the explicit
        // null handling used for currentVersion.
        result = 31 * result + applicationVersion.hashCode()
        return result
    }

    override fun toString(): String {
        return "AppVersionCheckResponse(currentVersion=$currentVersion, applicationVersion=$applicationVersion)"
    }
}
