/*
 * Puts the chat cache's data source behind the interface the use cases use, and turns its null
 * results into defaults: an empty LiveData, a thrown exception or 0. Most calls pass straight
 * through. Only saveMessagesFromRemote reshapes data, flattening bot replies into several entities
 * before one bulk save.
 */
package com.miroro.voice.repository

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.miroro.voice.cache.entity.ChatMessageEntity
import com.miroro.voice.datasource.local.ChatLocalDataSource
import com.miroro.voice.model.GetMessagesResponse

/**
 * The chat cache as the use cases see it.
 */
internal interface ChatLocalRepository {
    suspend fun getMessagesLiveData(convId: String): LiveData<List<ChatMessageEntity>>
    suspend fun saveChatMessage(msg: String, convId: String): ChatMessageEntity
    suspend fun saveMessagesFromRemote(convId: String, response: GetMessagesResponse): Long
    suspend fun getLastSyncedServerId(convId: String): Long?
    suspend fun updatePendingMessagesAsFailed()
    suspend fun updateMessageStatus(
        conversationId: String,
        localMessageId: Long,
        messageStatus: Int,
        serverId: Long,
        serverTimeStamp: Long?
    ): Long
    suspend fun getLastInsertedMessage(convId: String): ChatMessageEntity?
    suspend fun insertInactiveChatMessageEntity(chatMessageEntity: ChatMessageEntity)
    suspend fun deleteMessage(convId: String, localMessageId: Long)
    suspend fun markMessageAsFailed(convId: String, localMessageId: Long)
}

internal class ChatLocalRepositoryImpl(
    private val chatLocalDataSource: ChatLocalDataSource
) : ChatLocalRepository {
    /**
     * A null source gives a fresh empty LiveData, so callers can observe without a null check, but
     * that LiveData never updates, so later saves are not seen through it.
     */
    override suspend fun getMessagesLiveData(convId: String): LiveData<List<ChatMessageEntity>> =
        chatLocalDataSource.getMessages(convId) ?: MutableLiveData(emptyList())

    /**
     * Saving has no fallback: a null from the data source becomes an IllegalStateException, which
     * the caller must catch.
     */
    override suspend fun saveChatMessage(msg: String, convId: String): ChatMessageEntity =
        chatLocalDataSource.saveChatMessage(msg, convId)
            ?: throw IllegalStateException("The chat cache is not available")

    /**
     * Stores every message of the response (a bot reply becomes one entry per bot message and
     * one for its pills) and returns the local id of the last one stored, 0 when none was new.
     */
    override suspend fun saveMessagesFromRemote(convId: String, response: GetMessagesResponse): Long {
        // orEmpty turns a null message list into an empty one. For example, a user message
        // followed by a bot reply holding two bot messages and pills gives 1 + 3 = 4 entities, in
        // response order.
        val entities = response.messages.orEmpty().flatMap { message ->
            if (message.isBotMessage) message.flattenMessage(convId) else listOf(message.asChatMessageEntity(convId))
        }
        // A null from the source also becomes 0, the same value as nothing new, so callers cannot
        // tell the two cases apart.
        return chatLocalDataSource.saveAllChatMessages(convId, entities) ?: 0L
    }

    override suspend fun getLastSyncedServerId(convId: String): Long? =
        chatLocalDataSource.getLastSyncedServerId(convId)

    override suspend fun updatePendingMessagesAsFailed() = chatLocalDataSource.updatePendingMessagesAsFailed()

    /**
     * A null from the data source is returned as 0.
     */
    override suspend fun updateMessageStatus(
        conversationId: String,
        localMessageId: Long,
        messageStatus: Int,
        serverId: Long,
        serverTimeStamp: Long?
    ): Long = chatLocalDataSource.updateMessageStatus(
        conversationId, localMessageId, messageStatus, serverId, serverTimeStamp
    ) ?: 0L

    override suspend fun getLastInsertedMessage(convId: String): ChatMessageEntity? =
        chatLocalDataSource.getLastInsertedMessage(convId)

    override suspend fun insertInactiveChatMessageEntity(chatMessageEntity: ChatMessageEntity) =
        chatLocalDataSource.insertInactiveChatMessageEntity(chatMessageEntity)

    override suspend fun deleteMessage(convId: String, localMessageId: Long) =
        chatLocalDataSource.deleteMessage(convId, localMessageId)

    override suspend fun markMessageAsFailed(convId: String, localMessageId: Long) =
        chatLocalDataSource.markMessageAsFailed(convId, localMessageId)
}
