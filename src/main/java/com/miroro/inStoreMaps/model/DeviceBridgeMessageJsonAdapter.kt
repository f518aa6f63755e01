/*
 * Converts DeviceBridgeMessage objects to and from JSON objects with the keys type, version and
 * date. fromJson collects the keys in any order and skips unknown keys. It builds the message
 * directly, because no field has a default that needs a mask. toJson always names all three keys
 * in the same order.
 */
package com.miroro.inStoreMaps.model

import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader

class DeviceBridgeMessageJsonAdapter(moshi: Moshi):
        JsonAdapter<DeviceBridgeMessage>() {
    private val options: JsonReader.Options = JsonReader.Options.of(*arrayOf("type", "version", "date"))
            
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "type")
            
    /**
     * A single nullable adapter serves both version and date.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "version")

    override fun toString(): String = buildString(41) {
        append("GeneratedJsonAdapter(").append("DeviceBridgeMessage").append(')')
    }

    override fun fromJson(reader: JsonReader): DeviceBridgeMessage {
        reader.beginObject()
        var type: String? = null
        var version: String? = null
        var date: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit null for type throws unexpectedNull, while a missing type key is
                // only detected after the loop and throws missingProperty.
                0 -> type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type",
                        "type", reader)
                // version and date stay null when their keys are absent or explicitly null.
                1 -> version = nullableStringAdapter.fromJson(reader)
                2 -> date = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // No default-argument path is needed here, since version and date simply stay null when
        // absent.
        return DeviceBridgeMessage(
                type = type ?: throw Util.missingProperty("type", "type", reader),
                version = version,
                date = date
        )
    }

    override fun toJson(writer: JsonWriter, value_: DeviceBridgeMessage?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("type")
        stringAdapter.toJson(writer, value_.type)
        writer.name("version")
        nullableStringAdapter.toJson(writer, value_.version)
        writer.name("date")
        nullableStringAdapter.toJson(writer, value_.date)
        writer.endObject()
    }
}
