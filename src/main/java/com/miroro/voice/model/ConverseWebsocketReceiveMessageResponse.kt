/*
 * A websocket response that carries a type, a correlation id and a GetMessagesResponse payload,
 * each of them nullable, with a Moshi adapter requested.
 */
package com.miroro.voice.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal data class ConverseWebsocketReceiveMessageResponse(
    val type: String?,
    val correlationId: String?,
    val payload: GetMessagesResponse?,
) : ConverseWebsocketGenericResponse
