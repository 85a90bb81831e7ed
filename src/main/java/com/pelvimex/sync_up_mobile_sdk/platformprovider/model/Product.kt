package com.pelvimex.sync_up_mobile_sdk.platformprovider.model

/**
 * The product line a request or a record belongs to; sent and read by constant name.
 */
enum class Product {
    TRACKER,
    KIDSWATCH,
    PHONE_LOCATION
}
