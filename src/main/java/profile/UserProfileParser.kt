package profile

import com.nimbusds.jwt.JWTParser
import com.pelvimex.sync_up_mobile_sdk.loginprovider.model.TmoUserProfile

/**
 * Builds the signed-in user's profile from the identity token: the user id, names and e-mail are read from its
 * claims ("sub", "given_name", "family_name", "email"); the tokens and the expiry (epoch milliseconds) are kept.
 */
object UserProfileParser {

    @JvmStatic
    fun parse(jwtToken: String, tmoToken: String?, expiry: Long): TmoUserProfile {
        val claims = JWTParser.parse(tmoToken ?: jwtToken).jwtClaimsSet
        return TmoUserProfile(
            userId = claims.subject,
            firstname = claims.getStringClaim("given_name"),
            lastname = claims.getStringClaim("family_name"),
            email = claims.getStringClaim("email"),
            jwtToken = jwtToken,
            tmoToken = tmoToken,
            expiry = expiry
        )
    }
}
