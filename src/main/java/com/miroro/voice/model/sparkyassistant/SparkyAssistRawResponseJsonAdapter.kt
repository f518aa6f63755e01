/*
 * Reads and writes the title, query and product list of one assistant response as JSON. Each entry
 * in products goes through whatever adapter Moshi supplies for SparkyAssistItem. Keys are matched
 * by index against options, unknown keys are skipped, and missing ones leave their property null.
 */
package com.miroro.voice.model.sparkyassistant

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class SparkyAssistRawResponseJsonAdapter(moshi: Moshi) : JsonAdapter<SparkyAssistRawResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("title", "query", "products")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "title")

    /**
     * Types.newParameterizedType builds List<SparkyAssistItem>, so Moshi returns a list adapter
     * whose elements pass through the item adapter. A JSON null gives a null list rather than an
     * empty one.
     */
    private val nullableListOfSparkyAssistItemAdapter: JsonAdapter<List<SparkyAssistItem>?> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, SparkyAssistItem::class.java),
            emptySet(),
            "products"
        )

    override fun fromJson(reader: JsonReader): SparkyAssistRawResponse {
        var title: String? = null
        var query: String? = null
        var products: List<SparkyAssistItem>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> title = nullableStringAdapter.fromJson(reader)
                1 -> query = nullableStringAdapter.fromJson(reader)
                2 -> products = nullableListOfSparkyAssistItemAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        return SparkyAssistRawResponse(
            title = title,
            query = query,
            products = products
        )
    }

    override fun toJson(writer: JsonWriter, value: SparkyAssistRawResponse?) {
        if (value == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }

        // Keys are written in a fixed order, and null values follow the writer's serializeNulls
        // setting.
        writer.beginObject()
        writer.name("title")
        nullableStringAdapter.toJson(writer, value.title)
        writer.name("query")
        nullableStringAdapter.toJson(writer, value.query)
        writer.name("products")
        nullableListOfSparkyAssistItemAdapter.toJson(writer, value.products)
        writer.endObject()
    }

    /**
     * 45 is 20 for GeneratedJsonAdapter, 2 for the parentheses and 23 for SparkyAssistRawResponse.
     */
    override fun toString(): String = buildString(45) {
        append("GeneratedJsonAdapter").append('(').append("SparkyAssistRawResponse").append(')')
    }
}
