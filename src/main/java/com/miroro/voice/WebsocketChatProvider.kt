/*
 * Runs a chat session over a websocket. startFetchingMessages reads the conversation id and URL
 * from the session manager, opens the connection and then launches two coroutines in
 * viewModelScope: one collects connection states, the other collects server responses. The states
 * add or remove a network observer, and that observer restarts the connection when the network
 * comes back. Responses are routed by type to the ChatResultCallback stored through
 * setChatMessageResultCallback. viewModelScope must be assigned before any method that launches on
 * it, because reading an unset lateinit property throws.
 */
package com.miroro.voice

import android.content.Context

import androidx.lifecycle.Observer

import com.miroro.voice.chatsession.ChatSessionManager
import com.miroro.voice.model.ConverseWebsocketErrorMessageResponse
import com.miroro.voice.model.ConverseWebsocketGenericResponse
import com.miroro.voice.model.ConverseWebsocketReceiveMessageResponse
import com.miroro.voice.model.ConverseWebsocketSendMessageAckResponse
import com.miroro.voice.network.ConverseNetworkConnectivityManager
import com.miroro.voice.network.NetworkStatus
import com.miroro.voice.service.EventData
import com.miroro.voice.usecase.ChatUseCase
import com.miroro.voice.utils.ConverseWebsocketMessageType
import com.miroro.voice.utils.LogUtils
import com.miroro.voice.utils.WebsocketCCM
import com.miroro.voice.utils.WebsocketConnectionState
import com.miroro.voice.view.chat.ChatConfiguration

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

internal class WebsocketChatProvider(
    private val context: Context,
    private val chatUseCase: ChatUseCase,
    private val chatSessionManager: ChatSessionManager?,
): ChatProvider {

    /**
     * Starts at -1 and changes only through updateLastMessageId.
     */
    override var lastMsgId: Long = -1L

    /**
     * Set by the owner; every launch in this class runs in this scope.
     */
    lateinit var viewModelScope: CoroutineScope

    private var chatResultCallback: ChatResultCallback? = null

    /**
     * Reacts only to AVAILABLE. It closes the current socket before calling startFetchingMessages,
     * so the restart opens a fresh connection and starts new collectors.
     */
    private val networkConnectivityObserver = Observer<NetworkStatus> {
        if (it == NetworkStatus.AVAILABLE) {
            LogUtils.d("ConverseWebsocketStatus", "RECONNECTING WEBSOCKET")
            viewModelScope.launch {
                chatUseCase.closeWebSocketConnection()
                startFetchingMessages(Dispatchers.IO)
            }
        }
    }

    override suspend fun startFetchingMessages(dispatcher: CoroutineDispatcher) {
        // Returns quietly instead of throwing when the scope has not been set yet.
        if (!this@WebsocketChatProvider::viewModelScope.isInitialized) return

        // A null session manager yields empty strings here, and the check below then stops the
        // start.
        val currentConvId = chatSessionManager?.getCurrentConversationId() ?: ""
        val websocketUrl = chatSessionManager?.getCurrentWebsocketConnectionUrl() ?: ""

        if (currentConvId.isEmpty() || websocketUrl.isEmpty()) return
        startWebsocketConnection(context, websocketUrl)

        // Each collect suspends until its flow ends, so the state collector and the message
        // collector need separate coroutines. Run in sequence, the second would never start.
        viewModelScope.launch(dispatcher) {
            observeWebsocketConnectionState()
        }

        viewModelScope.launch(dispatcher) {
            listenForMessagesOverWebsocket(currentConvId)
        }
    }

    override fun updateLastMessageId(lastMessageId: Long) {
        lastMsgId = lastMessageId
    }

    override suspend fun sendMessage(
        message: String,
        convId: String,
        localMessageId: Long,
        clientMessageId: String,
        eventData: EventData?,
        chatConfiguration: ChatConfiguration?,
        isChatCacheEnabled: Boolean
    ) {
        chatUseCase.sendMessageOverWebSocket(
            message,
            convId,
            localMessageId,
            clientMessageId,
            eventData,
            chatConfiguration
        )

        // Schedule marking the sent message as failed
        markMessageAsFailedIfNeeded(convId, localMessageId)
    }

    /**
     * Fire-and-forget: it launches the disconnect on the given dispatcher and does not wait for
     * it.
     */
    override fun conversationEnded(dispatcher: CoroutineDispatcher) {
        viewModelScope.launch(dispatcher) {
            sendEvent(false)
        }
    }

    /**
     * Only a disconnect does anything here; isConnect = true is a no-op.
     */
    override suspend fun sendEvent(isConnect: Boolean) {
        if (!isConnect) {
            // Close the websocket connection on disconnect
            chatUseCase.closeWebSocketConnection()
        }
    }

    /**
     * This does not check for an acknowledgement. After 10,000 ms it calls markMessageAsFailed for
     * this localMessageId whatever has arrived in the meantime.
     */
    fun markMessageAsFailedIfNeeded(
        convId: String,
        localMessageId: Long,
        dispatcher: CoroutineDispatcher = Dispatchers.IO
    ) {
        viewModelScope.launch(dispatcher) {
            // Wait before marking the message as failed
            delay(10000L)
            chatUseCase.markMessageAsFailed(convId, localMessageId)
        }
    }

    suspend fun observeWebsocketConnectionState() {
        // If the use case returns no flow, nothing is collected and the function returns at once.
        // Null states are skipped.
        chatUseCase.getWebsocketConnectionStatus()?.collect {
            it?.let { state -> handleWebsocketConnectionState(state) }
        }
    }

    suspend fun startWebsocketConnection(context: Context, url: String) {
        chatUseCase.startWebSocketConnection(url, WebsocketCCM(context))
    }

    suspend fun listenForMessagesOverWebsocket(convId: String) {
        chatUseCase.getMessagesOnWebsocket()?.collect {
            it?.let { response -> handleWebsocketResponse(response, convId) }
        }
    }

    /**
     * Observer add and remove run on the given dispatcher, Main by default.
     */
    suspend fun handleWebsocketConnectionState(
        state: WebsocketConnectionState,
        dispatcher: CoroutineDispatcher = Dispatchers.Main
    ) {
        LogUtils.d(
            "ConverseWebsocket", "Current Websocket connection state is: $state"
        )
        when (state) {
            // Registers while connecting, so a network change during or after the connection
            // attempt can trigger a reconnect.
            WebsocketConnectionState.CONNECTION_IN_PROGRESS -> {
                withContext(dispatcher) {
                    ConverseNetworkConnectivityManager.addObserver(networkConnectivityObserver)
                }
            }

            // Unregisters on disconnect, so network changes after that do not reopen the socket.
            WebsocketConnectionState.DISCONNECTED -> {
                withContext(dispatcher) {
                    ConverseNetworkConnectivityManager.removeObserver(networkConnectivityObserver)
                }
            }
            else -> { }
        }
    }

    suspend fun handleWebsocketResponse(
        response: ConverseWebsocketGenericResponse,
        convId: String
    ) {
        when (response) {
            is ConverseWebsocketReceiveMessageResponse -> {
                // A GET_MESSAGES response first signals the session start and then still delivers
                // its payload, if there is one, as received messages.
                if (response.type == ConverseWebsocketMessageType.GET_MESSAGES.name) {
                    chatResultCallback?.onChatSessionStarted()
                }
                response.payload?.let {
                    chatResultCallback?.onReceiveMessageSuccess(convId, it)
                }
            }

            is ConverseWebsocketErrorMessageResponse -> {
                // Server errors are only logged and never reach the callback.
                LogUtils.d(
                    "ConverseWebsocket",
                    "Error received here: ${response.payload?.message}"
                )
            }

            is ConverseWebsocketSendMessageAckResponse -> {
                response.payload?.let {
                    // This return leaves handleWebsocketResponse entirely, so an acknowledgement
                    // without a messageId is dropped silently.
                    val messageId = it.messageId?.toLong() ?: return
                    chatResultCallback?.onSendMessageSuccess(
                        messageId,
                        convId,
                        it.clientMessageId,
                        it.createdAt
                    )
                }
            }
        }
    }

    /**
     * Passing null detaches the listener. Every callback call uses ?., so responses are then
     * ignored.
     */
    override fun setChatMessageResultCallback(chatResultCallback: ChatResultCallback?) {
        this.chatResultCallback = chatResultCallback
    }
}
