/*
 * A websocket error message with a nullable type and a nullable error payload; a Moshi adapter is
 * requested for it.
 */
package com.miroro.voice.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal data class ConverseWebsocketErrorMessageResponse(
    val type: String?,
    val payload: ConverseWebsocketErrorPayload?,
) : ConverseWebsocketGenericResponse
