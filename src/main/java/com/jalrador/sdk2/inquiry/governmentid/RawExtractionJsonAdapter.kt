/*
 * Converts RawExtraction to and from a JSON object with string fields type and value. It skips
 * unknown keys while reading, and fails on a null or missing field.
 */
package com.jalrador.sdk2.inquiry.governmentid

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class RawExtractionJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<RawExtraction>() {
    /**
     * selectName returns an index into this list, so 0 means type and 1 means value.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("type", "value")

    /**
     * One String adapter serves both fields.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "type",
    )

    override fun fromJson(reader: JsonReader): RawExtraction {
        var type: String? = null
        var value_: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName gives -1 for a key not in options, and that key is skipped together with
            // its value.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                // An explicit JSON null throws at once, with an error naming the property and the
                // JSON key.
                0 -> type =
                    stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "type",
                            "type",
                            reader,
                        )

                1 -> value_ =
                    stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "value__",
                            "value",
                            reader,
                        )
            }
        }
        reader.endObject()
        // A missing field is found only after endObject. For example, {"type":"x"} throws a
        // missing-property error for value.
        return RawExtraction(
            type = type ?: throw Util.missingProperty("type", "type", reader),
            value_ = value_ ?: throw Util.missingProperty("value__", "value", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value_: RawExtraction?) {
        // Null input is rejected, and the message points to nullSafe() for writing nullable
        // values.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("type")
        stringAdapter.toJson(writer, value_.type)
        writer.name("value")
        stringAdapter.toJson(writer, value_.value_)
        writer.endObject()
    }

    /**
     * The capacity 35 only presizes the builder; the result is
     * GeneratedJsonAdapter(RawExtraction).
     */
    override fun toString(): String = buildString(35) {
        append("GeneratedJsonAdapter(")
        append("RawExtraction")
        append(')')
    }
}
