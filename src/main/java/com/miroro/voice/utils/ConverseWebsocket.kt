/*
 * Keeps one OkHttp websocket open for the process and turns its traffic into Kotlin flows, while
 * also answering the server. startWebsocketConnection builds the socket with a ping interval and
 * registers this instance as its listener. Each text frame is parsed and handled on a new IO
 * coroutine: it is emitted on webSocketMessageFlow, then acknowledged, then may trigger a request
 * for the next page. The socket reference lives in the companion object, so every instance shares
 * it, and closing from any instance clears it for all. Failures other than timeouts, unknown hosts
 * and EOF reconnect through ConverseRetry.
 */
package com.miroro.voice.utils

import com.miroro.voice.analytics.AnalyticsUtils
import com.miroro.voice.analytics.event.AnalyticsEventType
import com.miroro.voice.analytics.event.AnalyticsWebsocketPayload
import com.miroro.voice.api.ConverseConfiguration
import com.miroro.voice.model.ConverseWebsocketConfig
import com.miroro.voice.model.ConverseWebsocketErrorMessageResponse
import com.miroro.voice.model.ConverseWebsocketGenericResponse
import com.miroro.voice.model.ConverseWebsocketReceiveMessageResponse
import com.miroro.voice.model.WebsocketGetMessageAckRequest
import com.miroro.voice.model.WebsocketPaginationRequest
import java.io.EOFException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener

/**
 * Class handling connection to the websocket and message reception using Okhttp library.
 */
internal class ConverseWebsocket(
    private val websocketConfig: ConverseWebsocketConfig,
    private val converseConfig: ConverseConfiguration,
    private val websocketConnectionRetry: ConverseRetry = ConverseRetry()
) : WebSocketListener() {
    /**
     * Created on the first received message; makePaginationCallIfRequired reads
     * lastMessageIdForNextPaginationCall only after calling isNextPaginationCallRequired on this
     * same instance.
     */
    private val paginationHandler by lazy { WebsocketPaginationHandler(websocketConfig.messageFetchLimit) }

    // Shared Flow for emitting ConverseWebsocketGenericResponse
    val webSocketMessageFlow: MutableSharedFlow<ConverseWebsocketGenericResponse> = MutableSharedFlow()

    // State Flow for connection status
    val connectionStatus: MutableStateFlow<WebsocketConnectionState> = MutableStateFlow(WebsocketConnectionState.CONNECTION_IN_PROGRESS)

    /**
     * Unparseable messages arrive as null and are dropped with no analytics event. Emitting before
     * the ack and the pagination call means collectors receive each page before the next one is
     * requested.
     */
    private suspend fun processWebsocketResponse(response: ConverseWebsocketGenericResponse?) {
        if (response == null) return
        AnalyticsUtils.sendAnalyticsEvent(AnalyticsEventType.RECEIVED_MESSAGES_ON_WEBSOCKET)
        webSocketMessageFlow.emit(response)
        if (response is ConverseWebsocketReceiveMessageResponse) {
            sendAckForReceivedMessage(response)
            makePaginationCallIfRequired(response)
        } else if (response is ConverseWebsocketErrorMessageResponse) {
            AnalyticsUtils.sendAnalyticsEvent(AnalyticsEventType.RECEIVED_ERROR_MESSAGE_ON_WEBSOCKET)
        }
    }

    /**
     * The close clears the shared reference, so the start that follows builds a new socket rather
     * than reusing the failed one.
     */
    private fun reconnectWebSocket() {
        closeWebsocketConnection()
        startWebsocketConnection()
    }

    /**
     * Uses status 1000 and clears the shared reference even when no socket exists, so the next
     * start always opens a new connection; the analytics event is sent either way.
     */
    fun closeWebsocketConnection() {
        LogUtils.d(STATUS_TAG, "CLOSING CONNECTION")
        webSocket?.close(
            NORMAL_CLOSURE_STATUS,
            "Websocket connection closed normally",
        )
        webSocket = null
        AnalyticsUtils.sendAnalyticsEvent(
            AnalyticsEventType.CLOSE_WEBSOCKET_CONNECTION,
            AnalyticsWebsocketPayload(url = websocketConfig.url)
        )
        LogUtils.d(TAG, "Initiate Close connection, url= ${websocketConfig.url}")
    }

    /**
     * The limit sent matches the one the handler was built with, so both use the same page size.
     */
    fun makePaginationCallIfRequired(response: ConverseWebsocketReceiveMessageResponse) {
        val paginationRequired = paginationHandler.isNextPaginationCallRequired(response)

        if (!paginationRequired) {
            return
        }

        val paginationCallRequest = ChatWebsocketRequestGenerator().createPaginationRequest(
            lastMessageId = paginationHandler.lastMessageIdForNextPaginationCall,
            limit = websocketConfig.messageFetchLimit
        )

        sendMessage(
            JsonUtils.convertObjectToJsonString(
                WebsocketPaginationRequest::class.java,
                paginationCallRequest
            )
        )
    }

    /**
     * Only logs and reports; the shared reference was already cleared by onClosing or
     * closeWebsocketConnection.
     */
    override fun onClosed(webSocket: WebSocket, code: Int, reason: String) {
        LogUtils.d(STATUS_TAG, "CLOSED")
        AnalyticsUtils.sendAnalyticsEvent(
            AnalyticsEventType.WEBSOCKET_CONNECTION_CLOSED,
            AnalyticsWebsocketPayload(url = websocketConfig.url)
        )
        LogUtils.d(TAG, "Connection closed, url=${websocketConfig.url}")
    }

    /**
     * Answers a close started by the server with a normal close and clears the shared reference.
     */
    override fun onClosing(webSocket: WebSocket, code: Int, reason: String) {
        LogUtils.d(STATUS_TAG, "onClosing CALLED")
        closeWebsocketConnection()
    }

    override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) {
        LogUtils.d(STATUS_TAG, "onFailure")
        AnalyticsUtils.sendAnalyticsEvent(
            AnalyticsEventType.WEBSOCKET_CONNECTION_FAILED,
            AnalyticsWebsocketPayload(url = websocketConfig.url)
        )
        // Will not retry in case of No internet available
        if (t is SocketTimeoutException || t is UnknownHostException || t is EOFException) {
            LogUtils.d(
                STATUS_TAG,
                "No internet and interruption due to minimise. Retry not required"
            )
            // The identity check keeps a late failure from an older socket from wiping out a newer
            // connection that has already replaced it.
            if (ConverseWebsocket.webSocket === webSocket) ConverseWebsocket.webSocket = null
        } else {
            // Any other failure retries on IO with reconnectWebSocket, which closes and reopens
            // the connection.
            LogUtils.d(TAG, "Retry initiated for url=${websocketConfig.url}")
            websocketConnectionRetry.startRetry(
                block = { reconnectWebSocket() },
                dispatcher = Dispatchers.IO
            )
        }
    }

    /**
     * Each message gets its own detached coroutine, so two messages that arrive close together may
     * be processed in either order.
     */
    override fun onMessage(webSocket: WebSocket, text: String) {
        LogUtils.d(TAG, "Received message, text=$text")
        CoroutineScope(Dispatchers.IO).launch {
            val response = parseMessageReceivedFromWebsocket(text)
            processWebsocketResponse(response)
        }
    }

    override fun onOpen(webSocket: WebSocket, response: Response) {
        LogUtils.d(STATUS_TAG, "CONNECTED")
        // Clears the retry state kept in websocketConnectionRetry once a connection succeeds.
        websocketConnectionRetry.resetRetryConfiguration()
        AnalyticsUtils.sendAnalyticsEvent(
            AnalyticsEventType.WEBSOCKET_CONNECTION_OPENED,
            AnalyticsWebsocketPayload(url = websocketConfig.url)
        )
        CoroutineScope(Dispatchers.IO).launch { // this: CoroutineScope
            connectionStatus.emit(WebsocketConnectionState.CONNECTED)
        }
        LogUtils.d(TAG, "Connection opened, url=${websocketConfig.url}")
    }

    /**
     * GET_MESSAGES_CONTINUED pages and empty or missing message lists get no ack.
     */
    fun sendAckForReceivedMessage(
        messageResponse: ConverseWebsocketReceiveMessageResponse
    ) {
        if (messageResponse.type == ConverseWebsocketMessageType.GET_MESSAGES_CONTINUED.name) {
            return
        }

        val messages = messageResponse.payload?.messages
        if (messages.isNullOrEmpty()) {
            return
        }

        // The ack range is taken from the list ends in reverse: for ids [30, 20, 10],
        // startingMessageId is 10 and endingMessageId is 30.
        val firstMessageId = messages.last().messageId
        val lastMessageId = messages.first().messageId
        // A null type or correlation id is sent as an empty string.
        val messageTypeAck = messageResponse.type.orEmpty()
        val correlationId = messageResponse.correlationId.orEmpty()

        val request =
            ChatWebsocketRequestGenerator().createAckRequest(
                startingMessageId = firstMessageId,
                endingMessageId = lastMessageId,
                messageType = messageTypeAck,
                correlationId = correlationId
            )

        sendMessage(
            JsonUtils.convertObjectToJsonString(
                WebsocketGetMessageAckRequest::class.java,
                request
            )
        )
    }

    /**
     * When there is no socket the send is skipped, but the send analytics event is still recorded.
     * The boolean returned by send is ignored.
     */
    fun sendMessage(message: String) {
        LogUtils.d(TAG, "Send message, message=$message, url=${websocketConfig.url}")
        webSocket?.send(message)
        AnalyticsUtils.sendAnalyticsEvent(
            AnalyticsEventType.SEND_MESSAGE_ON_WEBSOCKET,
            AnalyticsWebsocketPayload(
                url = websocketConfig.url,
                message = message
            )
        )
    }

    fun startWebsocketConnection() {
        // Emit status
        CoroutineScope(Dispatchers.IO).launch {
            LogUtils.d(STATUS_TAG, "CONNECTION_IN_PROGRESS")
            connectionStatus.emit(WebsocketConnectionState.CONNECTION_IN_PROGRESS)
        }
        // Reuses the shared socket and builds a new one only when none exists, checking and
        // assigning under the shared lock so concurrent callers open one connection.
        synchronized(ConverseWebsocket) {
            webSocket = webSocket ?: converseConfig.getOkHttpClient()
                .newBuilder()
                .pingInterval(
                    websocketConfig.pingPongInterval.toLong(),
                    TimeUnit.SECONDS
                ).build().newWebSocket(getWebsocketRequest(websocketConfig.url), this)
        }
        // Sent on every call, even when an existing socket was reused and no new connection was
        // opened; the ping interval is in seconds.
        AnalyticsUtils.sendAnalyticsEvent(
            AnalyticsEventType.OPEN_WEBSOCKET_CONNECTION,
            AnalyticsWebsocketPayload(
                url = websocketConfig.url,
                pingPongInterval = websocketConfig.pingPongInterval.toDouble()
            )
        )
        LogUtils.d(
            TAG,
            "Initiate Start connection, url= ${websocketConfig.url} ping pong=${websocketConfig.pingPongInterval}"
        )
    }

    companion object {
        const val TAG = "ConverseWebsocket"
        const val STATUS_TAG = "ConverseWebsocketStatus"
        const val NORMAL_CLOSURE_STATUS = 1000

        /**
         * Volatile so a reference written on one thread, such as an OkHttp callback or a retry, is
         * seen by the others; the writes in startWebsocketConnection also lock on the companion.
         */
        @Volatile
        private var webSocket: WebSocket? = null

        fun getWebSocket(): WebSocket? {
            return webSocket
        }
    }
}
