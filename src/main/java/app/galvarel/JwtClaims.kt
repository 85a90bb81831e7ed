/*
 * Holds the standard JWT claim values plus the full claim map; claimTree exposes the constructor's
 * HashMap through the read-only Map type without copying it.
 */
package app.galvarel

import java.util.Date

class JwtClaims(val issuer: String?,
                val subject: String?,
                val issuedAt: Date?,
                val expiresAt: Date?,
                val notBefore: Date?,
                val jwtId: String?,
                val audience: List<String?>,
                claimTree: HashMap<String, JsonElementHolder?>) {
    val claimTree: Map<String, JsonElementHolder?> = claimTree
}
