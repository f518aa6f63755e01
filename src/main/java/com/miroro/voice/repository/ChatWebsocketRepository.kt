/*
 * Exposes the websocket data source to the use cases under a repository name and delegates each
 * call unchanged. Because the interface extends ChatWebsocketRemoteDataSource itself, any member
 * added there must also be forwarded here, or the class stops compiling.
 */
package com.miroro.voice.repository

import com.miroro.voice.datasource.remote.ChatWebsocketRemoteDataSource
import com.miroro.voice.model.ConverseWebsocketConfig
import com.miroro.voice.service.EventData
import com.miroro.voice.view.chat.ChatConfiguration

/**
 * The chat websocket as the use cases see it.
 */
internal interface ChatWebsocketRepository : ChatWebsocketRemoteDataSource

/**
 * Opening, closing, status and incoming messages all belong to the wrapped source; this class
 * keeps no connection state of its own.
 */
internal class ChatWebsocketRepositoryImpl(
    private val chatWebsocketRemoteDataSource: ChatWebsocketRemoteDataSource
) : ChatWebsocketRepository {
    override fun createWebsocketConnection(websocketConfig: ConverseWebsocketConfig) =
        chatWebsocketRemoteDataSource.createWebsocketConnection(websocketConfig)

    override fun closeWebsocketConnection() = chatWebsocketRemoteDataSource.closeWebsocketConnection()

    override fun getWebsocketConnectionStatus() = chatWebsocketRemoteDataSource.getWebsocketConnectionStatus()

    override fun getMessagesOnWebsocket() = chatWebsocketRemoteDataSource.getMessagesOnWebsocket()

    override fun sendMessage(
        message: String,
        convId: String,
        localMessageId: Long,
        clientMessageId: String?,
        eventData: EventData?,
        chatConfiguration: ChatConfiguration?
    ) = chatWebsocketRemoteDataSource.sendMessage(message, convId, localMessageId, clientMessageId, eventData, chatConfiguration)
}
