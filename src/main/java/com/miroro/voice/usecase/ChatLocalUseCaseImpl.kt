/*
 * Puts local chat storage into effect by sending each call straight to ChatLocalRepository. Calls
 * declared to return a Result wrap the repository call in try/catch: a normal return becomes
 * Result.success, and any Throwable goes to ConverseResultHandler to build the failure. The
 * remaining calls pass values and exceptions through unchanged, except markMessageAsFailed, which
 * discards them.
 */
package com.miroro.voice.usecase

import androidx.lifecycle.LiveData
import com.miroro.voice.api.InternalApiImpl
import com.miroro.voice.cache.entity.ChatMessageEntity
import com.miroro.voice.model.GetMessagesResponse
import com.miroro.voice.network.Failure
import com.miroro.voice.network.Result
import com.miroro.voice.repository.ChatLocalRepository
import com.miroro.voice.utils.ConverseResultHandler

internal class ChatLocalUseCaseImpl(
    private val chatLocalRepository: ChatLocalRepository,
    private val converseResultHandler: ConverseResultHandler = InternalApiImpl().converseResultHandler,
) : ChatLocalUseCase {

    override suspend fun getMessagesLiveData(convId: String): LiveData<List<ChatMessageEntity>> {
        return chatLocalRepository.getMessagesLiveData(convId)
    }

    override suspend fun saveChatMessage(msg: String, convId: String): ChatMessageEntity {
        return chatLocalRepository.saveChatMessage(msg, convId)
    }

    /**
     * Returns the repository's Long as is. No error mapping happens here, so storage exceptions
     * reach the caller.
     */
    override suspend fun saveMessagesFromRemote(convId: String, response: GetMessagesResponse): Long {
        return chatLocalRepository.saveMessagesFromRemote(convId, response)
    }

    override suspend fun getLastSyncedServerId(convId: String): Result<Long, Failure> = try {
        val lastSyncedServerId = chatLocalRepository.getLastSyncedServerId(convId)
        Result.success(lastSyncedServerId)
    }
    catch (e: Throwable) {
        converseResultHandler.handleThrowable(e)
    }

    /**
     * Success is always true once the repository call returns. A failed update shows up only as
     * the handler's failure.
     */
    override suspend fun updatePendingMessagesAsFailed(): Result<Boolean, Failure> = try {
        chatLocalRepository.updatePendingMessagesAsFailed()
        Result.success(true)
    }
    catch (e: Throwable) {
        converseResultHandler.handleThrowable(e)
    }

    /**
     * Defaults for serverId and serverTimeStamp come from the interface. Unlike the
     * Result-returning calls, this one is not wrapped, so exceptions propagate.
     */
    override suspend fun updateMessageStatus(
        conversationId: String,
        localMessageId: Long,
        messageStatus: Int,
        serverId: Long,
        serverTimeStamp: Long?
    ): Long = chatLocalRepository.updateMessageStatus(conversationId, localMessageId, messageStatus, serverId, serverTimeStamp)

    override suspend fun getLastInsertedMessage(convId: String): Result<ChatMessageEntity, Failure> = try {
        val lastInsertedMessage = chatLocalRepository.getLastInsertedMessage(convId)
        Result.success(lastInsertedMessage)
    }
    catch (e: Throwable) {
        converseResultHandler.handleThrowable(e)
    }

    override suspend fun insertInactiveChatMessageEntity(chatMessageEntity: ChatMessageEntity) {
        chatLocalRepository.insertInactiveChatMessageEntity(chatMessageEntity)
    }

    /**
     * Reports true whenever the repository call returns without throwing; anything the repository
     * call returns is ignored.
     */
    override suspend fun deleteMessage(convId: String, localMessageId: Long):  Result<Boolean, Failure> = try {
        chatLocalRepository.deleteMessage(convId, localMessageId)
        Result.success(true)
    }
    catch (e: Throwable) {
        converseResultHandler.handleThrowable(e)
    }

    /**
     * Returns Unit instead of a Result, so callers cannot tell whether the message was actually
     * marked.
     */
    override suspend fun markMessageAsFailed(convId: String, localMessageId: Long) {
        try {
            chatLocalRepository.markMessageAsFailed(convId, localMessageId)
        } catch (e: Throwable) {
            // Failures are ignored here.
        }
    }
}
