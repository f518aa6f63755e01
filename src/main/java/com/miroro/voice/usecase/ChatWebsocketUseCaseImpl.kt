/*
 * Implements the websocket use case by handing every call to ChatWebsocketRepository. Only opening
 * does extra work: it builds a config from url and websocketCCM with getConverseWebsocketConfig
 * before creating the connection. Closing, the state and message flows, and sending are forwarded
 * unchanged, so the repository owns the connection and its flows.
 */
package com.miroro.voice.usecase

import com.miroro.voice.repository.ChatWebsocketRepository
import com.miroro.voice.service.EventData
import com.miroro.voice.utils.getConverseWebsocketConfig
import com.miroro.voice.utils.WebsocketCCM
import com.miroro.voice.view.chat.ChatConfiguration

internal class ChatWebsocketUseCaseImpl(
    private val chatWebsocketRepository: ChatWebsocketRepository
) : ChatWebsocketUseCase {
    /**
     * The repository receives only the built config, so any change to how url and websocketCCM are
     * combined belongs in getConverseWebsocketConfig.
     */
    override fun openWebSocketConnection(url: String, websocketCCM: WebsocketCCM) {
        chatWebsocketRepository.createWebsocketConnection(
            getConverseWebsocketConfig(url, websocketCCM)
        )
    }

    override fun closeWebSocketConnection() = chatWebsocketRepository.closeWebsocketConnection()

    override fun getWebsocketConnectionStatus() =
        chatWebsocketRepository.getWebsocketConnectionStatus()

    override fun getMessagesOnWebsocket() = chatWebsocketRepository.getMessagesOnWebsocket()

    /**
     * All six arguments go to the repository in the same order, including the nullable
     * clientMessageId, eventData and chatConfiguration.
     */
    override fun sendMessage(
        message: String,
        convId: String,
        localMessageId: Long,
        clientMessageId: String?,
        eventData: EventData?,
        chatConfiguration: ChatConfiguration?
    ) = chatWebsocketRepository.sendMessage(
        message, convId, localMessageId, clientMessageId, eventData, chatConfiguration
    )
}
