package com.pelvimex.sync_up_mobile_sdk.platformprovider.model.v1.application

/**
 * Declares no members, so instances compare by reference identity.
 */
class UpgradeAppVersion
