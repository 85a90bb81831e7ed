package com.pelvimex.sync_up_mobile_sdk.platformprovider.model.v1.thing

/** Who a tracker is shared with; sent by constant name. */
enum class AlternateUserType {
    ADULT,
    TEEN,
    KID
}
