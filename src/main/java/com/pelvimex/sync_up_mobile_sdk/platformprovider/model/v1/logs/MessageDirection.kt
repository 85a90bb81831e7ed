package com.pelvimex.sync_up_mobile_sdk.platformprovider.model.v1.logs

/**
 * Direction of a logged message.
 */
enum class MessageDirection {
    INCOMING,
    OUTGOING
}
