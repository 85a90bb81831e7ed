/*
 * Carries a token endpoint response (access and refresh tokens, token type and lifetime) whose
 * Gson names map the snake_case JSON keys onto these fields. The validity flags parse each token
 * as a signed JWT and compare its expiration claim with the current time, recomputed on every
 * read.
 */
package com.pelvimex.sync_up_mobile_sdk.platformprovider.model.v1.authorization

import com.google.gson.annotations.SerializedName
import com.nimbusds.jwt.SignedJWT
import logging.Logger2
import java.util.Date

class TokenResponse {
    @SerializedName("access_token")
    var accessToken: String? = null
        /**
         * Only this class can assign it, so outside code receives the value as Gson filled it from
         * JSON.
         */
        private set

    @SerializedName("refresh_token")
    var refreshToken: String? = null
        private set

    @SerializedName("token_type")
    private val tokenType: String? = null

    @SerializedName("expires_in")
    private val expiresIn = 0
    /**
     * Recomputed on each access, so a token valid earlier can report invalid later without this
     * object changing.
     */
    val isAccessTokenValid: Boolean
        get() = isTokenValid(accessToken)
    val isRefreshTokenValid: Boolean
        get() = isTokenValid(refreshToken)

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TokenResponse) return false
        if (accessToken != other.accessToken) return false
        if (refreshToken != other.refreshToken) return false
        if (tokenType != other.tokenType) return false
        if (expiresIn != other.expiresIn) return false
        return true
    }

    override fun hashCode(): Int {
        var result = accessToken?.hashCode() ?: 0
        result = 31 * result + (refreshToken?.hashCode() ?: 0)
        result = 31 * result + (tokenType?.hashCode() ?: 0)
        result = 31 * result + expiresIn
        return result
    }

    override fun toString(): String {
        return "TokenResponse(accessToken=$accessToken, refreshToken=$refreshToken, tokenType=$tokenType, expiresIn=$expiresIn)"
    }

    companion object {
        private fun isTokenValid(token: String?): Boolean {
            return isNotExpired(token)
        }

        private fun isNotExpired(token: String?): Boolean {
            // Null, empty and whitespace-only tokens count as invalid without any parse attempt.
            if (token == null || token.isBlank()) {
                return false
            }

            return try {
                val expirationTime = SignedJWT.parse(token).jwtClaimsSet?.expirationTime
                // A token without an expiration claim counts as valid
                expirationTime == null || expirationTime.after(Date())
            } catch (exc: Exception) {
                // Any parse failure, such as a string that is not a JWT, is logged and reported as
                // invalid instead of being thrown to the caller.
                Logger2.e(exc)
                false
            }
        }
    }
}
