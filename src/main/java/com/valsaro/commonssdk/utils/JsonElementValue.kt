package com.valsaro.commonssdk.utils

import com.google.gson.JsonElement

/**
 * This JSON value as text: a string as is, a number or boolean as written, an object or array
 * as its JSON; null for JSON null.
 */
fun JsonElement.asStringValue(): String? =
    when {
        isJsonNull -> null
        isJsonPrimitive -> asString
        else -> toString()
    }

/** An object's JSON text (never null). */
fun com.google.gson.JsonObject.asStringValue(): String = toString()
