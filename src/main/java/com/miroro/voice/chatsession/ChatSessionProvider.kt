package com.miroro.voice.chatsession

import com.miroro.voice.view.chat.ChatType

/**
 * What a chat session keeps in the chat cache: its conversation, and the purge of old ones.
 */
interface ChatSessionProvider {
    suspend fun deleteAllExpiredConversations(conversationId: String)
    suspend fun insertConversationInDB(convId: String?, typeOfChat: ChatType)
}
