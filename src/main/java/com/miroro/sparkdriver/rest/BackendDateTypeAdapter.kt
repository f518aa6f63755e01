package com.miroro.sparkdriver.rest

import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter
import com.miroro.sparkdriver.wrapper.DateTimeWrapper
import java.util.Date

/**
 * Gson's reader and writer of dates: written in the backend's pattern; read from that pattern,
 * from any ISO-8601 date-time, or from epoch milliseconds. Text that is no date reads as null.
 */
class BackendDateTypeAdapter(
    private val backendDateFormatter: BackendDateFormatter,
    private val dateTimeWrapper: DateTimeWrapper
) : TypeAdapter<Date>() {

    override fun write(writer: JsonWriter, value: Date?) {
        if (value == null) {
            writer.nullValue()
        } else {
            writer.value(backendDateFormatter.format(value))
        }
    }

    override fun read(reader: JsonReader): Date? = when (reader.peek()) {
        JsonToken.NULL -> {
            reader.nextNull()
            null
        }
        JsonToken.NUMBER -> Date(reader.nextLong())
        else -> {
            val text = reader.nextString()
            backendDateFormatter.parse(text) ?: try {
                dateTimeWrapper.parseIsoDate(text)
            } catch (e: IllegalArgumentException) {
                null
            }
        }
    }
}
