/*
 * Declares the chat websocket and implements it as a holder of at most one ConverseWebsocket.
 * createWebsocketConnection must run before anything reaches the server. Until then, sendMessage
 * does nothing, and the state and message getters return placeholder flows that hold null and
 * never emit. The getters return the flows of the socket held at call time, so a collector
 * obtained before a reconnect keeps listening to the old socket.
 */
package com.miroro.voice.datasource.remote

import com.miroro.voice.Converse
import com.miroro.voice.model.ConverseWebsocketConfig
import com.miroro.voice.model.ConverseWebsocketGenericResponse
import com.miroro.voice.model.WebsocketSendMessageRequest
import com.miroro.voice.model.WebsocketSendMessageRequestJsonAdapter
import com.miroro.voice.service.EventData
import com.miroro.voice.utils.ChatWebsocketRequestGenerator
import com.miroro.voice.utils.ConverseWebsocket
import com.miroro.voice.utils.WebsocketConnectionState
import com.miroro.voice.view.chat.ChatConfiguration
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import java.util.UUID
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * The chat websocket: opening and closing it, its state, the messages it brings and sending.
 */
internal interface ChatWebsocketRemoteDataSource {
    fun createWebsocketConnection(websocketConfig: ConverseWebsocketConfig)
    fun closeWebsocketConnection()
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

/**
 * Runs one [ConverseWebsocket] at a time with the host app's configuration. Before a connection
 * is made the state is null and no message comes.
 */
internal class ChatWebsocketRemoteDataSourceImpl : ChatWebsocketRemoteDataSource {
    private var converseWebsocket: ConverseWebsocket? = null
    /**
     * Placeholder state for the time before the first connection; its value stays null.
     */
    private val noConnectionStatus = MutableStateFlow<WebsocketConnectionState?>(null)
    /**
     * Nothing is ever emitted here; it exists only so collectors have a flow before any socket
     * exists.
     */
    private val noMessages = MutableSharedFlow<ConverseWebsocketGenericResponse?>()
    private val requestAdapter by lazy {
        val moshi = Moshi.Builder().add(KotlinJsonAdapterFactory()).build()
        moshi.newBuilder().add(WebsocketSendMessageRequest::class.java, WebsocketSendMessageRequestJsonAdapter(moshi)).build()
            .adapter(WebsocketSendMessageRequest::class.java)
    }

    override fun createWebsocketConnection(websocketConfig: ConverseWebsocketConfig) {
        // Without the global Converse configuration, no socket is made and any previous one stays
        // open.
        val config = Converse.config ?: return
        // The old socket is closed before the new one replaces it, so this holder never leaves two
        // of its connections open.
        converseWebsocket?.closeWebsocketConnection()
        converseWebsocket = ConverseWebsocket(websocketConfig, config).also { it.startWebsocketConnection() }
    }

    override fun closeWebsocketConnection() {
        // The closed socket is still held, so the getters keep returning its flows until the next
        // connection replaces it.
        converseWebsocket?.closeWebsocketConnection()
    }

    override fun getWebsocketConnectionStatus(): StateFlow<WebsocketConnectionState?> =
        converseWebsocket?.connectionStatus ?: noConnectionStatus

    override fun getMessagesOnWebsocket(): SharedFlow<ConverseWebsocketGenericResponse?> =
        converseWebsocket?.webSocketMessageFlow ?: noMessages

    override fun sendMessage(
        message: String,
        convId: String,
        localMessageId: Long,
        clientMessageId: String?,
        eventData: EventData?,
        chatConfiguration: ChatConfiguration?
    ) {
        // A missing client message id is replaced with a fresh random UUID, so every request
        // carries one.
        val request = ChatWebsocketRequestGenerator().createSendMessageRequest(
            message, convId, localMessageId, clientMessageId ?: UUID.randomUUID().toString(), eventData, chatConfiguration
        )
        // With no socket held, the request is still built but is dropped without error.
        converseWebsocket?.sendMessage(requestAdapter.toJson(request))
    }
}
