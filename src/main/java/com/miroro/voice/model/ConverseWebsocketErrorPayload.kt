/*
 * The code and message of a websocket error, both nullable; a Moshi adapter is requested for it.
 */
package com.miroro.voice.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal data class ConverseWebsocketErrorPayload(
    val code: String?,
    val message: String?,
)
