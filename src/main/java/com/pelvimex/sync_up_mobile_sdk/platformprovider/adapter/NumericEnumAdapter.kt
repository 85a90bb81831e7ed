/*
 * Gson factory that gives every enum type an adapter writing the constant's ordinal as a number.
 */
package com.pelvimex.sync_up_mobile_sdk.platformprovider.adapter

import com.google.gson.Gson
import com.google.gson.TypeAdapter
import com.google.gson.TypeAdapterFactory
import com.google.gson.reflect.TypeToken
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter

/**
 * Maps an enum field to and from its numeric code, the constant's ordinal. A number with no
 * constant reads as null.
 */
class NumericEnumAdapter : TypeAdapterFactory {
    override fun <T : Any?> create(gson: Gson, type: TypeToken<T>): TypeAdapter<T>? {
        // Returning null for a type that is not an enum lets Gson pick another adapter for it.
        val constants = type.rawType.enumConstants ?: return null
        return object : TypeAdapter<T>() {
            override fun write(out: JsonWriter, value: T?) {
                // Codes follow declaration order, so reordering or inserting constants changes
                // what is sent and read.
                if (value == null) out.nullValue() else out.value((value as Enum<*>).ordinal.toLong())
            }

            @Suppress("UNCHECKED_CAST")
            override fun read(reader: JsonReader): T? {
                if (reader.peek() == JsonToken.NULL) {
                    reader.nextNull()
                    return null
                }
                // For an enum of three constants, 2 reads as the third and 3 or -1 reads as null
                // instead of failing.
                return constants.getOrNull(reader.nextInt()) as T?
            }
        }
    }
}
