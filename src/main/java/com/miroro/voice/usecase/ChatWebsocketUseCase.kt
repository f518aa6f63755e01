/*
 * Defines the websocket side of chat: opening and closing a connection, watching its state through
 * a StateFlow and incoming frames through a SharedFlow, and sending a message. None of the methods
 * suspend, and sendMessage returns nothing, so its caller gets no per-message result.
 */
package com.miroro.voice.usecase

import com.miroro.voice.model.ConverseWebsocketGenericResponse
import com.miroro.voice.service.EventData
import com.miroro.voice.utils.WebsocketCCM
import com.miroro.voice.utils.WebsocketConnectionState
import com.miroro.voice.view.chat.ChatConfiguration

import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow

internal interface ChatWebsocketUseCase {
    /**
     * ChatUseCaseImpl passes a conversation id as the url argument.
     */
    fun openWebSocketConnection(url: String, websocketCCM: WebsocketCCM)
    fun closeWebSocketConnection()
    fun getWebsocketConnectionStatus(): StateFlow<WebsocketConnectionState?>
    fun getMessagesOnWebsocket(): SharedFlow<ConverseWebsocketGenericResponse?>
    fun sendMessage(
        message: String,
        convId: String,
        localMessageId: Long,
        clientMessageId: String?,
        eventData: EventData?,
        chatConfiguration: ChatConfiguration?
    )
}
