package jwt2

import com.google.gson.JsonElement

/**
 * Declaration of a single tree node in the JWT
 */
class JsonClaimValue internal constructor(private val value: JsonElement)
