/*
 * Registration request body holding only the device hardware id.
 */
package com.pelvimex.sync_up_mobile_sdk.platformprovider.model.v1.device.request

data class RegisterDeviceRequest(
    val hardwareId: String
)
