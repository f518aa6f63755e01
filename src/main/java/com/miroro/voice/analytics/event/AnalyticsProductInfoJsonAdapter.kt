/*
 * Reads and writes AnalyticsProductInfo as a JSON object with a single productItem key, handing
 * the nested value to the ProductItem adapter that Moshi supplies. Other keys are skipped. The
 * object is built only after the closing brace, so an absent productItem fails the whole read.
 */
package com.miroro.voice.analytics.event

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.miroro.voice.model.sparkyassistant.ProductItem

internal class AnalyticsProductInfoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<AnalyticsProductInfo>() {
    private val options: JsonReader.Options = JsonReader.Options.of("productItem")

    private val productItemAdapter: JsonAdapter<ProductItem> = moshi.adapter(ProductItem::class.java,
        emptySet(), "productItem")

    override fun fromJson(reader: JsonReader): AnalyticsProductInfo {
        var productItem: ProductItem? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A repeated productItem key replaces the earlier value, and an explicit JSON null
                // is rejected rather than treated as absent.
                0 -> productItem = productItemAdapter.fromJson(reader) ?: throw Util.unexpectedNull("productItem",
                    "productItem", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return AnalyticsProductInfo(
            productItem = productItem ?: throw Util.missingProperty("productItem", "productItem",
                        reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: AnalyticsProductInfo?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("productItem")
        productItemAdapter.toJson(writer, value.productItem)
        writer.endObject()
    }

    /**
     * 42 equals 21 prefix characters plus the 20-character class name plus the closing
     * parenthesis.
     */
    override fun toString(): String = buildString(42) {
        append("GeneratedJsonAdapter(")
        append("AnalyticsProductInfo")
        append(')')
    }
}
