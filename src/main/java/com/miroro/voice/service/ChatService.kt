package com.miroro.voice.service

import com.miroro.voice.model.AgentChatSessionStatusRequest
import com.miroro.voice.model.AgentChatSessionStatusResponse
import com.miroro.voice.model.AsyncEventResponse
import com.miroro.voice.model.AsyncTalkResponse
import com.miroro.voice.model.ConversationsInfoRequest
import com.miroro.voice.model.ConversationsInfoResponse
import com.miroro.voice.model.CreateConversationsRequest
import com.miroro.voice.model.CreateConversationsResponse
import com.miroro.voice.model.GetMessagesRequest
import com.miroro.voice.model.GetMessagesResponse
import com.miroro.voice.model.SASKeyRequest
import com.miroro.voice.model.SASKeyResponse

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

/**
 * API interface to define the chat APIs
 */

internal interface ChatService {
    /**
     * Method to Request for getSASKey
     * @param request - SASKeyRequest
     */
    @POST(RELATIVE_PATH_GET_SAS_KEY)
    suspend fun getSASKey(@Body request: SASKeyRequest): Response<SASKeyResponse>

    /**
     * Method to  get the get_messages
     * @param request - GetMessagesRequest
     */
    @POST(RELATIVE_PATH_GET_MESSAGES)
    suspend fun getMessages(@Body request: GetMessagesRequest): Response<GetMessagesResponse>

    /**
     * Method to get the conversations Info
     * @param request - ConversationsInfoRequest
     */
    @POST(RELATIVE_PATH_CONVERSATIONS_INFO)
    suspend fun getConversationsInfo(@Body request: ConversationsInfoRequest): Response<ConversationsInfoResponse>

  /**
     * Method to request the agent chat session status.
     * @param request - AgentChatSessionStatusRequest
     */
    @POST(RELATIVE_PATH_AGENT_CHAT_SESSION_STATUS)
    suspend fun getAgentChatSessionStatus(@Body request: AgentChatSessionStatusRequest): Response<AgentChatSessionStatusResponse>

    /**
     * Method to request to create conversation
     * @param request CreateConversationsRequest
     */
    @POST(RELATIVE_PATH_WSS_CONVERSATIONS)
    suspend fun createConversation(@Body request: CreateConversationsRequest): Response<CreateConversationsResponse>

    /**
     * Method to request to get conversation by id
     * @param conversationId
     */
    @GET("${RELATIVE_PATH_WSS_CONVERSATIONS}/{conversationId}")
    suspend fun getConversation(@Path("conversationId") conversationId: String): Response<CreateConversationsResponse>

    /**
     * Method to request the async talk.
     * @param request - ConverseRequest
     */
    @POST(RELATIVE_PATH_ASYNC)
    suspend fun asyncTalk(@Body request: ConverseRequest) : Response<AsyncTalkResponse>

    /**
     * Method to request custom event.
     * @param request - ConverseRequest
     */
    @POST(RELATIVE_PATH_EVENT)
    suspend fun asyncEvent(@Body request: ConverseRequest): Response<AsyncEventResponse>

    /**
     * These paths have no leading slash, so Retrofit resolves them relative to the base URL's
     * path. That base URL must end in "/".
     */
    companion object {
        // Shared by createConversation and getConversation, which appends the conversation id as a
        // path segment. Retrofit URL-encodes that segment.
        const val RELATIVE_PATH_WSS_CONVERSATIONS = "conversations"
        const val RELATIVE_PATH_AGENT_CHAT_SESSION_STATUS = "chat/status"
        const val RELATIVE_PATH_GET_MESSAGES = "get_messages"
        // This starts with the conversations path but is a separate POST endpoint, not a
        // conversation id.
        const val RELATIVE_PATH_CONVERSATIONS_INFO = "conversations/info"
        // The methods return Response, so a non-2xx status is not thrown and callers check
        // isSuccessful.
        const val RELATIVE_PATH_GET_SAS_KEY = "getSASKey"
        // asyncTalk and asyncEvent send the same ConverseRequest body to different endpoints.
        const val RELATIVE_PATH_ASYNC = "async/talk"
        const val RELATIVE_PATH_EVENT = "event"
    }
}
