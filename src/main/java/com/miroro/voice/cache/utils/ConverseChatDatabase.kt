package com.miroro.voice.cache.utils

import com.miroro.voice.cache.dao.ChatMessageDao
import com.miroro.voice.cache.dao.ConversationDao

/**
 * Provides access to the chat database DAOs and deletion of the database.
 */
interface ConverseChatDatabase {
    /**
     * Called from a coroutine; the implementation deletes the whole ChatDatabase for the stored
     * context.
     */
    suspend fun deleteDatabase()

    suspend fun getChatMessageDao(): ChatMessageDao

    suspend fun getConversationDao(): ConversationDao
}
