/*
 * Converts LastMessage to and from a JSON object with the keys message and senderId, using one
 * shared String adapter for both. Reading walks the object key by key and keeps the last value
 * seen for each known key. It builds the object only after the closing brace, so both keys must
 * appear with non-null values.
 */
package com.miroro.voice.service

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class LastMessageJsonAdapter(moshi: Moshi) : JsonAdapter<LastMessage>() {
    /**
     * selectName returns the index of a matching key in this list, or -1 for any other key, so the
     * when branches below depend on this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("message", "senderId")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
            emptySet(), "message")

    public override fun fromJson(reader: JsonReader): LastMessage {
        var message: String? = null
        var senderId: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // An explicit null fails here at once, while an absent key only fails later, after
                // endObject.
                0 -> message = stringAdapter.fromJson(reader) ?: throw unexpectedNull("message",
                        "message", reader)
                1 -> senderId = stringAdapter.fromJson(reader) ?: throw unexpectedNull("senderId",
                        "senderId", reader)
            }
        }
        reader.endObject()
        // A key that never appeared leaves its local null, so missingProperty is thrown here; e.g.
        // {"message":"hi"} fails on senderId.
        return LastMessage(
                message = message ?: throw missingProperty("message", "message", reader),
                senderId = senderId ?: throw missingProperty("senderId", "senderId", reader)
        )
    }

    public override fun toJson(writer: JsonWriter, value_: LastMessage?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("message")
        stringAdapter.toJson(writer, value_.message)
        writer.name("senderId")
        stringAdapter.toJson(writer, value_.senderId)
        writer.endObject()
    }

    public override fun toString(): String = buildString(33) {
            append("GeneratedJsonAdapter(").append("LastMessage").append(')') }
}
