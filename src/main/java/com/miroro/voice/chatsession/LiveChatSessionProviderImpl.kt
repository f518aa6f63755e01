/*
 * Passes each ChatSessionProvider call straight to ChatSessionOperations with the same arguments
 * and adds no logic of its own.
 */
package com.miroro.voice.chatsession

import com.miroro.voice.view.chat.ChatType

class LiveChatSessionProviderImpl(private val chatSessionOperations: ChatSessionOperations) :
    ChatSessionProvider {

    override suspend fun deleteAllExpiredConversations(conversationId: String) {
        chatSessionOperations.deleteAllExpiredConversations(conversationId)
    }

    override suspend fun insertConversationInDB(convId: String?, typeOfChat: ChatType) {
        chatSessionOperations.insertConversationInDB(convId, typeOfChat)
    }
}
