/*
 * Hand-written Moshi adapters for three analytics event data types. The base AnalyticsEventData
 * adapter ignores its input and always writes an empty object. The error payload adapter maps its
 * two fields by name. The error event adapter wraps the payload under "payload" and hands the
 * inner object to its own payload adapter rather than to the given Moshi.
 */
package com.miroro.voice.analytics.event

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * JsonAdapter for [AnalyticsEventData]: it has no properties, so it reads and writes {}.
 */
class AnalyticsEventDataJsonAdapter(@Suppress("UNUSED_PARAMETER") moshi: Moshi) :
    JsonAdapter<AnalyticsEventData>() {
    override fun fromJson(reader: JsonReader): AnalyticsEventData {
        // The whole value is skipped, whatever its shape, since the base type has nothing to read.
        reader.skipValue()
        return AnalyticsEventData()
    }

    override fun toJson(writer: JsonWriter, value_: AnalyticsEventData?) {
        writer.beginObject()
        writer.endObject()
    }
}

/**
 * JsonAdapter for [AnalyticsErrorPayload]: {"errorCode": .., "errorMessage": ..}.
 */
internal class AnalyticsErrorPayloadJsonAdapter(@Suppress("UNUSED_PARAMETER") moshi: Moshi) :
    JsonAdapter<AnalyticsErrorPayload>() {
    private val options = JsonReader.Options.of("errorCode", "errorMessage")

    override fun fromJson(reader: JsonReader): AnalyticsErrorPayload {
        // These defaults match the constructor's: a missing errorCode stays 0 and a missing
        // errorMessage stays empty, while an explicit null is kept as null.
        var code = 0
        var message: String? = ""
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the index in options, or -1 for an unknown name. On -1 the name
            // is not consumed, so both it and its value must be skipped.
            when (reader.selectName(options)) {
                0 -> code = reader.nextInt()
                1 -> message = if (reader.peek() == JsonReader.Token.NULL) reader.nextNull() else reader.nextString()
                else -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return AnalyticsErrorPayload(code, message)
    }

    override fun toJson(writer: JsonWriter, value_: AnalyticsErrorPayload?) {
        // Null is refused; wrapping the adapter with nullSafe() writes JSON null instead.
        if (value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("errorCode").value(value_.errorCode.toLong())
        writer.name("errorMessage").value(value_.errorMessage)
        writer.endObject()
    }
}

/**
 * JsonAdapter for [AnalyticsErrorEventData]: {"payload": {..}}.
 */
internal class AnalyticsErrorEventDataJsonAdapter(moshi: Moshi) : JsonAdapter<AnalyticsErrorEventData>() {
    private val payloadAdapter = AnalyticsErrorPayloadJsonAdapter(moshi)
    private val options = JsonReader.Options.of("payload")

    override fun fromJson(reader: JsonReader): AnalyticsErrorEventData {
        // With no "payload" key in the input, the result carries code 0 and an empty message.
        var payload = AnalyticsErrorPayload()
        reader.beginObject()
        while (reader.hasNext()) {
            if (reader.selectName(options) == 0) payload = payloadAdapter.fromJson(reader) else {
                reader.skipName()
                reader.skipValue()
            }
        }
        reader.endObject()
        return AnalyticsErrorEventData(payload)
    }

    override fun toJson(writer: JsonWriter, value_: AnalyticsErrorEventData?) {
        if (value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("payload")
        payloadAdapter.toJson(writer, value_.payload)
        writer.endObject()
    }
}
