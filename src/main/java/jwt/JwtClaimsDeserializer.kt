/*
 * Gson deserializer that turns a JSON object of JWT claims into JwtClaims, reading the standard
 * claims by key into typed fields and also copying every entry, standard or not, into a map of
 * wrapped elements.
 */
package jwt

import app.galvarel.JsonElementHolder
import app.galvarel.JwtClaims
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.valsaro.commonssdk.utils.asStringValue
import com.valsaro.datsdk.jwt.decoder.DecodeException
import java.lang.reflect.Type
import java.util.Date

class JwtClaimsDeserializer : JsonDeserializer<JwtClaims> {
    override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): JwtClaims {
        // A JSON null or a non-object value such as an array or primitive is rejected before any
        // claim is read.
        if (json.isJsonNull || !json.isJsonObject) {
            throw DecodeException("The JSON has an invalid format.")
        }

        val node = json.asJsonObject
        val issuer = if (node.has("iss")) node.get("iss").asStringValue() else null
        val subject = if (node.has("sub")) node.get("sub").asStringValue() else null
        // Time claims hold seconds, while Date takes milliseconds, so each is multiplied by 1000,
        // e.g. 60 becomes 60000.
        val expiresAt = if (node.has("exp")) Date(node.get("exp").asLong * 1000) else null
        val notBefore = if (node.has("nbf")) Date(node.get("nbf").asLong * 1000) else null
        val issuedAt = if (node.has("iat")) Date(node.get("iat").asLong * 1000) else null
        val jwtId = if (node.has("jti")) node.get("jti").asStringValue() else null
        // aud may be one string or an array of strings; both become a list, and a missing aud
        // gives an empty list, not null.
        val audience = if (node.has("aud")) {
            val arrayOfAudienceValues = node.get("aud")
            if (arrayOfAudienceValues.isJsonArray) {
                val audience = arrayOfAudienceValues.asJsonArray
                audience.map { it.asStringValue() }
            } else {
                listOf(arrayOfAudienceValues.asStringValue())
            }
        } else emptyList()

        val allClaims = HashMap<String, JsonElementHolder?>()
        for ((key, value) in node.entrySet()) {
            allClaims[key] = JsonElementHolder(value)
        }
        return JwtClaims(
            issuer, subject, issuedAt, expiresAt, notBefore, jwtId, audience, allClaims)
    }
}
