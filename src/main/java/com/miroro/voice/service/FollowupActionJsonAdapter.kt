/*
 * Converts FollowupAction to and from JSON through Moshi. fromJson collects the three string
 * fields by their index in options and skips unknown keys. toJson writes them back in the same
 * order. A single shared nullable-string delegate handles all three fields.
 */
package com.miroro.voice.service

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class FollowupActionJsonAdapter(moshi: Moshi) : JsonAdapter<FollowupAction>() {
    private val options: JsonReader.Options = JsonReader.Options.of("response", "actionType",
        "actionUrl")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "response")

    override fun toString(): String = "GeneratedJsonAdapter(FollowupAction)"

    /**
     * Missing keys and JSON nulls both leave a field null, so {} parses to FollowupAction(null,
     * null, null).
     */
    override fun fromJson(reader: JsonReader): FollowupAction {
        var response: String? = null
        var actionType: String? = null
        var actionUrl: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Indexes 0 to 2 follow the order of the names in options.
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> response = nullableStringAdapter.fromJson(reader)
                1 -> actionType = nullableStringAdapter.fromJson(reader)
                2 -> actionUrl = nullableStringAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        return FollowupAction(
            response = response,
            actionType = actionType,
            actionUrl = actionUrl,
        )
    }

    /**
     * Throws rather than writing null; callers that may pass null must wrap the adapter with
     * nullSafe().
     */
    override fun toJson(writer: JsonWriter, value_: FollowupAction?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("response")
        nullableStringAdapter.toJson(writer, value_.response)
        writer.name("actionType")
        nullableStringAdapter.toJson(writer, value_.actionType)
        writer.name("actionUrl")
        nullableStringAdapter.toJson(writer, value_.actionUrl)
        writer.endObject()
    }
}
