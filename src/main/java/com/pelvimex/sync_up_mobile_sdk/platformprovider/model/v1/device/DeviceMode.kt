package com.pelvimex.sync_up_mobile_sdk.platformprovider.model.v1.device

/**
 * The operating mode a device reports.
 */
enum class DeviceMode {
    NORMAL,
    LOST,
    SILENT,
    POWER_SAVING
}
