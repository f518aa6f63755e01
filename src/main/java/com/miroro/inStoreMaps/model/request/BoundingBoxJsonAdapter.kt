/*
 * Converts BoundingBox to and from a JSON object holding four numbers, x, y, width and height, all
 * read and written through one Double adapter obtained from Moshi. fromJson accepts the keys in
 * any order, skips unknown ones and lets a duplicate key overwrite the earlier value. The object
 * is built only after endObject, once every field has been checked. toJson writes the four keys in
 * a fixed order and rejects a null value.
 */
package com.miroro.inStoreMaps.model.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class BoundingBoxJsonAdapter(moshi: Moshi) : JsonAdapter<BoundingBox>() {
    private val options: JsonReader.Options
    private val doubleAdapter: JsonAdapter<Double?>

    override fun fromJson(reader: JsonReader): BoundingBox {
        var x: Double? = null
        var y: Double? = null
        var width: Double? = null
        var height: Double? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the key's index in options, or -1 for any name not listed there.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> x = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "x",
                    "x",
                    reader
                )
                1 -> y = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "y",
                    "y",
                    reader
                )
                2 -> width = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "width",
                    "width",
                    reader
                )
                3 -> height = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "height",
                    "height",
                    reader
                )
            }
        }
        reader.endObject()
        // Absent fields are checked in argument order, so {"x":0,"y":0,"height":5} reports width
        // as missing. A JSON null for any field has already thrown inside the loop.
        return BoundingBox(
            x ?: throw Util.missingProperty("x", "x", reader),
            y ?: throw Util.missingProperty("y", "y", reader),
            width ?: throw Util.missingProperty("width", "width", reader),
            height ?: throw Util.missingProperty("height", "height", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: BoundingBox?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("x")
        doubleAdapter.toJson(writer, value_.x)
        writer.name("y")
        doubleAdapter.toJson(writer, value_.y)
        writer.name("width")
        doubleAdapter.toJson(writer, value_.width)
        writer.name("height")
        doubleAdapter.toJson(writer, value_.height)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(BoundingBox)"
    }

    init {
        // This order fixes the indices 0 to 3 that the when branches in fromJson depend on.
        options = JsonReader.Options.of("x", "y", "width", "height")
        doubleAdapter = moshi.adapter(
            Double::class.javaPrimitiveType,
            emptySet(),
            "x"
        )
    }
}
