/*
 * Reads and writes AnalyticsResendMessage as a JSON object with chatType, isLocalCacheEnabled and
 * isChatOnWebsocketEnabled, using Moshi. fromJson gathers the three values into nullable locals in
 * whatever order the keys appear and skips unrecognised keys. It constructs the object only after
 * the closing brace, and fails if any key was absent or null. toJson writes the keys back in the
 * fixed order of the options list.
 */
package com.miroro.voice.analytics.event

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class AnalyticsResendMessageJsonAdapter(
    moshi: Moshi
) : JsonAdapter<AnalyticsResendMessage>() {
    private val options: JsonReader.Options = JsonReader.Options.of("chatType",
        "isLocalCacheEnabled", "isChatOnWebsocketEnabled")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "chatType")

    /**
     * This one Boolean adapter decodes and encodes both flag fields.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
        emptySet(), "isLocalCacheEnabled")

    override fun fromJson(reader: JsonReader): AnalyticsResendMessage {
        var chatType: String? = null
        var isLocalCacheEnabled: Boolean? = null
        var isChatOnWebsocketEnabled: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Branches 1 and 2 both use booleanAdapter, so swapping the two flag names in options
            // would silently swap their values instead of failing.
            when (reader.selectName(options)) {
                0 -> chatType = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "chatType", "chatType", reader)
                1 -> isLocalCacheEnabled = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "isLocalCacheEnabled", "isLocalCacheEnabled", reader)
                2 -> isChatOnWebsocketEnabled = booleanAdapter.fromJson(reader) ?: throw
                    Util.unexpectedNull("isChatOnWebsocketEnabled", "isChatOnWebsocketEnabled",
                    reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For example, input with only chatType and isLocalCacheEnabled throws a missing-property
        // error naming isChatOnWebsocketEnabled.
        return AnalyticsResendMessage(
            chatType = chatType ?: throw Util.missingProperty("chatType", "chatType", reader),
            isLocalCacheEnabled = isLocalCacheEnabled ?: throw Util.missingProperty("isLocalCacheEnabled",
                        "isLocalCacheEnabled", reader),
            isChatOnWebsocketEnabled = isChatOnWebsocketEnabled ?: throw
                        Util.missingProperty("isChatOnWebsocketEnabled", "isChatOnWebsocketEnabled",
                        reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: AnalyticsResendMessage?) {
        // A null value is refused instead of being written as JSON null; wrapping the adapter with
        // nullSafe() handles nulls before this point is reached.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("chatType")
        stringAdapter.toJson(writer, value.chatType)
        writer.name("isLocalCacheEnabled")
        booleanAdapter.toJson(writer, value.isLocalCacheEnabled)
        writer.name("isChatOnWebsocketEnabled")
        booleanAdapter.toJson(writer, value.isChatOnWebsocketEnabled)
        writer.endObject()
    }

    /**
     * 44 is 21 prefix characters, 22 for the class name and 1 for the parenthesis.
     */
    override fun toString(): String = buildString(44) {
        append("GeneratedJsonAdapter(")
        append("AnalyticsResendMessage")
        append(')')
    }
}
