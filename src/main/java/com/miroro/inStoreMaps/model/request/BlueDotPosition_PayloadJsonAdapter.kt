/*
 * Reads and writes BlueDotPosition.Payload as a flat JSON object of three numbers, x, y and
 * ringRadius, using one Double adapter for all of them. fromJson collects the fields in any order
 * and skips unknown keys. It builds the Payload only after the object is closed, so a missing
 * field surfaces as an error naming that field. toJson emits the three keys in a fixed order.
 */
package com.miroro.inStoreMaps.model.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class BlueDotPosition_PayloadJsonAdapter(moshi: Moshi) : JsonAdapter<BlueDotPosition.Payload>() {
    private val options: JsonReader.Options
    private val doubleAdapter: JsonAdapter<Double?>

    /**
     * A null local means "not seen yet". A JSON null value throws at once via unexpectedNull,
     * while a field that never appears throws at the end via missingProperty; for example,
     * {"x":1,"y":2} fails on ringRadius.
     */
    override fun fromJson(reader: JsonReader): BlueDotPosition.Payload {
        var x: Double? = null
        var y: Double? = null
        var ringRadius: Double? = null
        reader.beginObject()
        while (reader.hasNext()) {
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
                2 -> ringRadius = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "ringRadius",
                    "ringRadius",
                    reader
                )
            }
        }
        reader.endObject()
        return BlueDotPosition.Payload(
            x ?: throw Util.missingProperty("x", "x", reader),
            y ?: throw Util.missingProperty("y", "y", reader),
            ringRadius ?: throw Util.missingProperty("ringRadius", "ringRadius", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: BlueDotPosition.Payload?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("x")
        doubleAdapter.toJson(writer, value_.x)
        writer.name("y")
        doubleAdapter.toJson(writer, value_.y)
        writer.name("ringRadius")
        doubleAdapter.toJson(writer, value_.ringRadius)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(BlueDotPosition.Payload)"
    }

    init {
        // selectName returns 0, 1 or 2 according to this order, so the list must stay aligned with
        // the when branches in fromJson.
        options = JsonReader.Options.of("x", "y", "ringRadius")
        doubleAdapter = moshi.adapter(
            Double::class.javaPrimitiveType,
            emptySet(),
            "x"
        )
    }
}
