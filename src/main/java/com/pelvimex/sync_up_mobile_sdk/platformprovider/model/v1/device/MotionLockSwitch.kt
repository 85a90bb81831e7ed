package com.pelvimex.sync_up_mobile_sdk.platformprovider.model.v1.device

/**
 * Requested motion-lock state.
 */
enum class MotionLockSwitch {
    ON,
    OFF
}
