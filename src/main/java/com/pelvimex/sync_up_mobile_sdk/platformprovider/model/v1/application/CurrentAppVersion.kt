/*
 * Describes the installed app build by platform, distribution channel, version and build number,
 * with value equality, hashing and printing over all four strings.
 */
package com.pelvimex.sync_up_mobile_sdk.platformprovider.model.v1.application

class CurrentAppVersion(
    val platform: String,
    val distributionChannel: String,
    val version: String,
    val buildNumber: String
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CurrentAppVersion) return false
        if (platform != other.platform) return false
        if (distributionChannel != other.distributionChannel) return false
        if (version != other.version) return false
        if (buildNumber != other.buildNumber) return false
        return true
    }

    /**
     * Folds the four field hashes in declaration order with the usual multiply-by-31 step, so
     * instances equal under equals always hash alike; e.g. platform hash p and channel hash c give
     * 31*p+c before version is added.
     */
    override fun hashCode(): Int {
        var result = platform.hashCode()
        result = 31 * result + distributionChannel.hashCode()
        result = 31 * result + version.hashCode()
        result = 31 * result + buildNumber.hashCode()
        return result
    }

    override fun toString(): String {
        return "CurrentAppVersion(platform=$platform, distributionChannel=$distributionChannel, version=$version, buildNumber=$buildNumber)"
    }
}
