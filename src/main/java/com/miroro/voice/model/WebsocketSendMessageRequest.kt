/*
 * Websocket message envelope, read and written by a Moshi-generated adapter, carrying type,
 * correlation id and payload.
 */
package com.miroro.voice.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class WebsocketSendMessageRequest(
    val type: String,
    val correlationId: String,
    val payload: WebsocketSendMessagePayload
)
