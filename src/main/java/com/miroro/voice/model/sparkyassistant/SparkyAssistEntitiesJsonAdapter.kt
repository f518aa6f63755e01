/*
 * Converts SparkyAssistEntities to and from a JSON object with three keys, passing each value to
 * one shared list-of-strings adapter. Reading accepts the keys in any order and skips unknown
 * ones, while writing emits the three keys in a fixed order.
 */
package com.miroro.voice.model.sparkyassistant

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class SparkyAssistEntitiesJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SparkyAssistEntities>() {
    /**
     * The index order here must match the when branches in fromJson: 0 is product, 1 is response
     * and 2 is fallback_category.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("product", "response",
        "fallback_category")

    private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
        "product")

    override fun fromJson(reader: JsonReader): SparkyAssistEntities {
        // Each field stays null if its key is missing from the input.
        var product: List<String>? = null
        var response: List<String>? = null
        var fallbackCategory: List<String>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the key's index in options, or -1 for a name not listed there.
            when (reader.selectName(options)) {
                0 -> product = nullableListOfStringAdapter.fromJson(reader)
                1 -> response = nullableListOfStringAdapter.fromJson(reader)
                2 -> fallbackCategory = nullableListOfStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown keys are consumed together with their whole value, so the next loop
                    // pass starts at a name again.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return SparkyAssistEntities(
            product = product,
            response = response,
            fallbackCategory = fallbackCategory
        )
    }

    override fun toJson(writer: JsonWriter, value: SparkyAssistEntities?) {
        // A null value throws here, so callers must wrap this adapter with nullSafe to write
        // nulls.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("product")
        nullableListOfStringAdapter.toJson(writer, value.product)
        writer.name("response")
        nullableListOfStringAdapter.toJson(writer, value.response)
        writer.name("fallback_category")
        nullableListOfStringAdapter.toJson(writer, value.fallbackCategory)
        writer.endObject()
    }

    override fun toString(): String = buildString(42) {
        append("GeneratedJsonAdapter(").append("SparkyAssistEntities").append(')')
    }
}
