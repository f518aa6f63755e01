/*
 * Holds one raw assistant response, which is a title, a query and an optional product list.
 */
package com.miroro.voice.model.sparkyassistant

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SparkyAssistRawResponse(
    val title: String?,
    val query: String?,
    val products: List<SparkyAssistItem>?,
)
