package com.pelvimex.sync_up_mobile_sdk.platformprovider.model.v1.logs

/**
 * Kind of a logged call.
 */
enum class CallType {
    INCOMING,
    OUTGOING,
    MISSED,
    REJECTED
}
