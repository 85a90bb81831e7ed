package com.pelvimex.sync_up_mobile_sdk.platformprovider.model.v1.thing

/** Whether a thing's SOS mode is raised; sent and read by constant name. */
enum class State {
    ACTIVE,
    INACTIVE
}
