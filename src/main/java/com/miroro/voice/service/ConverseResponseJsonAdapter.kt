/*
 * Converts ConverseResponse to and from JSON through Moshi. The options table gives each known key
 * an index from 0 to 8. fromJson reads the object key by key, sends each value to a delegate
 * adapter for its type, and builds the response once the object closes. toJson hands all nine
 * values, null or not, to the same delegates in a fixed key order. The delegates are resolved once
 * from the Moshi instance when the adapter is built, and every call reuses them.
 */
package com.miroro.voice.service

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

internal class ConverseResponseJsonAdapter(moshi: Moshi) : JsonAdapter<ConverseResponse>() {
    /**
     * Each name's position in this list is the selectName result that the fromJson when-branches
     * match on, so reordering the names here means changing those branches too.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("intentName", "responseType",
        "listType", "shortText", "longText", "entities", "rawResponse", "metadataAction",
        "followupAction")

    /**
     * This one delegate serves all five text fields, intentName through longText.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "intentName")

    /**
     * This delegate serves both entities and rawResponse; with Moshi's default mapping, nested
     * objects become maps, arrays become lists and numbers become Double.
     */
    private val nullableMapOfStringNullableAnyAdapter: JsonAdapter<Map<String, Any?>?> =
        moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java,
            Any::class.java), emptySet(), "entities")

    private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
            "metadataAction")

    /**
     * Each element is read and written through whatever FollowupAction adapter the same Moshi
     * instance supplies.
     */
    private val nullableListOfFollowupActionAdapter: JsonAdapter<List<FollowupAction>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, FollowupAction::class.java),
            emptySet(), "followupAction")

    override fun toString(): String = "GeneratedJsonAdapter(ConverseResponse)"

    /**
     * Every field starts null and stays null if its key never appears, so a missing key and an
     * explicit JSON null give the same result. If a key appears twice, the last value wins.
     */
    override fun fromJson(reader: JsonReader): ConverseResponse {
        var intentName: String? = null
        var responseType: String? = null
        var listType: String? = null
        var shortText: String? = null
        var longText: String? = null
        var entities: Map<String, Any?>? = null
        var rawResponse: Map<String, Any?>? = null
        var metadataAction: List<String>? = null
        var followupAction: List<FollowupAction>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // A result of -1 means the name is not in options; for example, an extra "confidence":
            // 0.9 has both its name and its value consumed and then ignored.
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> intentName = nullableStringAdapter.fromJson(reader)
                1 -> responseType = nullableStringAdapter.fromJson(reader)
                2 -> listType = nullableStringAdapter.fromJson(reader)
                3 -> shortText = nullableStringAdapter.fromJson(reader)
                4 -> longText = nullableStringAdapter.fromJson(reader)
                5 -> entities = nullableMapOfStringNullableAnyAdapter.fromJson(reader)
                6 -> rawResponse = nullableMapOfStringNullableAnyAdapter.fromJson(reader)
                7 -> metadataAction = nullableListOfStringAdapter.fromJson(reader)
                8 -> followupAction = nullableListOfFollowupActionAdapter.fromJson(reader)
            }
        }
        // endObject follows the loop so that the reader sits past this object when the caller
        // continues.
        reader.endObject()
        return ConverseResponse(
            intentName = intentName,
            responseType = responseType,
            listType = listType,
            shortText = shortText,
            longText = longText,
            entities = entities,
            rawResponse = rawResponse,
            metadataAction = metadataAction,
            followupAction = followupAction,
        )
    }

    /**
     * Writes keys in the same order as options; a null value is refused, so nullable use needs the
     * nullSafe wrapper.
     */
    override fun toJson(writer: JsonWriter, value_: ConverseResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("intentName")
        nullableStringAdapter.toJson(writer, value_.intentName)
        writer.name("responseType")
        nullableStringAdapter.toJson(writer, value_.responseType)
        writer.name("listType")
        nullableStringAdapter.toJson(writer, value_.listType)
        writer.name("shortText")
        nullableStringAdapter.toJson(writer, value_.shortText)
        writer.name("longText")
        nullableStringAdapter.toJson(writer, value_.longText)
        writer.name("entities")
        nullableMapOfStringNullableAnyAdapter.toJson(writer, value_.entities)
        writer.name("rawResponse")
        nullableMapOfStringNullableAnyAdapter.toJson(writer, value_.rawResponse)
        writer.name("metadataAction")
        nullableListOfStringAdapter.toJson(writer, value_.metadataAction)
        writer.name("followupAction")
        nullableListOfFollowupActionAdapter.toJson(writer, value_.followupAction)
        writer.endObject()
    }
}
