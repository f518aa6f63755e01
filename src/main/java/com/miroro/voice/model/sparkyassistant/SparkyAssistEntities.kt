/*
 * Models three optional string lists read from JSON, with the key fallback_category mapped to
 * fallbackCategory.
 */
package com.miroro.voice.model.sparkyassistant

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SparkyAssistEntities(
  val product: List<String>?,
  val response: List<String>?,
  @Json(name = "fallback_category") val fallbackCategory: List<String>?
)
