/*
 * Holds a JWT's standard claims and a map from claim name to JsonClaimValue node, and only this
 * module can construct it.
 */
package jwt2

import java.util.Date

class JwtClaims internal constructor(
    private val issuer: String?,
    private val subject: String?,
    private val expiration: Date?,
    private val notBefore: Date?,
    private val issuedAt: Date?,
    private val tokenId: String?,
    private val audience: List<String?>,
    private val claimTree: Map<String, JsonClaimValue>,
)
