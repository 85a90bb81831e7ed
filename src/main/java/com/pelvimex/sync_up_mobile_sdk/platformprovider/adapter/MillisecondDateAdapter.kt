/*
 * Gson adapter mapping Date to a JSON number of epoch milliseconds; JSON null maps to null.
 */
package com.pelvimex.sync_up_mobile_sdk.platformprovider.adapter

import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter
import java.util.Date

/**
 * Reads and writes a Date as epoch milliseconds (a JSON number).
 */
class MillisecondDateAdapter : TypeAdapter<Date>() {
    override fun write(out: JsonWriter, value: Date?) {
        if (value == null) out.nullValue() else out.value(value.time)
    }

    override fun read(reader: JsonReader): Date? {
        if (reader.peek() == JsonToken.NULL) {
            reader.nextNull()
            return null
        }
        // For example, 0 reads as 1970-01-01T00:00:00Z.
        return Date(reader.nextLong())
    }
}
