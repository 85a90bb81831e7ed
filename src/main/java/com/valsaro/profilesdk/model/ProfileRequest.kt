/*
 * Bundles OAuth parameters, an optional token that can be reassigned, and an auth-code flag.
 */
package com.valsaro.profilesdk.model

import androidx.annotation.Keep

@Keep
data class ProfileRequest(
    val oauthParams: Map<String,String>,
    var token: String?,
    val isAuthCode: Boolean
)
