/*
 * Analytics event data wrapping one ProductItem, with a Moshi-generated adapter.
 */
package com.miroro.voice.analytics.event

import com.squareup.moshi.JsonClass
import com.miroro.voice.model.sparkyassistant.ProductItem

@JsonClass(generateAdapter = true)
internal class AnalyticsProductInfo(
    val productItem: ProductItem
) : AnalyticsEventData()
