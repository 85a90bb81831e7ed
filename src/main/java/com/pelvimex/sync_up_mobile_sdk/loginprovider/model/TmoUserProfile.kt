package com.pelvimex.sync_up_mobile_sdk.loginprovider.model

/**
 * The signed-in user's identity profile, read from the identity token: who the user is, the
 * tokens it was read from and when it expires (epoch milliseconds).
 */
data class TmoUserProfile(
    val userId: String? = null,
    val firstname: String? = null,
    val lastname: String? = null,
    val email: String? = null,
    val jwtToken: String? = null,
    val tmoToken: String? = null,
    val expiry: Long = 0L
)
