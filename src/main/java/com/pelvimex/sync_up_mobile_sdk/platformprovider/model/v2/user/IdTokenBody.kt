package com.pelvimex.sync_up_mobile_sdk.platformprovider.model.v2.user

/** Body carrying the identity provider's id token. */
data class IdTokenBody(
    val idToken: String?
)
