package com.miroro.voice.api

import android.content.Context
import com.miroro.voice.cache.dao.ChatMessageDao
import com.miroro.voice.cache.dao.ConversationDao

/**
 * Public interface that allows the client to configure and manage the chat database.
 *
 * This interface provides methods to obtain the ChatMessageDao and ConversationDao objects and to delete the database.
 * It is used by the client to retrieve the DAO objects required for accessing the chat data and to perform
 * database-related operations.
 */
public interface ChatDatabaseConfiguration {

    /**
     * @param context - Pass in context
     * @return ChatMessageDao
     *
     * Function to return ChatMessageDao object.
     */
    public suspend fun getChatMessageDao(context: Context): ChatMessageDao? {
        // converseChatDatabase may be null, and then null is returned instead of a DAO, so callers
        // must handle a missing database.
        val converseChatDatabase = InternalApiImpl(context).converseChatDatabase
        return converseChatDatabase?.getChatMessageDao()
    }

    /**
     * @param context - Pass in context
     * @return ConversationDao
     *
     * Function to return ConversationDao object.
     */
    public suspend fun getConversationDao(context: Context): ConversationDao? {
        val converseChatDatabase = InternalApiImpl(context).converseChatDatabase
        return converseChatDatabase?.getConversationDao()
    }

    /**
     * @param context - Pass in context
     *
     * function to delete the database
     */
    public suspend fun deleteDatabase(context: Context) {
        // Each call builds its own InternalApiImpl from the given context. If no database is
        // available, deletion does nothing and reports nothing.
        val converseChatDatabase = InternalApiImpl(context).converseChatDatabase
        converseChatDatabase?.deleteDatabase()
    }
}
