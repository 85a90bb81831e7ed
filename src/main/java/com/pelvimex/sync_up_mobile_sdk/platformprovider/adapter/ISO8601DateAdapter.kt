/*
 * Gson adapter for Date fields marked with it; JSON null maps to Kotlin null in both directions.
 */
package com.pelvimex.sync_up_mobile_sdk.platformprovider.adapter

import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter
import org.joda.time.DateTime
import org.joda.time.format.ISODateTimeFormat
import java.util.Date

/**
 * Reads and writes a Date as an ISO 8601 date-time string (e.g. 2021-03-04T05:06:07.000Z).
 */
class ISO8601DateAdapter : TypeAdapter<Date>() {
    override fun write(out: JsonWriter, value: Date?) {
        if (value == null) out.nullValue()
        else out.value(ISODateTimeFormat.dateTime().withZoneUTC().print(value.time))
    }

    override fun read(reader: JsonReader): Date? {
        if (reader.peek() == JsonToken.NULL) {
            reader.nextNull()
            return null
        }
        // An offset in the text sets the instant, so 2021-03-04T06:06:07+01:00 reads as the same
        // Date as 2021-03-04T05:06:07Z.
        return DateTime.parse(reader.nextString(), ISODateTimeFormat.dateTimeParser().withOffsetParsed()).toDate()
    }
}
