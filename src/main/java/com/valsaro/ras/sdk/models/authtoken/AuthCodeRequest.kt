package com.valsaro.ras.sdk.models.authtoken

import com.google.gson.annotations.SerializedName

/**
 * Body of the auth-code call (ras/v3/code). The caller (AuthCodeTask) passes the sign-in secret as
 * msisdn, so it goes out as "password"; the stored session goes out as sso_session_id.
 */
data class AuthCodeRequest(
    @SerializedName("user_id") val userId: String? = null,
    @SerializedName("password") val msisdn: String? = null,
    @SerializedName("client_id") val clientId: String? = null,
    @SerializedName("trans_id") val transactionId: String? = null,
    @SerializedName("sso_session_id") val sessionId: String? = null
)
