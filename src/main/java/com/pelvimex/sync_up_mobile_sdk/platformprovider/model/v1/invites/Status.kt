package com.pelvimex.sync_up_mobile_sdk.platformprovider.model.v1.invites

/**
 * The state of an invitation.
 */
enum class Status {
    UNCLAIMED,
    ACCEPTED
}
