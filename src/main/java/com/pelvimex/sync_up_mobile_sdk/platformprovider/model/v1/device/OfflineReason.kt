package com.pelvimex.sync_up_mobile_sdk.platformprovider.model.v1.device

/**
 * Why a device went offline in its location history.
 */
enum class OfflineReason {
    THERMAL,
    NO_COMMUNICATION,
    MANUAL,
    OUT_OF_BATTERY,
    SYSTEM
}
