/*
 * Gives chat callers one entry point and hands each request to one of three collaborators: REST
 * calls go to chatRestUseCase, socket lifecycle and streams go to chatWebsocketUseCase, and
 * storage goes to chatLocalUseCase. Most methods pass their arguments straight through. Local
 * writes that give back a plain value are wrapped in Result.success, and anything they throw goes
 * to converseResultHandler.handleThrowable, so callers get a Result instead of an exception.
 * syncMessagesFromRemote chains a REST fetch into a local save. Image upload builds an
 * InternalApiImpl from the supplied Context on every call.
 */
package com.miroro.voice.usecase

import android.content.Context

import androidx.lifecycle.LiveData

import com.miroro.voice.api.InternalApiImpl
import com.miroro.voice.cache.entity.ChatMessageEntity
import com.miroro.voice.model.AsyncEventResponse
import com.miroro.voice.model.AsyncTalkResponse
import com.miroro.voice.model.ConverseWebsocketGenericResponse
import com.miroro.voice.model.CreateConversationsResponse
import com.miroro.voice.model.GetMessagesResponse
import com.miroro.voice.network.Failure
import com.miroro.voice.network.Result
import com.miroro.voice.network.ServiceFailure
import com.miroro.voice.service.EventData
import com.miroro.voice.utils.ConverseResultHandler
import com.miroro.voice.utils.WebsocketCCM
import com.miroro.voice.utils.WebsocketConnectionState
import com.miroro.voice.view.chat.ChatConfiguration

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * When no handler is injected, converseResultHandler is taken from a new InternalApiImpl() created
 * when this object is constructed.
 */
internal class ChatUseCaseImpl(
    private val chatRestUseCase: ChatRestUseCase,
    private val chatWebsocketUseCase: ChatWebsocketUseCase,
    private val chatLocalUseCase: ChatLocalUseCase,
    private val converseResultHandler: ConverseResultHandler = InternalApiImpl().converseResultHandler
) : ChatUseCase {

    /**
     * API related use cases region
     */
    override suspend fun getConversationDetails(
        chatConfiguration: ChatConfiguration
    ): Result<CreateConversationsResponse, Failure> =
        chatRestUseCase.createConversations(chatConfiguration)

    /**
     * The lastMsgId cursor is forwarded unchanged; syncMessagesFromRemote calls this method and
     * stores its response locally.
     */
    override suspend fun getAsyncMessages(
        lastMsgId: Long,
        convId: String
    ): Result<GetMessagesResponse, Failure> =
        chatRestUseCase.getAsyncMessages(lastMsgId, convId)

    override suspend fun sendAsyncMessage(
        query: String,
        convId: String,
        localMessageId: Long,
        eventData: EventData?,
        chatConfiguration: ChatConfiguration?
    ): Result<AsyncTalkResponse, Failure> =
        chatRestUseCase.sendAsyncMessage(query, convId, localMessageId, eventData, chatConfiguration)

    override suspend fun sendAsyncEvent(
        event: String,
        convId: String,
        chatConfiguration: ChatConfiguration?
    ): Result<AsyncEventResponse, Failure> =
        chatRestUseCase.sendAsyncEvent(event, convId, chatConfiguration)

    /**
     * Even though the name says websocket, this call goes through chatRestUseCase, not
     * chatWebsocketUseCase.
     */
    override suspend fun sendEventOverWebsocket(
        event: String,
        convId: String,
        chatConfiguration: ChatConfiguration?
    ): Result<AsyncEventResponse, Failure> =
        chatRestUseCase.sendEventOverWebsocket(event, convId, chatConfiguration)

    /**
     * Websocket related use cases region
     */
    override suspend fun startWebSocketConnection(
        conversationId: String, websocketCCM: WebsocketCCM
    ) = chatWebsocketUseCase.openWebSocketConnection(conversationId, websocketCCM)

    override suspend fun closeWebSocketConnection() =
        chatWebsocketUseCase.closeWebSocketConnection()

    /**
     * The StateFlow may hold null, so observers must handle a null state as well as real
     * WebsocketConnectionState values.
     */
    override fun getWebsocketConnectionStatus(): StateFlow<WebsocketConnectionState?> =
        chatWebsocketUseCase.getWebsocketConnectionStatus()

    override fun getMessagesOnWebsocket(): SharedFlow<ConverseWebsocketGenericResponse?> =
        chatWebsocketUseCase.getMessagesOnWebsocket()

    /**
     * The result is whatever chatWebsocketUseCase.sendMessage returns, which is Unit, so there is
     * no Result to check for delivery.
     */
    override suspend fun sendMessageOverWebSocket(
        message: String,
        convId: String,
        localMessageId: Long,
        clientMessageId: String?,
        eventData: EventData?,
        chatConfiguration: ChatConfiguration?
    ) = chatWebsocketUseCase.sendMessage(
        message,
        convId,
        localMessageId,
        clientMessageId,
        eventData,
        chatConfiguration
    )

    /**
     * Database related use cases region
     */
    override suspend fun getMessagesLiveData(
        convId: String,
        sendCrashReport: (Exception, CoroutineDispatcher) -> Unit
    ): LiveData<List<ChatMessageEntity>>? {
        // Any Exception from the local query is passed to sendCrashReport with Dispatchers.Main,
        // and the method then returns null, so callers must allow for no LiveData.
        return try {
            chatLocalUseCase.getMessagesLiveData(convId)
        } catch (e: Exception) {
            sendCrashReport(e, Dispatchers.Main)
            null
        }
    }

    override suspend fun getLastSyncServerId(convId: String): Result<Long, Failure> =
        chatLocalUseCase.getLastSyncedServerId(convId)

    override suspend fun getLastInsertedMessage(convId: String): Result<ChatMessageEntity, Failure> =
        chatLocalUseCase.getLastInsertedMessage(convId)

    override suspend fun saveChatMessage(
        msg: String,
        convId: String
    ): Result<ChatMessageEntity, Failure> =
        try {
            // The entity is wrapped here because chatLocalUseCase.saveChatMessage returns it bare
            // rather than as a Result.
            Result.success(chatLocalUseCase.saveChatMessage(msg, convId))
        } catch (e: Throwable) {
            // The handler turns the caught Throwable into this method's Result type, so a failed
            // save never reaches the caller as an exception.
            converseResultHandler.handleThrowable(e)
        }

    override suspend fun deleteMessage(
        convId: String,
        localMessageId: Long
    ): Result<Boolean?, Failure> =
        chatLocalUseCase.deleteMessage(convId, localMessageId)

    override suspend fun updateMessageStatus(
        conversationId: String,
        localMessageId: Long,
        messageStatus: Int,
        serverId: Long,
        serverTimeStamp: Long?
    ): Result<Long, Failure> = try {
        Result.success(
            chatLocalUseCase.updateMessageStatus(
                conversationId, localMessageId, messageStatus, serverId, serverTimeStamp
            )
        )
    } catch (e: Throwable) {
        converseResultHandler.handleThrowable(e)
    }

    override suspend fun saveMessagesFromRemote(
        convId: String,
        response: GetMessagesResponse
    ): Result<Long, Failure> = try {
        Result.success(
            chatLocalUseCase.saveMessagesFromRemote(convId, response)
        )
    } catch (e: Throwable) {
        converseResultHandler.handleThrowable(e)
    }

    override suspend fun syncMessagesFromRemote(
        lastMsgId: Long,
        convId: String
    ): Result<Long, Failure> =
        try {
            // The fetch result picks one of three branches. With a response, it is saved and its
            // Long is returned as success. With no response but an error, that error is passed on.
            // With neither, a ServiceFailure is built.
            val asyncMessages = getAsyncMessages(lastMsgId, convId)
            asyncMessages.getOrNull()?.let { response ->
                Result.success(chatLocalUseCase.saveMessagesFromRemote(convId, response))
            } ?: asyncMessages.errorOrNull()?.let {
                // This is reached only when getOrNull gave null, so a failed fetch keeps its
                // original Failure.
                Result.failure(it)
            } ?: Result.failure<Long, Failure>(
                ServiceFailure("syncMessagesFromRemote response is null")
            )
        } catch (e: Throwable) {
            // This also catches exceptions thrown by saveMessagesFromRemote after a successful
            // fetch.
            converseResultHandler.handleThrowable(e)
        }

    override suspend fun updatePendingMessagesAsFailed(): Result<Boolean, Failure> =
        chatLocalUseCase.updatePendingMessagesAsFailed()

    /**
     * Unlike the wrapped writes above, this method and markMessageAsFailed return Unit and let any
     * exception reach the caller.
     */
    override suspend fun insertInactiveChatMessageEntity(chatMessageEntity: ChatMessageEntity) {
        chatLocalUseCase.insertInactiveChatMessageEntity(chatMessageEntity)
    }

    override suspend fun markMessageAsFailed(convId: String, localMessageId: Long) {
        chatLocalUseCase.markMessageAsFailed(convId, localMessageId)
    }

    /**
     * Image related use cases region
     */
    override suspend fun uploadImage(
        imageName: String,
        convId: String,
        localMessageId: Long,
        context: Context
    ): Result<Boolean, Failure> =
        InternalApiImpl(context).imageSharingUseCase.uploadImage(imageName, convId, localMessageId)
}
