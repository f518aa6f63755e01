/*
 * Reads and writes SparkyAssistantResponse as a JSON object with the keys intentName, entities,
 * responseType and responseMessage, using Moshi adapters for each field type. fromJson walks the
 * object's keys in whatever order they arrive and fills four local variables before building the
 * response. Any key that is absent stays null. toJson writes all four names in a fixed order and
 * passes each value, null or not, to its nested adapter.
 */
package com.miroro.voice.model.sparkyassistant

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class SparkyAssistantResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<SparkyAssistantResponse>() {
    /**
     * The index of each name here is the number matched in fromJson's when branches (0 is
     * intentName, 3 is responseMessage). Reordering this list without changing the branches would
     * put values into the wrong fields.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("intentName", "entities", "responseType", "responseMessage")

    /**
     * One nullable String adapter serves both intentName and responseType.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "intentName")

    private val nullableSparkyAssistEntitiesAdapter: JsonAdapter<SparkyAssistEntities?> =
        moshi.adapter(SparkyAssistEntities::class.java, emptySet(), "entities")
    private val nullableSparkyAssistRespMsgAdapter: JsonAdapter<SparkyAssistRespMsg?> =
        moshi.adapter(SparkyAssistRespMsg::class.java, emptySet(), "responseMessage")

    override fun toString(): String = buildString(45) {
        append("GeneratedJsonAdapter(SparkyAssistantResponse)")
    }

    override fun fromJson(reader: JsonReader): SparkyAssistantResponse {
        reader.beginObject()

        var intentName: String? = null
        var entities: SparkyAssistEntities? = null
        var responseType: String? = null
        var responseMessage: SparkyAssistRespMsg? = null
        // If a key appears twice, the later value overwrites the earlier one.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // For an unknown key (-1), both the name and its value are skipped so the
                    // reader lands on the next key. Skipping only the name would leave the value
                    // unread.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    intentName = nullableStringAdapter.fromJson(reader)
                }
                1 -> {
                    entities = nullableSparkyAssistEntitiesAdapter.fromJson(reader)
                }
                2 -> {
                    responseType = nullableStringAdapter.fromJson(reader)
                }
                3 -> {
                    responseMessage = nullableSparkyAssistRespMsgAdapter.fromJson(reader)
                }
            }
        }

        reader.endObject()
        return SparkyAssistantResponse(
            intentName = intentName,
            entities = entities,
            responseType = responseType,
            responseMessage = responseMessage
        )
    }

    override fun toJson(writer: JsonWriter, value: SparkyAssistantResponse?) {
        // A null response object is rejected rather than written as JSON null. Callers that need
        // null handling must use nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("intentName")
        nullableStringAdapter.toJson(writer, value.intentName)
        writer.name("entities")
        nullableSparkyAssistEntitiesAdapter.toJson(writer, value.entities)
        writer.name("responseType")
        nullableStringAdapter.toJson(writer, value.responseType)
        writer.name("responseMessage")
        nullableSparkyAssistRespMsgAdapter.toJson(writer, value.responseMessage)

        writer.endObject()
    }
}
