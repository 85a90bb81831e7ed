package com.pelvimex.sync_up_mobile_sdk.platformprovider.model.v1.application

/**
 * The version check's verdict on the installed app: a newer version must be installed, or one may
 * be. Declares no equals, so instances compare by reference identity.
 */
class UpgradeAppVersion {
    val updateRequired: Boolean = false
    val updateAvailable: Boolean = false
}
