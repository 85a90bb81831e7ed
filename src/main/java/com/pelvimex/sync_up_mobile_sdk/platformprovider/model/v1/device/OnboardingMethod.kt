package com.pelvimex.sync_up_mobile_sdk.platformprovider.model.v1.device

/**
 * How a device is linked to a thing during onboarding.
 */
enum class OnboardingMethod {
    HARDWARE_ID,
    QR_CODE,
    BLE
}
