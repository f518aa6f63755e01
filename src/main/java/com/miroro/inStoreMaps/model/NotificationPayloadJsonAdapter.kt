/*
 * Reads and writes NotificationPayload as a JSON object with keys level, message, cause and data.
 * Each field has a nullable child adapter created once from Moshi, and message and cause share one
 * string adapter. fromJson starts all four fields at null, so a missing key, an explicit null and
 * an unknown key all leave the default. Because no field is required, the object is built
 * directly, with no mask or missing-property checks. toJson writes the four names in a fixed
 * order.
 */
package com.miroro.inStoreMaps.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

internal class NotificationPayloadJsonAdapter(
    moshi: Moshi
) : JsonAdapter<NotificationPayload>() {
    /**
     * The index order 0 to 3 here must match the branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("level", "message", "cause",
        "data")

    private val nullableLogLevelAdapter: JsonAdapter<LogLevel?> = moshi.adapter(LogLevel::class.java,
        emptySet(), "level")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "message")

    /**
     * Values are typed as Any, so Moshi's object adapter decides their shape: a JSON number such
     * as 3 becomes the Double 3.0, and nested objects become maps.
     */
    private val nullableMapOfStringAnyAdapter: JsonAdapter<Map<String, Any>?> =
        moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java,
            Any::class.java),
            emptySet(), "data")

    override fun fromJson(reader: JsonReader): NotificationPayload {
        var level: LogLevel? = null
        var message: String? = null
        var cause: String? = null
        var data: Map<String, Any>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Moshi's enum adapter throws on a string that names no LogLevel constant.
                0 -> level = nullableLogLevelAdapter.fromJson(reader)
                1 -> message = nullableStringAdapter.fromJson(reader)
                2 -> cause = nullableStringAdapter.fromJson(reader)
                3 -> data = nullableMapOfStringAnyAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipValue passes over a whole nested object or array, so unknown keys of any
                    // depth are ignored.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return NotificationPayload(
            level = level,
            message = message,
            cause = cause,
            data = data
        )
    }

    override fun toJson(writer: JsonWriter, value_: NotificationPayload?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("level")
        nullableLogLevelAdapter.toJson(writer, value_.level)
        writer.name("message")
        nullableStringAdapter.toJson(writer, value_.message)
        writer.name("cause")
        nullableStringAdapter.toJson(writer, value_.cause)
        writer.name("data")
        nullableMapOfStringAnyAdapter.toJson(writer, value_.data)
        writer.endObject()
    }

    override fun toString(): String = buildString(41) {
        append("GeneratedJsonAdapter(").append("NotificationPayload").append(')') }
}
