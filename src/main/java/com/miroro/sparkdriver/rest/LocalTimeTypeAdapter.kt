/*
 * Converts Joda LocalTime to and from JSON strings in HH:mm:ss form for Gson, once registered as a
 * type adapter.
 */
package com.miroro.sparkdriver.rest

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonParseException
import com.google.gson.JsonPrimitive
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import org.joda.time.LocalTime
import org.joda.time.format.DateTimeFormat
import java.lang.reflect.Type

/**
 * Class which maps LocalTime objects
 */
class LocalTimeTypeAdapter : JsonDeserializer<LocalTime>,
    JsonSerializer<LocalTime> {

    companion object {
        private const val LOCAL_TIME_FORMAT = "HH:mm:ss"
    }

    /**
     * The input must match the pattern fully: "14:05:09" parses, "14:05" fails, and any failure is
     * rethrown as JsonParseException.
     */
    @Throws(JsonParseException::class)
    override fun deserialize(
        json: JsonElement, typeOfT: Type, context: JsonDeserializationContext
    ): LocalTime {
        return try {
            LocalTime.parse(json.asString, DateTimeFormat.forPattern(LOCAL_TIME_FORMAT))
        } catch (e: Exception) {
            throw JsonParseException("Error parsing local time: $json.asString")
        }
    }

    /**
     * Null in gives null out, and fractions of a second are dropped, so 14:05:09.500 is written as
     * "14:05:09".
     */
    override fun serialize(
        localTime: LocalTime?, typeOfSrc: Type, context: JsonSerializationContext
    ): JsonElement? {
        return localTime?.let {
            JsonPrimitive(it.toString((LOCAL_TIME_FORMAT)))
        }
    }

}
