package com.valsaro.datsdk.dat.model

import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.valsaro.popsigning.CryptoUtils

/**
 * A device authentication token (DAT) read from its JWT text: the token itself, its kind (claim
 * "dat_type": LDat, EDat or AKADat; anything else is Unknown), and its "exp" and "iat" claims
 * (epoch seconds).
 */
class JWT private constructor(val tokenStr: String, private val claims: JsonObject) {

    val datType: DATType
        get() {
            val type = claims.get("dat_type")?.takeIf { it.isJsonPrimitive }?.asString
            return DATType.values().firstOrNull { it.name.equals(type, ignoreCase = true) } ?: DATType.Unknown
        }

    val exp: Long
        get() = claims.get("exp")?.takeIf { it.isJsonPrimitive }?.asLong ?: 0L

    val iat: Long
        get() = claims.get("iat")?.takeIf { it.isJsonPrimitive }?.asLong ?: 0L

    companion object {
        @JvmStatic
        fun createJWT(token: String): JWT {
            val payload = CryptoUtils.JWT(token).parse().decodePayload()
            return JWT(token, JsonParser.parseString(payload).asJsonObject)
        }
    }
}
