/*
 * Converts AnalyticsQueryInfo to and from a two-key JSON object with query and conversationId,
 * using Moshi. When reading, both keys are required and may arrive in either order, and unknown
 * keys are skipped. When writing, query is always emitted first.
 */
package com.miroro.voice.analytics.event

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class AnalyticsQueryInfoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<AnalyticsQueryInfo>() {

    private val options: JsonReader.Options = JsonReader.Options.of("query", "conversationId")

    /**
     * Both fields have the same type, so this single string adapter serves both of them.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "query")

    override fun fromJson(reader: JsonReader): AnalyticsQueryInfo {
        var query: String? = null
        var conversationId: String? = null
        reader.beginObject()

        while (reader.hasNext()) {
            // Branch numbers follow the order of names in options: 0 is query, 1 is conversationId
            // and -1 is anything else.
            when (reader.selectName(options)) {
                0 -> query = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("query",
                    "query", reader)
                1 -> conversationId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("conversationId",
                    "conversationId", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()
        // An input such as {"query":"x"} reaches this point with conversationId still null, so it
        // fails with a missing-property error.
        return AnalyticsQueryInfo(
            query = query ?: throw Util.missingProperty("query", "query", reader),
            conversationId = conversationId ?: throw Util.missingProperty("conversationId", "conversationId",
                        reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: AnalyticsQueryInfo?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("query")
        stringAdapter.toJson(writer, value.query)
        writer.name("conversationId")
        stringAdapter.toJson(writer, value.conversationId)
        writer.endObject()
    }

    /**
     * 40 is the exact length: 21 for the prefix, 18 for the class name and 1 for the parenthesis.
     */
    override fun toString(): String = buildString(40) {
        append("GeneratedJsonAdapter(")
        append("AnalyticsQueryInfo")
        append(')')
    }
}
