/*
 * Builds the request objects sent over the chat websocket: acknowledgements of a received range of
 * messages, requests for the next page of messages, and outgoing user messages. Each request
 * carries a type string, a correlation id and a payload. The pagination and send-message builders
 * create a fresh random UUID on every call, while the acknowledgement reuses the correlation id
 * the caller passes. The class keeps no state between calls.
 */
package com.miroro.voice.utils

import com.miroro.voice.model.WebsocketGetMessageAckPayload
import com.miroro.voice.model.WebsocketGetMessageAckRequest
import com.miroro.voice.model.WebsocketPaginationPayload
import com.miroro.voice.model.WebsocketPaginationRequest
import com.miroro.voice.model.WebsocketSendMessagePayload
import com.miroro.voice.model.WebsocketSendMessageRequest
import com.miroro.voice.service.EventData
import com.miroro.voice.service.Message
import com.miroro.voice.view.chat.ChatConfiguration
import java.util.UUID

class ChatWebsocketRequestGenerator {

    fun createAckRequest(
        startingMessageId: Long,
        endingMessageId: Long,
        messageType: String?,
        correlationId: String
    ): WebsocketGetMessageAckRequest {
        // The ack type is derived from the incoming message type by
        // ConverseWebsocketMessageType.getAckType. When that yields null, the request is sent with
        // an empty type string.
        return WebsocketGetMessageAckRequest(
            ConverseWebsocketMessageType.getAckType(messageType).orEmpty(),
            correlationId,
            WebsocketGetMessageAckPayload(
                startingMessageId = startingMessageId,
                lastMessageId = endingMessageId
            )
        )
    }

    fun createPaginationRequest(
        lastMessageId: Long,
        limit: Int
    ): WebsocketPaginationRequest {
        // Typed as GET_MESSAGES_CONTINUED. lastMessageId and limit go into the payload unchanged.
        return WebsocketPaginationRequest(
            ConverseWebsocketMessageType.GET_MESSAGES_CONTINUED.name,
            UUID.randomUUID().toString(),
            WebsocketPaginationPayload(
                lastMessageId = lastMessageId,
                limit = limit
            )
        )
    }

    fun createSendMessageRequest(
        message: String,
        convId: String,
        localMessageId: Long,
        clientMessageId: String,
        eventData: EventData?,
        chatConfiguration: ChatConfiguration?
    ): WebsocketSendMessageRequest {
        // Chat-level metadata comes from the configuration and is null when the configuration is
        // null. Library metadata is built for convId, and VoiceUtils.getMetaData merges the two
        // into the payload.
        val chatMetaData: Map<String, Any>? = chatConfiguration?.metaData
        val libMetaData = VoiceUtils.getChatMetaData(
            convId
        )
        // The content type is IMAGE when VoiceUtils recognises the message as an image and TEXT
        // otherwise. The query text itself is passed through VoiceUtils.encodeMessage before
        // sending.
        val contentType =
            if (VoiceUtils.isMessageOfTypeImage(message)) Constants.MESSAGE_TYPE_IMAGE else Constants.MESSAGE_TYPE_TEXT
        // clientMessageId is written onto the request attributes only when getRequestAttributes
        // returns an object. When it returns null, the payload's requestAttributes stays null and
        // the client id is not sent.
        return WebsocketSendMessageRequest(
            "USER_MESSAGE",
            UUID.randomUUID().toString(),
            WebsocketSendMessagePayload(
                surface = Constants.CONVERSE_REQUEST_SURFACE_CAPABILITY,
                message = Message(
                    type = contentType,
                    query = VoiceUtils.encodeMessage(message)
                ),
                metaData = VoiceUtils.getMetaData(
                    chatMetaData,
                    libMetaData
                ),
                requestAttributes = VoiceUtils.getRequestAttributes(
                    chatConfiguration,
                    localMessageId,
                    eventData
                )?.apply { this.clientMessageId = clientMessageId }
            )
        )
    }
}
