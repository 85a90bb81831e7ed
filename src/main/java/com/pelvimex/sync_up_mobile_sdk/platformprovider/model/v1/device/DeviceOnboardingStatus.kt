package com.pelvimex.sync_up_mobile_sdk.platformprovider.model.v1.device

/** Where a device stands in onboarding; sent and read by constant name. */
enum class DeviceOnboardingStatus {
    ONBOARDING,
    ONBOARDED,
    FAILED
}
