/*
 * Converts SelectedMapArea.Pin to and from a JSON object with keys type and id, skipping unknown
 * keys. type is required and non-null, while id may be absent or null and then stays null.
 */
package com.miroro.inStoreMaps.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@Suppress("unused")
internal class SelectedMapArea_PinJsonAdapter(moshi: Moshi) : JsonAdapter<SelectedMapArea.Pin>() {
    private val options: JsonReader.Options = JsonReader.Options.of("type", "id")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "type")

    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "id")

    override fun fromJson(reader: JsonReader): SelectedMapArea.Pin {
        var type: String? = null
        var id: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // A repeated key overwrites the earlier value, so the last occurrence wins.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // An explicit null for type fails here, while a type that never appears is
                    // reported by missingProperty once the object ends.
                    type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "type",
                        "type",
                        reader
                    )
                }
                1 -> {
                    id = nullableIntAdapter.fromJson(reader)
                }
            }
        }
        reader.endObject()
        return SelectedMapArea.Pin(type ?: throw Util.missingProperty("type", "type", reader), id)
    }

    override fun toJson(
        writer: JsonWriter,
        value_: SelectedMapArea.Pin?,
    ) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("type")
        stringAdapter.toJson(writer, value_.type)
        writer.name("id")
        nullableIntAdapter.toJson(writer, value_.id)
        writer.endObject()
    }

    /**
     * A capacity of 41 is the exact length of the resulting text.
     */
    override fun toString(): String = buildString(41) {
        append("GeneratedJsonAdapter(").append("SelectedMapArea.Pin").append(')')
    }
}
