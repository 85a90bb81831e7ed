/*
 * Wraps one Gson JsonElement in an immutable, read-only value property.
 */
package app.galvarel

import com.google.gson.JsonElement

class JsonElementHolder(val value: JsonElement)
