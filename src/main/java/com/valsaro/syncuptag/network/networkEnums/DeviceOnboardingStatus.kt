package com.valsaro.syncuptag.network.networkEnums

/**
 * Enum class for onboarding statuses
 */
enum class DeviceOnboardingStatus {
    /**
     * Device is being onboarded
     */
    ONBOARDING,

    /**
     * Device is successfully onboarded
     */
    ONBOARDED,

    /**
     * Device failed to onboard
     */
    FAILED
}
