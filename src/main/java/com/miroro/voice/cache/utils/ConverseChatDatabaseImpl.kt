/*
 * Implements ConverseChatDatabase by forwarding each call to ChatDatabase along with the stored
 * context. Neither getter keeps a reference to the database: each call goes back through
 * getInstance, so a DAO comes from whatever instance that returns at the time of the call.
 */
package com.miroro.voice.cache.utils

import android.content.Context
import com.miroro.voice.cache.ChatDatabase
import com.miroro.voice.cache.dao.ChatMessageDao
import com.miroro.voice.cache.dao.ConversationDao

/**
 * Class providing method to manage lifecycle of [ChatDatabase].
 */
class ConverseChatDatabaseImpl constructor(private val context: Context) : ConverseChatDatabase {

    override suspend fun deleteDatabase() {
        ChatDatabase.deleteDatabase(context)
    }

    override suspend fun getChatMessageDao(): ChatMessageDao {
        return ChatDatabase.getInstance(context).chatMessageDao()
    }

    override suspend fun getConversationDao(): ConversationDao {
        return ChatDatabase.getInstance(context).conversationDao()
    }
}
