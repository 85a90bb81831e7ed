/*
 * Converts event counts to and from JSON arrays of objects with "key" and "count" fields. Reading
 * skips invalid entries, so a round trip keeps only events with a non-blank key and a positive
 * count.
 */
package eventstore

import eventmodel.EventCount
import org.json.JSONArray
import org.json.JSONObject

object EventJsonMapper {

    @JvmStatic
    fun fromJsonArray(array: JSONArray?): List<EventCount> {
        val list = mutableListOf<EventCount>()
        // A null array yields an empty list, and getJSONObject throws JSONException if an element
        // is not an object.
        if (array != null) {
            (0 until array.length()).forEach { index ->
                fromJson(array.getJSONObject(index))?.let {
                    list.add(it)
                }
            }
        }

        return list
    }

    @JvmStatic
    fun toJsonArray(events: List<EventCount>) = JSONArray().apply {
        events.forEach { put(it.toJson()) }
    }

    private fun EventCount.toJson() = JSONObject().apply {
        put("key", key)
        put("count", count)
    }

    private fun fromJson(obj: JSONObject?): EventCount? {
        if (obj != null) {
            val key = obj.optString("key", "")
            // A missing count defaults to 0, so an entry like {"key":"a"} is dropped.
            val count = obj.optInt("count", 0)
            val event = EventCount(key, count)
            if (event.key.isNotBlank() && event.count > 0) return event
        }
        return null
    }
}
