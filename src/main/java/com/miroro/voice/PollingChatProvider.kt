package com.miroro.voice

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.miroro.voice.chatsession.ChatSessionManager
import com.miroro.voice.service.EventData
import com.miroro.voice.usecase.ChatUseCase
import com.miroro.voice.utils.ConverseNetworkDelay
import com.miroro.voice.view.chat.ChatConfiguration
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

/**
 * Chat over REST, used when the chat websocket is off: messages are sent with the async talk
 * call, and new messages are fetched by polling get_messages after the last message id, with an
 * exponential delay between polls until the polling limit is reached or the conversation ends.
 * Each poll that brings messages is counted in [getChatLiveData] so that the screen reloads them.
 */
internal class PollingChatProvider(
    private val chatUseCase: ChatUseCase,
    private val chatSessionManager: ChatSessionManager,
    private val chatConfiguration: ChatConfiguration?,
    private val networkDelay: ConverseNetworkDelay = ConverseNetworkDelay()
) : ChatProvider {

    override var lastMsgId: Long = 0L

    private var chatResultCallback: ChatResultCallback? = null

    private val chatLiveData = MutableLiveData<Int>()

    private var polledBatches = 0

    @Volatile
    private var conversationOpen = true

    fun getChatLiveData(): LiveData<Int> = chatLiveData

    override suspend fun sendMessage(
        message: String,
        convId: String,
        localMessageId: Long,
        clientMessageId: String,
        eventData: EventData?,
        chatConfiguration: ChatConfiguration?,
        isChatCacheEnabled: Boolean
    ) {
        chatUseCase.sendAsyncMessage(message, convId, localMessageId, eventData, chatConfiguration ?: this.chatConfiguration)
            .onSuccess { response ->
                chatResultCallback?.onSendMessageSuccess(
                    response?.messageId ?: 0L, convId, clientMessageId, response?.createdAt
                )
            }
            .onFailure { failure ->
                chatResultCallback?.onSendMessageFailure(failure, convId, clientMessageId, isChatCacheEnabled)
            }
        // A sent message is answered by polling again from the start of the backoff.
        networkDelay.resetRepetitionBehaviour()
    }

    /**
     * Ending the conversation stops the polling.
     */
    override suspend fun sendEvent(isConnect: Boolean) {
        conversationOpen = isConnect
    }

    override fun clearChat() {
        lastMsgId = 0L
        networkDelay.resetRepetitionBehaviour()
    }

    override suspend fun startFetchingMessages(dispatcher: CoroutineDispatcher) {
        val convId = chatSessionManager.getCurrentConversationId()
        if (convId.isEmpty()) return
        conversationOpen = true
        chatResultCallback?.onChatSessionStarted()
        while (conversationOpen && !networkDelay.stopLongPolling) {
            networkDelay.createDelayForGetMessagesCall()
            chatUseCase.getAsyncMessages(lastMsgId, convId)
                .onSuccess { response ->
                    val messages = response?.messages.orEmpty()
                    if (response != null && messages.isNotEmpty()) {
                        updateLastMessageId(maxOf(lastMsgId, messages.maxOf { it.messageId }))
                        chatResultCallback?.onReceiveMessageSuccess(convId, response)
                        withContext(dispatcher) { chatLiveData.value = ++polledBatches }
                    }
                }
                .onFailure { failure -> chatResultCallback?.onReceiveMessageFailure(failure) }
        }
    }

    override fun setChatMessageResultCallback(chatResultCallback: ChatResultCallback?) {
        this.chatResultCallback = chatResultCallback
    }

    override fun conversationEnded(dispatcher: CoroutineDispatcher) {
        conversationOpen = false
    }

    override fun updateLastMessageId(lastMessageId: Long) {
        lastMsgId = lastMessageId
    }
}
