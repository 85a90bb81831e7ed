package com.pelvimex.sync_up_mobile_sdk.platformprovider.model.v1.content

/** The kind of content asked for by thing; sent as its constant name. */
enum class ContentType {
    DOCUMENT,
    IMAGE,
    VIDEO
}
