/*
 * Maps the top-level assistant message to and from JSON: four text fields plus a rawResponse list.
 * Moshi decodes each entry of that list with the SparkyAssistRawResponse adapter, which in turn
 * decodes each product. Decoding fills locals from matched keys and builds the message once the
 * object closes. Encoding writes all five keys in the order of options.
 */
package com.miroro.voice.model.sparkyassistant

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class SparkyAssistRespMsgJsonAdapter(moshi: Moshi) : JsonAdapter<SparkyAssistRespMsg>() {
    /**
     * Indexes 0 to 4 in this list must match the when branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "messageType", "shortText", "preamble", "followup", "rawResponse"
    )

    /**
     * Shared by all four string fields.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "messageType")

    /**
     * Nesting runs three levels deep: the message, its list of responses, and each response's list
     * of items.
     */
    private val nullableListOfSparkyAssistRawResponseAdapter: JsonAdapter<List<SparkyAssistRawResponse>?> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                SparkyAssistRawResponse::class.java
            ),
            emptySet(),
            "rawResponse"
        )

    override fun fromJson(reader: JsonReader): SparkyAssistRespMsg {
        var messageType: String? = null
        var shortText: String? = null
        var preamble: String? = null
        var followup: String? = null
        var rawResponse: List<SparkyAssistRawResponse>? = null

        reader.beginObject()
        // A repeated key overwrites the earlier value, and a key given as JSON null sets its
        // property to null just as an absent key does.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> messageType = nullableStringAdapter.fromJson(reader)
                1 -> shortText = nullableStringAdapter.fromJson(reader)
                2 -> preamble = nullableStringAdapter.fromJson(reader)
                3 -> followup = nullableStringAdapter.fromJson(reader)
                4 -> rawResponse = nullableListOfSparkyAssistRawResponseAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        return SparkyAssistRespMsg(
            messageType = messageType,
            shortText = shortText,
            preamble = preamble,
            followup = followup,
            rawResponse = rawResponse
        )
    }

    override fun toJson(writer: JsonWriter, value: SparkyAssistRespMsg?) {
        // A null message throws instead of being written, and wrapping the adapter with nullSafe()
        // writes JSON null instead.
        if (value == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }

        writer.beginObject()
        writer.name("messageType")
        nullableStringAdapter.toJson(writer, value.messageType)
        writer.name("shortText")
        nullableStringAdapter.toJson(writer, value.shortText)
        writer.name("preamble")
        nullableStringAdapter.toJson(writer, value.preamble)
        writer.name("followup")
        nullableStringAdapter.toJson(writer, value.followup)
        writer.name("rawResponse")
        nullableListOfSparkyAssistRawResponseAdapter.toJson(writer, value.rawResponse)
        writer.endObject()
    }

    /**
     * 41 is 20 + 2 + 19, the length of GeneratedJsonAdapter(SparkyAssistRespMsg).
     */
    override fun toString(): String = buildString(41) {
        append("GeneratedJsonAdapter").append('(').append("SparkyAssistRespMsg").append(')')
    }
}
