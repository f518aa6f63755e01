/*
 * Declares the chat server's REST calls and implements them with Retrofit. Each implemented method
 * builds its request body from its arguments, the host configuration or the remote configuration.
 * It returns the raw Retrofit Response, so callers must check the status and body themselves;
 * nothing here retries or maps a failed call. The Retrofit service is built once, on first use,
 * from the configuration's REST endpoint and HTTP client.
 */
package com.miroro.voice.datasource.remote

import com.miroro.voice.api.ConverseConfiguration
import com.miroro.voice.model.AgentChatSessionStatusResponse
import com.miroro.voice.model.AsyncEventResponse
import com.miroro.voice.model.AsyncTalkResponse
import com.miroro.voice.model.ConversationsInfoResponse
import com.miroro.voice.model.CreateConversationsResponse
import com.miroro.voice.model.GetMessagesRequest
import com.miroro.voice.model.GetMessagesResponse
import com.miroro.voice.model.SASKeyRequest
import com.miroro.voice.model.SASKeyResponse
import com.miroro.voice.service.ChatService
import com.miroro.voice.service.ConversationAttributes
import com.miroro.voice.service.EventData
import com.miroro.voice.utils.ChatRestRequestGenerator
import com.miroro.voice.utils.LiveChatCCM
import com.miroro.voice.utils.VoiceUtils
import com.miroro.voice.view.chat.ChatConfiguration
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

/**
 * The chat server's REST calls.
 */
internal interface ChatRestRemoteDataSource {
    suspend fun createConversations(chatConfiguration: ChatConfiguration): Response<CreateConversationsResponse>
    suspend fun getConversations(conversationId: String): Response<CreateConversationsResponse>
    suspend fun getAgentChatSessionStatus(): Response<AgentChatSessionStatusResponse>
    suspend fun getMessages(lastMsgId: Long, convId: String): Response<GetMessagesResponse>
    suspend fun asyncTalk(
        query: String,
        convId: String,
        localMessageId: Long,
        eventData: EventData?,
        chatConfiguration: ChatConfiguration?
    ): Response<AsyncTalkResponse>
    suspend fun asyncEvent(eventKey: String, convId: String, chatConfiguration: ChatConfiguration?): Response<AsyncEventResponse>
    suspend fun getSASKey(request: SASKeyRequest): Response<SASKeyResponse>
    suspend fun getConversationsInfo(conversationAttributes: List<ConversationAttributes>): Response<ConversationsInfoResponse>
}

/**
 * Calls the chat server at the REST endpoint of the host app's [ConverseConfiguration], with
 * its HTTP client.
 */
internal class ChatRestRemoteDataSourceImpl(
    private val liveChatCCM: LiveChatCCM,
    private val converseConfiguration: ConverseConfiguration
) : ChatRestRemoteDataSource {

    /**
     * Lazy, so no Retrofit instance exists until the first call. The endpoint and client are read
     * at that moment and kept for the life of this object, so later changes to the configuration
     * are not seen.
     */
    private val chatService: ChatService by lazy {
        // Retrofit rejects a base URL whose path does not end in a slash. A bad endpoint therefore
        // throws on the first call, not when this object is constructed.
        Retrofit.Builder()
            .baseUrl(converseConfiguration.wssRestEndpoint())
            .client(converseConfiguration.getOkHttpClient())
            .addConverterFactory(MoshiConverterFactory.create(Moshi.Builder().add(KotlinJsonAdapterFactory()).build()))
            .build()
            .create(ChatService::class.java)
    }

    override suspend fun createConversations(chatConfiguration: ChatConfiguration) =
        chatService.createConversation(ChatRestRequestGenerator.createConversationsRequest(chatConfiguration))

    override suspend fun getConversations(conversationId: String) = chatService.getConversation(conversationId)

    override suspend fun getAgentChatSessionStatus() =
        chatService.getAgentChatSessionStatus(VoiceUtils.createAgentChatSessionStatusRequest())

    /**
     * The consumer id comes from the signed-in auth params and is sent empty when there are none.
     * The page size is the remote configuration's fetch limit converted to Int.
     */
    override suspend fun getMessages(lastMsgId: Long, convId: String) =
        chatService.getMessages(
            GetMessagesRequest(
                consumerID = com.miroro.voice.Converse.authParams?.accountID ?: "",
                channelID = converseConfiguration.channelID,
                verticalID = converseConfiguration.verticalID,
                conversationID = convId,
                lastMessageId = lastMsgId,
                limit = liveChatCCM.chatFetchLimit.toInt()
            )
        )

    /**
     * VoiceUtils builds the body from the text, event data, conversation id, local message id and
     * configuration. Its argument order differs from this method's, so keep the two aligned when
     * editing.
     */
    override suspend fun asyncTalk(
        query: String,
        convId: String,
        localMessageId: Long,
        eventData: EventData?,
        chatConfiguration: ChatConfiguration?
    ) = chatService.asyncTalk(
        VoiceUtils.createChatRequest(query, eventData, convId, localMessageId, chatConfiguration)
    )

    override suspend fun asyncEvent(eventKey: String, convId: String, chatConfiguration: ChatConfiguration?) =
        chatService.asyncEvent(VoiceUtils.createAsyncEventRequest(eventKey, convId, chatConfiguration))

    override suspend fun getSASKey(request: SASKeyRequest) = chatService.getSASKey(request)

    /**
     * The remote configuration's websocket switch is passed into the request builder, so the same
     * conversation attributes can produce a different request depending on that switch.
     */
    override suspend fun getConversationsInfo(conversationAttributes: List<ConversationAttributes>) =
        chatService.getConversationsInfo(
            VoiceUtils.createConversationsInfoRequest(
                converseConfiguration, conversationAttributes, liveChatCCM.isChatOnWebSocketEnabled
            )
        )
}
