/*
 * Moshi-parsed item review summary; review count and average rating are each nullable.
 */
package com.miroro.voice.model.sparkyassistant

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ItemRating(
    val numberOfReviews: Int?,
    val averageRating: Double?,
)
