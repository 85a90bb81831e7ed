/*
 * Gson adapter mapping Date to a yyyy-MM-dd string, read as midnight in the device's default time
 * zone; JSON null maps to null.
 */
package com.pelvimex.sync_up_mobile_sdk.platformprovider.adapter

import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Reads and writes a calendar date without time (yyyy-MM-dd), as used for birthdates.
 */
class SimpleDateAdapter : TypeAdapter<Date>() {
    /**
     * A fresh format on each call keeps separate threads from sharing one SimpleDateFormat, which
     * holds state while it works.
     */
    private fun format() = SimpleDateFormat("yyyy-MM-dd", Locale.US)

    override fun write(out: JsonWriter, value: Date?) {
        if (value == null) out.nullValue() else out.value(format().format(value))
    }

    override fun read(reader: JsonReader): Date? {
        if (reader.peek() == JsonToken.NULL) {
            reader.nextNull()
            return null
        }
        // The format is lenient, so 2021-02-30 reads as March 2; text it cannot parse throws
        // ParseException.
        return format().parse(reader.nextString())
    }
}
