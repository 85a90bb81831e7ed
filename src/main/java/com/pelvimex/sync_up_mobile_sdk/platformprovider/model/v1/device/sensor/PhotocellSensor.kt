package com.pelvimex.sync_up_mobile_sdk.platformprovider.model.v1.device.sensor

/**
 * State of the device's light (photocell) sensor.
 */
enum class PhotocellSensor {
    ENABLED,
    DISABLED
}
