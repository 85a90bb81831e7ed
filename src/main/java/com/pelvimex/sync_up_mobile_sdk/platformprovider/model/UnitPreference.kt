package com.pelvimex.sync_up_mobile_sdk.platformprovider.model

/**
 * The unit system a user reads distances and temperatures in.
 */
enum class UnitPreference {
    US,
    METRIC
}
