package com.pelvimex.sync_up_mobile_sdk.platformprovider.model.v2

/**
 * Body of the push registration: which platform and app build the device token belongs to.
 */
data class RegisterPush(
    val platform: String,
    val bundleId: String,
    val applicationVersion: String,
    val installationId: String,
    val deviceToken: String,
    val deviceModel: String?,
    val osVersion: String?
)
