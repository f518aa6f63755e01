/*
 * Top-level assistant reply holding a message type, three text parts and the nested raw responses,
 * all optional.
 */
package com.miroro.voice.model.sparkyassistant

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SparkyAssistRespMsg(
    val messageType: String?,
    val shortText: String?,
    val preamble: String?,
    val followup: String?,
    val rawResponse: List<SparkyAssistRawResponse>?,
)
