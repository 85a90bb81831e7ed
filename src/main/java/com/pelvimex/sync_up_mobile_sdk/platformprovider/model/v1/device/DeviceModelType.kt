package com.pelvimex.sync_up_mobile_sdk.platformprovider.model.v1.device

/**
 * The hardware model of a device, sent when granting, prechecking and linking.
 */
enum class DeviceModelType {
    TAG1
}
