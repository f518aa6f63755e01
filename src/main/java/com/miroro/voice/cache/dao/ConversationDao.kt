/*
 * Room data access for the conversation table: single and batch inserts, updates and deletes, a
 * status change by id, the purge of expired rows and a lookup by id. Room generates the
 * implementation, and every call suspends, so each must run from a coroutine.
 */
package com.miroro.voice.cache.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.miroro.voice.cache.entity.ConversationEntity
import com.miroro.voice.model.ConversationStatus

/**
 * The conversation table: one row per conversation with its status, type and creation time.
 */
@Dao
interface ConversationDao {
    /**
     * With IGNORE, a row whose primary key is already stored is kept unchanged and this call does
     * nothing, so inserting a known conversation again keeps its first status and creation time.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    suspend fun insert(conversation: ConversationEntity)

    @Delete
    suspend fun delete(conversation: ConversationEntity)

    @Update
    suspend fun update(conversationEntity: ConversationEntity)

    /**
     * Unlike the single insert, this uses Room's default ABORT strategy, so one duplicate key
     * makes the whole batch fail with an exception.
     */
    @Insert
    suspend fun insert(conversationEntities: Array<ConversationEntity>)

    @Query("UPDATE conversation SET status=:conversationStatus WHERE conversation_id= :conversationId")
    suspend fun updateConversation(conversationId: String, conversationStatus: ConversationStatus)

    /**
     * Deletes every other conversation that is older than expiryTimestamp or has ended.
     */
    @Query("DELETE from conversation WHERE conversation_id!= :exceptConversationId AND (created_at < :expiryTimestamp OR status = :currentConversationExpiredStatus)")
    suspend fun deleteAllExpiredConversations(
        exceptConversationId: String,
        expiryTimestamp: Long,
        currentConversationExpiredStatus: ConversationStatus = ConversationStatus.CHAT_ENDED
    )

    @Query("DELETE from conversation")
    suspend fun deleteAllConversation()

    /**
     * Null when no row has this id.
     */
    @Query("SELECT * FROM conversation WHERE conversation_id= :conversationId")
    suspend fun getConversationById(conversationId: String): ConversationEntity?
}
