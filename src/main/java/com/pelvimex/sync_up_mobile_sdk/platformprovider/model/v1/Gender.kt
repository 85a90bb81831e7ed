package com.pelvimex.sync_up_mobile_sdk.platformprovider.model.v1

/**
 * A pet's gender as the platform sends it.
 */
enum class Gender {
    MALE,
    FEMALE,
    UNKNOWN
}
