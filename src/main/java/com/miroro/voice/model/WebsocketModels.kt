package com.miroro.voice.model

import com.miroro.voice.service.ChatRequestAttributes
import com.miroro.voice.service.Message

/**
 * Any message received on the chat websocket.
 */
interface ConverseWebsocketGenericResponse

/**
 * The server's answer to a sent message: accepted (ACK) or failed.
 */
internal data class ConverseWebsocketSendMessageAckResponse(
    val type: String?,
    val correlationId: String?,
    val payload: ConverseWebsocketSendMessageAckPayload?
) : ConverseWebsocketGenericResponse

/**
 * The server id and time given to a sent message, and the client id it was sent with.
 */
internal data class ConverseWebsocketSendMessageAckPayload(
    val messageId: String?,
    val clientMessageId: String?,
    val createdAt: Long?
)

/**
 * What a sent message carries on the websocket.
 */
data class WebsocketSendMessagePayload(
    val surface: String,
    val message: Message,
    val metaData: Map<String, Any>?,
    val requestAttributes: ChatRequestAttributes?
)

/**
 * Acknowledges the messages received between two ids.
 */
data class WebsocketGetMessageAckRequest(
    val type: String,
    val correlationId: String?,
    val payload: WebsocketGetMessageAckPayload
)

data class WebsocketGetMessageAckPayload(
    val startingMessageId: Long,
    val lastMessageId: Long
)

/**
 * Asks for the next page of older messages.
 */
data class WebsocketPaginationRequest(
    val type: String,
    val correlationId: String,
    val payload: WebsocketPaginationPayload
)

data class WebsocketPaginationPayload(
    val lastMessageId: Long,
    val limit: Int
)
