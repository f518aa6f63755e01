/*
 * Converts AnalyticsMessageEventData to and from a JSON object with the keys msgId, msgType and
 * isChatOnWebsocketEnabled, using Moshi. Reading collects values into nullable locals in whatever
 * order the keys arrive, then builds the object once the closing brace is consumed. Writing emits
 * the same three keys in a fixed order. The per-type adapters are fetched from Moshi once, at
 * construction, and reused on every call.
 */
package com.miroro.voice.analytics.event

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class AnalyticsMessageEventDataJsonAdapter(
    moshi: Moshi
) : JsonAdapter<AnalyticsMessageEventData>() {
    /**
     * The position of each name in this list is the branch number matched in fromJson, so
     * reordering the list requires renumbering those branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("msgId", "msgType",
        "isChatOnWebsocketEnabled")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
        emptySet(), "msgId")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "msgType")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
        emptySet(), "isChatOnWebsocketEnabled")

    override fun fromJson(reader: JsonReader): AnalyticsMessageEventData {
        var msgId: Long? = null
        var msgType: String? = null
        var isChatOnWebsocketEnabled: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName gives -1 for any key not in options; if a known key repeats, its later
            // value overwrites the earlier one.
            when (reader.selectName(options)) {
                0 -> msgId = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("msgId",
                    "msgId", reader)
                1 -> msgType = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("msgType",
                    "msgType", reader)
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
        // All three keys are required: a key that never appeared leaves its local null, and this
        // raises a missing-property error rather than using a default.
        return AnalyticsMessageEventData(
            msgId = msgId ?: throw Util.missingProperty("msgId", "msgId", reader),
            msgType = msgType ?: throw Util.missingProperty("msgType", "msgType", reader),
            isChatOnWebsocketEnabled = isChatOnWebsocketEnabled ?: throw Util.missingProperty("isChatOnWebsocketEnabled",
                        "isChatOnWebsocketEnabled", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: AnalyticsMessageEventData?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("msgId")
        longAdapter.toJson(writer, value.msgId)
        writer.name("msgType")
        stringAdapter.toJson(writer, value.msgType)
        writer.name("isChatOnWebsocketEnabled")
        booleanAdapter.toJson(writer, value.isChatOnWebsocketEnabled)
        writer.endObject()
    }

    /**
     * The capacity 47 is the exact result length: 21 characters of prefix, 25 of class name and 1
     * closing parenthesis.
     */
    override fun toString(): String = buildString(47) {
        append("GeneratedJsonAdapter(")
        append("AnalyticsMessageEventData")
        append(')')
    }
}
