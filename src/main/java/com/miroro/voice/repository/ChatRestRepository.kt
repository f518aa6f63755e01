/*
 * Passes each chat REST call to the remote data source unchanged and returns its Retrofit
 * Response, so the use cases read status codes and bodies themselves. No call here retries, maps
 * errors or changes its arguments. sendEventOverWebsocket does not use the websocket: it makes the
 * same asyncEvent call as asyncEvent, so the two differ only in name.
 */
package com.miroro.voice.repository

import com.miroro.voice.datasource.remote.ChatRestRemoteDataSource
import com.miroro.voice.model.AgentChatSessionStatusResponse
import com.miroro.voice.model.AsyncEventResponse
import com.miroro.voice.model.AsyncTalkResponse
import com.miroro.voice.model.ConversationsInfoResponse
import com.miroro.voice.model.CreateConversationsResponse
import com.miroro.voice.model.GetMessagesResponse
import com.miroro.voice.model.SASKeyRequest
import com.miroro.voice.model.SASKeyResponse
import com.miroro.voice.service.ConversationAttributes
import com.miroro.voice.service.EventData
import com.miroro.voice.view.chat.ChatConfiguration
import retrofit2.Response

/**
 * The chat server's REST calls as the use cases see them.
 */
internal interface ChatRestRepository {
    /**
     * createConversations builds a conversation from a configuration, while getConversations looks
     * up an existing one by its id; both return the same response type.
     */
    suspend fun createConversations(chatConfiguration: ChatConfiguration): Response<CreateConversationsResponse>
    suspend fun getConversations(conversationId: String): Response<CreateConversationsResponse>
    suspend fun getAgentChatSessionStatus(): Response<AgentChatSessionStatusResponse>
    suspend fun getMessages(lastMsgId: Long, convId: String): Response<GetMessagesResponse>
    /**
     * localMessageId is sent along with the query, so the call is tied to the message's cached
     * entry, and eventData and chatConfiguration may be null.
     */
    suspend fun asyncTalk(
        query: String,
        convId: String,
        localMessageId: Long,
        eventData: EventData?,
        chatConfiguration: ChatConfiguration?
    ): Response<AsyncTalkResponse>
    suspend fun asyncEvent(eventKey: String, convId: String, chatConfiguration: ChatConfiguration?): Response<AsyncEventResponse>

    /**
     * Sends a state event of a websocket conversation; the server takes it on the event call.
     */
    suspend fun sendEventOverWebsocket(eventKey: String, convId: String, chatConfiguration: ChatConfiguration?): Response<AsyncEventResponse>
    /**
     * SASKeyRequest goes through as built by the caller, and the Response body carries the key.
     */
    suspend fun getSASKey(request: SASKeyRequest): Response<SASKeyResponse>
    /**
     * Takes a list, so one request asks about several conversations at once.
     */
    suspend fun getConversationsInfo(conversationAttributes: List<ConversationAttributes>): Response<ConversationsInfoResponse>
}

/**
 * Each override's return type is inferred from its data-source call, so a change to a signature
 * there shows up here as a mismatch with the interface.
 */
internal class ChatRestRepositoryImpl(
    private val chatRestRemoteDataSource: ChatRestRemoteDataSource
) : ChatRestRepository {
    override suspend fun createConversations(chatConfiguration: ChatConfiguration) =
        chatRestRemoteDataSource.createConversations(chatConfiguration)

    override suspend fun getConversations(conversationId: String) =
        chatRestRemoteDataSource.getConversations(conversationId)

    override suspend fun getAgentChatSessionStatus() = chatRestRemoteDataSource.getAgentChatSessionStatus()

    override suspend fun getMessages(lastMsgId: Long, convId: String) =
        chatRestRemoteDataSource.getMessages(lastMsgId, convId)

    override suspend fun asyncTalk(
        query: String,
        convId: String,
        localMessageId: Long,
        eventData: EventData?,
        chatConfiguration: ChatConfiguration?
    ) = chatRestRemoteDataSource.asyncTalk(query, convId, localMessageId, eventData, chatConfiguration)

    override suspend fun asyncEvent(eventKey: String, convId: String, chatConfiguration: ChatConfiguration?) =
        chatRestRemoteDataSource.asyncEvent(eventKey, convId, chatConfiguration)

    /**
     * The same data-source call as asyncEvent, so a websocket conversation's event still goes over
     * REST.
     */
    override suspend fun sendEventOverWebsocket(eventKey: String, convId: String, chatConfiguration: ChatConfiguration?) =
        chatRestRemoteDataSource.asyncEvent(eventKey, convId, chatConfiguration)

    override suspend fun getSASKey(request: SASKeyRequest) = chatRestRemoteDataSource.getSASKey(request)

    override suspend fun getConversationsInfo(conversationAttributes: List<ConversationAttributes>) =
        chatRestRemoteDataSource.getConversationsInfo(conversationAttributes)
}
