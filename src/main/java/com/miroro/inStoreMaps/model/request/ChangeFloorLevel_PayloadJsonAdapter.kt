/*
 * Converts ChangeFloorLevel.Payload to and from a JSON object with a single "floor" key, read and
 * written through Moshi's Int adapter. Other keys are skipped, a repeated "floor" keeps the last
 * value, and nothing is built until the object is closed.
 */
package com.miroro.inStoreMaps.model.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ChangeFloorLevel_PayloadJsonAdapter(moshi: Moshi) : JsonAdapter<ChangeFloorLevel.Payload>() {
    private val options: JsonReader.Options
    private val intAdapter: JsonAdapter<Int?>
    override fun fromJson(reader: JsonReader): ChangeFloorLevel.Payload {
        var floor: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                // A JSON null throws immediately. An absent key is only detected after endObject,
                // so {} fails with a missing-property error for floor.
                0 -> floor = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "floor",
                    "floor",
                    reader
                )
            }
        }
        reader.endObject()
        return ChangeFloorLevel.Payload(
            floor ?: throw Util.missingProperty("floor", "floor", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: ChangeFloorLevel.Payload?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("floor")
        intAdapter.toJson(writer, value_.floor)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(ChangeFloorLevel.Payload)"
    }

    init {
        options = JsonReader.Options.of("floor")
        intAdapter = moshi.adapter(Int::class.javaPrimitiveType, emptySet(), "floor")
    }
}
