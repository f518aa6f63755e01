/*
 * Response model with four nullable properties; @JsonClass asks Moshi to generate its adapter.
 */
package com.miroro.voice.model.sparkyassistant

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SparkyAssistantResponse(
    val intentName: String?,
    val entities: SparkyAssistEntities?,
    val responseType: String?,
    val responseMessage: SparkyAssistRespMsg?,
)
