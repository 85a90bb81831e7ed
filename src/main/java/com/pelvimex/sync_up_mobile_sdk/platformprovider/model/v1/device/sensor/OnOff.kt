package com.pelvimex.sync_up_mobile_sdk.platformprovider.model.v1.device.sensor

/**
 * Switch state reported by the light, buzzer and lost-mode sensors.
 */
enum class OnOff {
    ON,
    OFF
}
