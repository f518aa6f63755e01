package com.miroro.voice.cache.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Update
import com.miroro.voice.cache.entity.ChatMessageEntity
import com.miroro.voice.model.ConversationStatus

/**
 * The chat_message table. A message is keyed by its conversation and a local id that this DAO
 * hands out in order; messages from the server carry their server id too.
 */
@Dao
abstract class ChatMessageDao {
    @Insert
    abstract suspend fun insert(messages: Array<ChatMessageEntity>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract suspend fun insert(message: ChatMessageEntity)

    @Delete
    abstract suspend fun delete(message: ChatMessageEntity)

    @Update
    abstract suspend fun update(message: ChatMessageEntity)

    @Query("DELETE FROM chat_message WHERE conversation_id = :conversationId AND local_message_id = :localMessageId")
    abstract suspend fun deleteMessageByConversationAndLocalId(conversationId: String, localMessageId: Long)

    @Query("UPDATE chat_message SET message_sent_status = 3 WHERE message_sent_status = 1")
    abstract suspend fun updatePendingMessagesAsFailed()

    @Query("SELECT chat_message_message_query FROM chat_message WHERE conversation_id IN (SELECT conversation_id FROM conversation WHERE conversation_id != :selfConversationId AND (created_at < :currentTimeMillis OR status = :successStatus)) AND chat_message_message_query LIKE '%.jpg'")
    abstract suspend fun getAllExpiredMessagesWithJPEGMessageQuery(
        selfConversationId: String,
        currentTimeMillis: Long,
        successStatus: ConversationStatus = ConversationStatus.CHAT_ENDED
    ): List<String>

    @Query("SELECT * FROM chat_message WHERE conversation_id = :conversationId order by created_at")
    abstract fun getAllMessagesByConversation(conversationId: String): LiveData<List<ChatMessageEntity>>

    @Query("SELECT * FROM chat_message WHERE conversation_id = :conversationId AND local_message_id = :localMessageId")
    abstract suspend fun getMessageByConversationAndLocalId(conversationId: String, localMessageId: Long): ChatMessageEntity?

    @Query("SELECT * FROM chat_message WHERE conversation_id = :conversationId order by local_message_id desc limit 1")
    abstract suspend fun getLastInsertedMessageByConversation(conversationId: String): ChatMessageEntity?

    @Query("SELECT * FROM chat_message WHERE conversation_id = :conversationId AND server_message_id = :serverMessageId limit 1")
    abstract suspend fun getMessageByConversationAndServerId(conversationId: String, serverMessageId: Long): ChatMessageEntity?

    @Query("SELECT local_message_id FROM chat_message WHERE conversation_id = :conversationId order by local_message_id desc limit 1")
    abstract suspend fun getLastInsertedMessageLocalIdByConversation(conversationId: String): Long?

    @Query("SELECT server_message_id FROM chat_message WHERE conversation_id = :conversationId and server_message_id > 0 order by server_message_id desc limit 1")
    abstract suspend fun getLastSyncedServerId(conversationId: String): Long?

    @Query("SELECT created_at FROM chat_message WHERE conversation_id = :conversationId and server_message_id > 0 order by server_message_id desc limit 1")
    abstract suspend fun getLastSyncedMessageItemTimestamp(conversationId: String): Long?

    @Query("UPDATE chat_message SET created_at = :timestamp WHERE local_message_id > :localMessageId AND message_type = :messageType AND conversation_id = :conversationId AND server_message_id = 0")
    abstract fun updateAllPendingAndFailedMessagesWithLatestServerTimestamp(
        conversationId: String,
        timestamp: Long,
        localMessageId: Long,
        messageType: String
    )

    @Query("UPDATE chat_message SET message_sent_status = 3 WHERE message_sent_status = 1 AND local_message_id = :localMessageId AND conversation_id = :conversationId")
    abstract fun markMessageAsFailed(conversationId: String, localMessageId: Long)

    fun getMessages(conversationId: String): LiveData<List<ChatMessageEntity>> =
        getAllMessagesByConversation(conversationId)

    /**
     * Stores a new message under the next local id of its conversation and returns that id.
     */
    @Transaction
    open suspend fun saveNewChatMessage(message: ChatMessageEntity): Long {
        val localId = (getLastInsertedMessageLocalIdByConversation(message.conversationId) ?: 0L) + 1
        insert(message.copy(localMessageId = localId))
        return localId
    }

    /**
     * Stores the messages fetched from the server, skipping those already stored under their
     * server id, and returns the local id of the last one stored (null when none was new).
     */
    @Transaction
    open suspend fun saveAllChatMessages(conversationId: String, messages: List<ChatMessageEntity>): Long? {
        var lastLocalId: Long? = null
        messages.forEach { message ->
            if (message.serverMessageId <= 0 ||
                getMessageByConversationAndServerId(conversationId, message.serverMessageId) == null
            ) {
                lastLocalId = saveNewChatMessage(message.copy(conversationId = conversationId))
            }
        }
        return lastLocalId
    }

    /**
     * Sets a sent message's status, server id and time. When the server time is known, the
     * user's later unsynced messages are moved after it, so the list keeps the order of sending.
     * Returns the local id of the message, or null when it is not stored.
     */
    open suspend fun updateMessageStatus(
        conversationId: String,
        localMessageId: Long,
        messageStatus: Int,
        serverId: Long,
        serverTimeStamp: Long?
    ): Long? {
        val message = getMessageByConversationAndLocalId(conversationId, localMessageId) ?: return null
        message.messageSendStatus = messageStatus
        if (serverId > 0) message.serverMessageId = serverId
        if (serverTimeStamp != null && serverTimeStamp > 0) {
            message.createdAt = serverTimeStamp
            update(message)
            updateAllPendingAndFailedMessagesWithLatestServerTimestamp(
                conversationId, serverTimeStamp, localMessageId, message.messageType ?: "USER_MESSAGE"
            )
        } else {
            update(message)
        }
        return localMessageId
    }
}
