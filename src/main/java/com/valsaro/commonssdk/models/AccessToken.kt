package com.valsaro.commonssdk.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Identity tokens from the identity server, with the sign-in session they belong to. Read from
 * the server's JSON by JsonUtils: access_token, access_token_type, access_token_ttl (seconds),
 * code, sso_session_id, sso_session_ttl, scope, user_id, tmobileid, session_number, id_tokens
 * (one map of id tokens by kind, e.g. "id_token.direct"), user_input, statusCode, redirect_uri,
 * refresh_token, firstName, refreshToken, and the user info (userInfoDetails, else userInfo).
 */
@Parcelize
data class AccessToken @JvmOverloads constructor(
    val accessToken: String? = null,
    val accessTokenType: String? = null,
    val accessTokenTtl: Float = 0F,
    val code: String? = null,
    val ssoSessionId: String? = null,
    val ssoSessionTtl: String? = null,
    val scope: String? = null,
    val userId: String? = null,
    val tmobileId: String? = null,
    val sessionNumber: String? = null,
    val idTokens: ArrayList<HashMap<String, String>> = arrayListOf(hashMapOf()),
    val userInput: UserInput? = null,
    val statusCode: String? = null,
    val redirectUri: String? = null,
    val refreshToken: String? = null,
    val iccidFirstName: String = "",
    val refreshTokenForDispShare: String? = null,
    val uuid: String? = null,
    val userInfoDetails: UserInfoDetails? = null
) : Parcelable
