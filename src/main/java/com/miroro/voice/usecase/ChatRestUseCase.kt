/*
 * Declares the remote chat operations: fetching or creating a conversation, checking the agent
 * chat session status, sending a message or event, sending an event over a websocket, and fetching
 * messages after a given id. Each call pairs its response model with a Failure in a Result.
 */
package com.miroro.voice.usecase

import com.miroro.voice.model.AgentChatSessionStatusResponse
import com.miroro.voice.model.AsyncEventResponse
import com.miroro.voice.model.AsyncTalkResponse
import com.miroro.voice.model.CreateConversationsResponse
import com.miroro.voice.model.GetMessagesResponse
import com.miroro.voice.network.Failure
import com.miroro.voice.network.Result
import com.miroro.voice.service.EventData
import com.miroro.voice.view.chat.ChatConfiguration

interface ChatRestUseCase {
    suspend fun getConversations(conversationId: String): Result<CreateConversationsResponse, Failure>
    suspend fun createConversations(chatConfiguration: ChatConfiguration): Result<CreateConversationsResponse, Failure>
    suspend fun getAgentChatSessionStatus(): Result<AgentChatSessionStatusResponse, Failure>
    /**
     * query defaults to empty and eventData to null, so a caller can send text, an event, or both.
     */
    suspend fun sendAsyncMessage(
        query: String = "",
        convId: String,
        localMessageId: Long,
        eventData: EventData? = null,
        chatConfiguration: ChatConfiguration?
    ): Result<AsyncTalkResponse, Failure>
    suspend fun getAsyncMessages(lastMsgId: Long, convId: String): Result<GetMessagesResponse, Failure>
    suspend fun sendAsyncEvent(event: String, convId: String, chatConfiguration: ChatConfiguration?): Result<AsyncEventResponse, Failure>
    suspend fun sendEventOverWebsocket(
        event: String,
        convId: String,
        chatConfiguration: ChatConfiguration?
    ): Result<AsyncEventResponse, Failure>
}
