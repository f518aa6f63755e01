package com.miroro.voice.usecase

import com.miroro.voice.api.InternalApiImpl
import com.miroro.voice.model.AgentChatSessionStatusResponse
import com.miroro.voice.model.AsyncEventResponse
import com.miroro.voice.model.AsyncTalkResponse
import com.miroro.voice.model.CreateConversationsResponse
import com.miroro.voice.model.GetMessagesResponse
import com.miroro.voice.network.Failure
import com.miroro.voice.network.Result
import com.miroro.voice.repository.ChatRestRepository
import com.miroro.voice.service.EventData
import com.miroro.voice.utils.ConverseResultHandler
import com.miroro.voice.utils.handleResponse
import com.miroro.voice.utils.handleThrowable
import com.miroro.voice.view.chat.ChatConfiguration

/**
 * Every call below follows one pattern: the repository result goes through handleResponse, and any
 * throwable is caught and given to handleThrowable, whose Result is returned. With no handler
 * passed in, the default builds a new InternalApiImpl for each instance.
 */
internal class ChatRestUseCaseImpl(
    private val chatRestRepository: ChatRestRepository,
    private val converseResultHandler: ConverseResultHandler = InternalApiImpl().converseResultHandler
) : ChatRestUseCase {
    /**
     * Creates a new conversation
     * @param chatConfiguration chat configuration sent with the request
     * @return successful response of created conversation data [CreateConversationsResponse] or [Failure]
     */
    override suspend fun createConversations(
        chatConfiguration: ChatConfiguration
    ): Result<CreateConversationsResponse, Failure> {
        // with() puts the handler's handleResponse and handleThrowable extensions in scope for the
        // block below.
        return with(converseResultHandler) {
            try {
                // errorMsg names the call, so a message from the handler can be traced back to
                // createConversations.
                chatRestRepository.createConversations(chatConfiguration = chatConfiguration)
                    .handleResponse(errorMsg = "createConversations response is null")
            } catch (throwable: Throwable) {
                // Throwable, not just Exception, is caught, so errors from the repository call
                // also end up as a Result here.
                throwable.handleThrowable()
            }
        }
    }

    /**
     * Retrieves agent chat session status
     * @return [AgentChatSessionStatusResponse] on success or [Failure]
     */
    override suspend fun getAgentChatSessionStatus(): Result<AgentChatSessionStatusResponse, Failure> {
        return with(converseResultHandler) {
            try {
                chatRestRepository.getAgentChatSessionStatus().handleResponse(errorMsg = "getAgentChatSessionStatus response is null")
            } catch (throwable: Throwable) {
                throwable.handleThrowable()
            }
        }
    }

    /**
     * get async messages of a conversation
     */
    override suspend fun getAsyncMessages(
        lastMsgId: Long,
        convId: String
    ): Result<GetMessagesResponse, Failure> {
        return with(converseResultHandler) {
            try {
                // Same pattern as createConversations; only the repository call and its errorMsg
                // differ.
                chatRestRepository.getMessages(lastMsgId, convId).handleResponse(errorMsg = "getMessages response is null")
            } catch (throwable: Throwable) {
                throwable.handleThrowable()
            }
        }
    }

    /**
     * get a conversation by its id
     */
    override suspend fun getConversations(conversationId: String): Result<CreateConversationsResponse, Failure> {
        return with(converseResultHandler) {
            try {
                // Returns the same response type as createConversations, so callers handle a
                // fetched and a newly created conversation alike.
                chatRestRepository.getConversations(conversationId).handleResponse(errorMsg = "getConversations response is null")
            } catch (throwable: Throwable) {
                throwable.handleThrowable()
            }
        }
    }

    /**
     * Send the async text messages from the user to the server
     * @param query, user chat message
     * @param convId, unique id for conversation
     * @return [Failure] or [AsyncTalkResponse] object on success
     */
    override suspend fun sendAsyncMessage(query: String, convId: String, localMessageId: Long, eventData: EventData?, chatConfiguration: ChatConfiguration?): Result<AsyncTalkResponse, Failure> {
        return with(converseResultHandler) {
            try {
                // eventData and chatConfiguration may be null and are forwarded as they are,
                // together with localMessageId.
                chatRestRepository.asyncTalk(
                    query = query,
                    convId = convId,
                    localMessageId = localMessageId,
                    eventData = eventData,
                    chatConfiguration = chatConfiguration
                ).handleResponse(errorMsg = "asyncTalk response is null")
            } catch (throwable: Throwable) {
                throwable.handleThrowable()
            }
        }
    }

    /**
     * Send the async event from the user to the server
     * @param event, event key
     * @param convId, unique id for conversation of type [String]
     * @param chatConfiguration chat configuration sent with the request
     * @return [Failure] or [AsyncEventResponse] object on success
     */
    override suspend fun sendAsyncEvent(event: String, convId: String, chatConfiguration: ChatConfiguration?): Result<AsyncEventResponse, Failure> {
        return with(converseResultHandler) {
            try {
                chatRestRepository.asyncEvent(
                    eventKey = event,
                    convId = convId,
                    chatConfiguration = chatConfiguration
                ).handleResponse(errorMsg = "asyncEvent response is null")
            } catch (throwable: Throwable) {
                throwable.handleThrowable()
            }
        }
    }

    /**
     * Takes the same parameters and returns the same type as sendAsyncEvent, but calls the
     * repository's sendEventOverWebsocket. Its own errorMsg tells the two paths apart.
     */
    override suspend fun sendEventOverWebsocket(event: String, convId: String, chatConfiguration: ChatConfiguration?): Result<AsyncEventResponse, Failure> {
        return with(converseResultHandler) {
            try {
                chatRestRepository.sendEventOverWebsocket(
                    eventKey = event,
                    convId = convId,
                    chatConfiguration = chatConfiguration
                ).handleResponse(errorMsg = "sendEventOverWebsocket response is null")
            } catch (throwable: Throwable) {
                throwable.handleThrowable()
            }
        }
    }
}
