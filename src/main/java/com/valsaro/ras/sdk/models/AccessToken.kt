package com.valsaro.ras.sdk.models

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import com.valsaro.commonssdk.models.UserInput

/**
 * Identity tokens as the identity (RAS v3) token call returns them, stored as JSON in the RAS
 * preferences. [issuedAt] (epoch ms) is when this copy was received; with [expiresIn] (seconds)
 * it tells whether the token has expired.
 */
@Keep
data class AccessToken(
    @SerializedName("access_token") val accessToken: String? = null,
    @SerializedName("id_token") val idToken: String? = null,
    @SerializedName("id_tokens") val idTokens: ArrayList<HashMap<String, String>>? = null,
    @SerializedName("expires_in") val expiresIn: Float = 0F,
    @SerializedName("refresh_token") val refreshToken: String? = null,
    @SerializedName("scope") val scope: String? = null,
    @SerializedName("token_type") val tokenType: String? = null,
    @SerializedName("user_id") val userId: String? = null,
    @SerializedName("msisdn") val msisdn: String? = null,
    @SerializedName("device_id") val deviceId: String? = null,
    @SerializedName("sso_session_id") val sessionId: String? = null,
    @SerializedName("sso_session_ttl") val sessionTtl: String? = null,
    @SerializedName("claims") val claims: Map<String, String>? = null,
    @SerializedName("pop_token") val popToken: String? = null,
    @SerializedName("user_input") val userInput: UserInput? = null,
    @SerializedName("state") val state: String? = null,
    @SerializedName("trans_id") val transactionId: String? = null,
    @SerializedName("nonce") val nonce: String? = null,
    @SerializedName("statusCode") val statusCode: String? = null,
    @SerializedName("uuid") val uuid: String? = null,
    @SerializedName("issued_at") val issuedAt: Long = System.currentTimeMillis()
) {
    /** Whether the token's lifetime has run out. */
    fun isExpired(): Boolean = System.currentTimeMillis() >= issuedAt + (expiresIn * 1000).toLong()

    /** Whether this holds an access token that has not expired. */
    fun isValid(): Boolean = !accessToken.isNullOrEmpty() && !isExpired()
}
