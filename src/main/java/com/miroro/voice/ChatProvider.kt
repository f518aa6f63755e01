package com.miroro.voice

import com.miroro.voice.service.EventData
import com.miroro.voice.view.chat.ChatConfiguration
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.U

interface ChatProvider {

    /**
     * clientMessageId defaults to localMessageId as text, for example 42 becomes "42".
     */
    @Throws
    suspend fun sendMessage(
        message: String,
        convId: String,
        localMessageId : Long,
        clientMessageId: String = localMessageId.toString(),
        eventData: EventData? = null,
        chatConfiguration: ChatConfiguration,
        isChatCacheEnabled: Boolean
    )

    @Throws
    suspend fun sendEvent(isConnect: Boolean)

    var lastMsgId: Long

    /**
     * Empty default bodies let implementations skip hooks they do not need.
     */
    fun clearChat() {}

    suspend fun startFetchingMessages(dispatcher: CoroutineDispatcher = U.c_3)

    fun setChatMessageResultCallback(chatResultCallback: ChatResultCallback)

    fun conversationEnded(dispatcher: CoroutineDispatcher = U.c_3) {}
    fun supportChatConnectionFailed(agentConnectionFailed: Boolean) {}

    fun updateLastMessageId(lastMessageId: Long)
}
