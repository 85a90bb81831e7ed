package com.pelvimex.sync_up_mobile_sdk.platformprovider.model.v1.device.sensor

/**
 * Where a sensor reading came from; parceled by name.
 */
enum class DataSource {
    DEVICE,
    NETWORK,
    PLATFORM,
    UNKNOWN
}
