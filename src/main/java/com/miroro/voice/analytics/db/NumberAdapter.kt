package com.miroro.voice.analytics.db

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter

/**
 * Helper class for Number parsing with JsonAdapter implemented by Moshi
 */
class NumberAdapter : JsonAdapter<Number>() {

    override fun fromJson(reader: JsonReader): Number? {
        // Whole values such as 42 become Long; values beyond Long, 4.2 or 1e3 fall through to
        // Double.
        val string = reader.nextString()
        try {
            return string.toLongOrNull(10) ?: string.toDouble()
        } catch (e: NumberFormatException) {
            throw JsonDataException("Expected a number but was " + string)
        }
    }

    override fun toJson(writer: JsonWriter, value: Number?) {
        writer.value(value)
    }
}
