package com.pelvimex.sync_up_ui_sdk.model

/**
 * The products the carousel offers. The name is what a CarouselItem parcels and what the
 * carousel's analytics compare against.
 */
enum class Product {
    TRACKER,
    KIDS_WATCH,
    DRIVE
}
