/*
 * Moshi-parsed item pricing, where every price field is held as a nullable string rather than a
 * number.
 */
package com.miroro.voice.model.sparkyassistant

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ItemPriceInfo(
    val linePrice: String?,
    val linePriceDisplay: String?,
    val wasPrice: String?,
    val priceRangeString: String?,
)
