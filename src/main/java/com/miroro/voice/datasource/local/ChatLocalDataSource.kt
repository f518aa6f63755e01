/*
 * Declares the device chat cache used by the chat layer: saving and reading messages per
 * conversation, tracking the last synced server message, changing send status, and creating,
 * ending and purging conversations. The interface holds no state, and every member suspends, so
 * callers run it from a coroutine.
 */
package com.miroro.voice.datasource.local

import androidx.lifecycle.LiveData
import com.miroro.voice.cache.entity.ChatMessageEntity
import com.miroro.voice.view.chat.ChatType

/**
 * The chat cache: messages and conversations stored on the device.
 */
internal interface ChatLocalDataSource {
    suspend fun saveAllChatMessages(convId: String, chatMessageList: List<ChatMessageEntity>): Long?
    suspend fun getLastSyncedServerId(convId: String): Long?
    suspend fun deleteAllExpiredConversations(conversationId: String, purgingExpiryTime: Long)
    /**
     * Removes every conversation. deleteAllExpiredConversations instead spares the given id and
     * removes only rows past the expiry time or ended.
     */
    suspend fun deleteAllConversations()
    suspend fun updateMessageStatus(
        conversationId: String,
        localMessageId: Long,
        messageStatus: Int,
        serverId: Long,
        serverTimeStamp: Long?
    ): Long?
    suspend fun insertInactiveChatMessageEntity(chatMessageEntity: ChatMessageEntity)
    /**
     * ChatSessionOperations only calls this with a non-blank id. A null or blank id returns before
     * reaching the cache.
     */
    suspend fun insertConversation(conversationId: String, chatType: ChatType)
    suspend fun endConversation(conversationId: String)
    suspend fun getLastSyncedMessageItemTimestamp(convId: String): Long?
    suspend fun getLastInsertedMessage(convId: String): ChatMessageEntity?
    suspend fun deleteMessage(conversationId: String, localId: Long)
    suspend fun getMessages(conversationId: String): LiveData<List<ChatMessageEntity>>?
    suspend fun saveChatMessage(msg: String, convId: String): ChatMessageEntity?
    suspend fun deleteDatabase()
    /**
     * Applies to every conversation at once, since it takes no conversation id.
     */
    suspend fun updatePendingMessagesAsFailed()
    suspend fun getMessageByConversationAndServerId(convId: String, serverMessageId: Long): ChatMessageEntity?
    suspend fun getAllExpiredMessagesWithJPEGMessageQuery(conversationId: String, purgingExpiryTime: Long): List<String>?
    suspend fun markMessageAsFailed(convId: String, localMessageId: Long)
}
