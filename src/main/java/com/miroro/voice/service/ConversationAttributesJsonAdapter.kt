/*
 * Converts ConversationAttributes to and from a JSON object with exactly two required string
 * properties, using one String adapter for both. fromJson collects values by their name index and
 * skips unknown names. It builds the object only when both properties are present and non-null,
 * and toJson writes both names in a fixed order.
 */
package com.miroro.voice.service

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@Suppress("DEPRECATION", "unused", "MagicNumber")
internal class ConversationAttributesJsonAdapter(moshi: Moshi) : JsonAdapter<ConversationAttributes>() {
    private val options: JsonReader.Options = JsonReader.Options.of("receiverId", "identifier")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "receiverId")

    override fun fromJson(reader: JsonReader): ConversationAttributes {
        var receiverId: String? = null
        var identifier: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null here fails at once with unexpectedNull; a missing name is reported
                // later by missingProperty.
                0 -> receiverId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("receiverId",
                    "receiverId", reader)
                1 -> identifier = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("identifier",
                    "identifier", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Both checks run after endObject, so an object lacking receiverId fails only after the
        // whole object has been consumed.
        return ConversationAttributes(
            receiverId = receiverId ?: throw Util.missingProperty("receiverId", "receiverId", reader),
            identifier = identifier ?: throw Util.missingProperty("identifier", "identifier", reader)
        )
    }

    /**
     * Throws on a null value; callers that need null output wrap this adapter with nullSafe.
     */
    override fun toJson(writer: JsonWriter, value_: ConversationAttributes?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("receiverId")
        stringAdapter.toJson(writer, value_.receiverId)
        writer.name("identifier")
        stringAdapter.toJson(writer, value_.identifier)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(ConversationAttributes)"
}
