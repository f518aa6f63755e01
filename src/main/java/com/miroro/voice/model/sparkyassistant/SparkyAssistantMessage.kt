/*
 * Message model whose type defaults to "TEXT" when it is omitted.
 */
package com.miroro.voice.model.sparkyassistant

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SparkyAssistantMessage(
    val type: String = "TEXT",
    val query: String?,
)
