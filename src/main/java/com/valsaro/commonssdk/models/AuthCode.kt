package com.valsaro.commonssdk.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * A one-time auth code from the identity server, with the sign-in session it opened. Read from
 * the server's JSON by JsonUtils (code, sso_session_id, sso_session_ttl, user_id, session_number,
 * statusCode, redirect_uri, refresh_token, user_input).
 */
@Parcelize
data class AuthCode @JvmOverloads constructor(
    val tmcSecurityCode: String? = null,
    val ssoSessionId: String? = null,
    val ssoSessionTtl: String? = null,
    val userId: String? = null,
    val sessionNumber: String? = null,
    val statusCode: String? = null,
    val redirectUri: String? = null,
    val refreshToken: String? = null,
    val userInput: UserInput? = null,
    val uuid: String? = null
) : Parcelable {
    /** The code itself. */
    val code: String? get() = tmcSecurityCode
}
