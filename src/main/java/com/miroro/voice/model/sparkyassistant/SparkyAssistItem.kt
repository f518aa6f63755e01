/*
 * Models one item read from JSON, with every field nullable. isLastItem and query are var, so
 * callers may change them after parsing.
 */
package com.miroro.voice.model.sparkyassistant

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SparkyAssistItem(
  val name: String?,
  val id: String?,
  val usItemId: String?,
  val offerId: String?,
  val image: String?,
  val priceInfo: ItemPriceInfo?,
  val rating: ItemRating?,
  var isLastItem: Boolean?,
  var query: String?
)
