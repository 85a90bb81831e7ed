package com.pelvimex.sync_up_mobile_sdk.platformprovider.model

/**
 * Body of the alternate-user PATCH: the id of the thing to unlink.
 */
data class ThingIdPatch(
    val thingId: String
)
