package com.pelvimex.sync_up_mobile_sdk.platformprovider.model.v1.invites

/**
 * The side of an invitation the current user is on.
 */
enum class Role {
    INVITER
}
