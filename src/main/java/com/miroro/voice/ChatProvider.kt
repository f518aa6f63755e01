/*
 * An internal contract for a chat back end. It sends messages and connect events, fetches incoming
 * messages and tracks the last message id. Results arrive through the ChatResultCallback passed to
 * setChatMessageResultCallback. clearChat, conversationEnded and supportChatConnectionFailed do
 * nothing by default.
 */
package com.miroro.voice

import com.miroro.voice.service.EventData
import com.miroro.voice.view.chat.ChatConfiguration
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

internal interface ChatProvider {

    /**
     * clientMessageId defaults to the decimal text of localMessageId, so 42 gives "42".
     */
    @Throws
    suspend fun sendMessage(
        message: String,
        convId: String,
        localMessageId : Long,
        clientMessageId: String = localMessageId.toString(),
        eventData: EventData? = null,
        chatConfiguration: ChatConfiguration?,
        isChatCacheEnabled: Boolean
    )

    @Throws
    suspend fun sendEvent(isConnect: Boolean)

    var lastMsgId: Long

    fun clearChat() {}

    suspend fun startFetchingMessages(dispatcher: CoroutineDispatcher = Dispatchers.Main)

    fun setChatMessageResultCallback(chatResultCallback: ChatResultCallback?)

    fun conversationEnded(dispatcher: CoroutineDispatcher = Dispatchers.Main) {}
    fun supportChatConnectionFailed(agentConnectionFailed: Boolean) {}

    fun updateLastMessageId(lastMessageId: Long)
}
