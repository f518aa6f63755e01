/*
 * Converts a product item between JSON and SparkyAssistItem with Moshi's streaming reader and
 * writer. The constructor gets one delegate adapter per field type from the given Moshi instance.
 * fromJson matches keys by index, collects the values into locals and builds the item once the
 * object closes. toJson writes the same nine keys back in a fixed order. Every field is nullable,
 * so no key is required.
 */
package com.miroro.voice.model.sparkyassistant

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class SparkyAssistItemJsonAdapter(moshi: Moshi) : JsonAdapter<SparkyAssistItem>() {
    /**
     * This order fixes the indexes that fromJson switches on, from name at 0 to query at 8, so any
     * key added or reordered here needs the matching when branch changed too.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "name", "id", "usItemId", "offerId", "image", "priceInfo", "rating", "isLastItem", "query"
    )

    /**
     * One String adapter serves all five string fields.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "name")

    private val nullableItemPriceInfoAdapter: JsonAdapter<ItemPriceInfo?> =
        moshi.adapter(ItemPriceInfo::class.java, emptySet(), "priceInfo")

    private val nullableItemRatingAdapter: JsonAdapter<ItemRating?> =
        moshi.adapter(ItemRating::class.java, emptySet(), "rating")

    /**
     * javaObjectType asks for the boxed Boolean, so a JSON null can be held where a primitive
     * could not.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "isLastItem")

    override fun fromJson(reader: JsonReader): SparkyAssistItem {
        var name: String? = null
        var id: String? = null
        var usItemId: String? = null
        var offerId: String? = null
        var image: String? = null
        var priceInfo: ItemPriceInfo? = null
        var rating: ItemRating? = null
        var isLastItem: Boolean? = null
        var query: String? = null

        reader.beginObject()
        // A key that appears twice is assigned twice, so its last value wins, and a key that never
        // appears leaves its local null.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> name = nullableStringAdapter.fromJson(reader)
                1 -> id = nullableStringAdapter.fromJson(reader)
                2 -> usItemId = nullableStringAdapter.fromJson(reader)
                3 -> offerId = nullableStringAdapter.fromJson(reader)
                4 -> image = nullableStringAdapter.fromJson(reader)
                5 -> priceInfo = nullableItemPriceInfoAdapter.fromJson(reader)
                6 -> rating = nullableItemRatingAdapter.fromJson(reader)
                7 -> isLastItem = nullableBooleanAdapter.fromJson(reader)
                8 -> query = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        return SparkyAssistItem(
            name = name,
            id = id,
            usItemId = usItemId,
            offerId = offerId,
            image = image,
            priceInfo = priceInfo,
            rating = rating,
            isLastItem = isLastItem,
            query = query
        )
    }

    override fun toJson(writer: JsonWriter, value: SparkyAssistItem?) {
        if (value == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }

        // Every property is written even when null, and the writer's serializeNulls setting
        // decides whether such a pair is emitted.
        writer.beginObject()
        writer.name("name")
        nullableStringAdapter.toJson(writer, value.name)
        writer.name("id")
        nullableStringAdapter.toJson(writer, value.id)
        writer.name("usItemId")
        nullableStringAdapter.toJson(writer, value.usItemId)
        writer.name("offerId")
        nullableStringAdapter.toJson(writer, value.offerId)
        writer.name("image")
        nullableStringAdapter.toJson(writer, value.image)
        writer.name("priceInfo")
        nullableItemPriceInfoAdapter.toJson(writer, value.priceInfo)
        writer.name("rating")
        nullableItemRatingAdapter.toJson(writer, value.rating)
        writer.name("isLastItem")
        nullableBooleanAdapter.toJson(writer, value.isLastItem)
        writer.name("query")
        nullableStringAdapter.toJson(writer, value.query)
        writer.endObject()
    }

    /**
     * 38 is the exact length of GeneratedJsonAdapter(SparkyAssistItem): 20 + 1 + 16 + 1.
     */
    override fun toString(): String = buildString(38) {
        append("GeneratedJsonAdapter").append('(').append("SparkyAssistItem").append(')')
    }
}
