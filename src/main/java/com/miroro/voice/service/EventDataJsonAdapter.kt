/*
 * Reads and writes EventData as JSON through Moshi. eventType and eventTimestamp are required:
 * fromJson throws while scanning if either is an explicit null, and throws again after the object
 * if either key never appeared, so partial objects are rejected. eventMessage accepts a null or a
 * missing key alike, and unknown keys are skipped.
 */
package com.miroro.voice.service

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class EventDataJsonAdapter(moshi: Moshi) : JsonAdapter<EventData>() {
    private val options: JsonReader.Options = JsonReader.Options.of("eventType", "eventTimestamp",
        "eventMessage")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "eventType")

    private val longAdapter: JsonAdapter<Long> =
        moshi.adapter(Long::class.java, emptySet(), "eventTimestamp")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "eventMessage")

    override fun toString(): String = "GeneratedJsonAdapter(EventData)"

    override fun fromJson(reader: JsonReader): EventData {
        // Nullable holders let the code tell a required field that was never seen apart from one
        // that was read.
        var eventType: String? = null
        var eventTimestamp: Long? = null
        var eventMessage: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> eventType = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("eventType", "eventType", reader)
                // Example: {"eventType":"tap","eventTimestamp":null} fails here with
                // unexpectedNull, while leaving eventTimestamp out entirely fails later with
                // missingProperty.
                1 -> eventTimestamp = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("eventTimestamp", "eventTimestamp", reader)
                2 -> eventMessage = nullableStringAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        return EventData(
            eventType = eventType ?: throw Util.missingProperty("eventType", "eventType", reader),
            eventTimestamp = eventTimestamp ?: throw Util.missingProperty("eventTimestamp", "eventTimestamp", reader),
            eventMessage = eventMessage,
        )
    }

    /**
     * Writes the three keys in options order, with the timestamp as a JSON number and the message
     * handed to the nullable delegate even when it is null.
     */
    override fun toJson(writer: JsonWriter, value_: EventData?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("eventType")
        stringAdapter.toJson(writer, value_.eventType)
        writer.name("eventTimestamp")
        longAdapter.toJson(writer, value_.eventTimestamp)
        writer.name("eventMessage")
        nullableStringAdapter.toJson(writer, value_.eventMessage)
        writer.endObject()
    }
}
