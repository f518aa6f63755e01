/*
 * Reads and writes BotPillsEntity as a JSON object with the keys displayText, value and
 * actionType. The string fields and the action type each go through an adapter obtained from the
 * supplied Moshi instance. fromJson collects each field into a nullable local and builds the
 * entity only after the object closes, so the order of keys in the JSON does not matter.
 */
package com.miroro.voice.cache.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.miroro.voice.model.BotPillsActionType

/**
 * Json adapter for [BotPillsEntity].
 */
internal class BotPillsEntityJsonAdapter(moshi: Moshi) : JsonAdapter<BotPillsEntity>() {

    /**
     * The indexes 0, 1 and 2 of these names must match the branches in fromJson; reordering them
     * changes which field a key fills.
     */
    private val options = JsonReader.Options.of("displayText", "value", "actionType")
    private val stringAdapter = moshi.adapter<String>(
        String::class.java,
        emptySet(),
        "displayText"
    )
    private val botPillsActionTypeAdapter = moshi.adapter<BotPillsActionType>(
        BotPillsActionType::class.java,
        emptySet(),
        "actionType"
    )

    @Suppress("UnsafeCallOnNullableType", "ComplexMethod")
    override fun fromJson(reader: JsonReader): BotPillsEntity {
        var displayText: String? = null
        var value: String? = null
        var actionType: BotPillsActionType? = null

        reader.beginObject()

        while (reader.hasNext()) {
            // selectName returns -1 for any key not in options.
            when (reader.selectName(options)) {
                // An explicit JSON null throws at once rather than leaving the field unset.
                0 -> displayText = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("displayText", "displayText", reader)
                1 -> value = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("value__", "value", reader)
                2 -> actionType = botPillsActionTypeAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("actionType", "actionType", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipValue consumes the whole value, including nested objects or arrays, so
                    // the loop resumes at the next key.
                    reader.skipValue()
                }
            }
        }

        reader.endObject()

        // If any of the three keys is absent, a missing-property error is thrown; if a key appears
        // twice, the later value wins.
        return BotPillsEntity(
            displayText = displayText ?: throw Util.missingProperty("displayText", "displayText", reader),
            value = value ?: throw Util.missingProperty("value__", "value", reader),
            actionType = actionType ?: throw Util.missingProperty("actionType", "actionType", reader)
        )
    }

    @Suppress("UnsafeCallOnNullableType")
    override fun toJson(writer: JsonWriter, value: BotPillsEntity?) {
        // A null entity is rejected; to write JSON null, callers must wrap the adapter with
        // nullSafe.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys are written in a fixed order under the same names that options reads, so the output
        // parses back through fromJson.
        writer.beginObject()
        writer.name("displayText")
        stringAdapter.toJson(writer, value.displayText)
        writer.name("value")
        stringAdapter.toJson(writer, value.value)
        writer.name("actionType")
        botPillsActionTypeAdapter.toJson(writer, value.actionType)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(BotPillsEntity)"
}
