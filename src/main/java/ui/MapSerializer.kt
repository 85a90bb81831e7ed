package ui

import org.json.JSONObject

/**
 * Writes request and response headers as a JSON object, one member per header.
 */
object MapSerializer {
    @JvmStatic
    fun serialize(map: Map<String, String>?): JSONObject = JSONObject(map ?: emptyMap<String, String>())
}
