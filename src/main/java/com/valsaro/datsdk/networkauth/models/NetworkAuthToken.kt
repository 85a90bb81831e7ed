package com.valsaro.datsdk.networkauth.models

/**
 * The token the identity server returns for a network (SIM) authentication: the access token with
 * its type and lifetime, the user it belongs to and the id tokens issued with it.
 */
data class NetworkAuthToken(
    val accessToken: String?,
    val accessTokenType: String?,
    val accessTokenTtl: String?,
    val userId: String?,
    val tmobileId: String?,
    val idTokens: List<Map<String, String>>?,
)
