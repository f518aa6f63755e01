/*
 * Picks the ChatSessionManager implementation from the chat type that ChatSessionUtility resolves
 * for the configuration. Both implementations get the same four dependencies.
 */
package com.miroro.voice.chatsession

import android.content.Context
import com.miroro.voice.utils.LiveChatCCM
import com.miroro.voice.view.chat.ChatConfiguration
import com.miroro.voice.view.chat.ChatType

/**
 * Factory class to create Chat Session Managers
 */
internal class ChatSessionFactory {

    /**
     * Creates an appropriate chat session for the given chat configuration
     */
    fun createChatSessionManager(
        context: Context,
        chatConfiguration: ChatConfiguration,
        conversationDetailsProvider: ConversationDetailsProvider,
        liveChatCCM: LiveChatCCM
    ): ChatSessionManager {
        // This when has no else branch, so it compiles only if its cases cover every ChatType
        // value.
        return when (ChatSessionUtility.getChatType(chatConfiguration)) {
             // Shopper and customer chats use the live-chat manager.
             ChatType.SHOPPER, ChatType.CUSTOMER -> {
                LiveChatSessionManager(
                    context,
                    chatConfiguration,
                    conversationDetailsProvider,
                    liveChatCCM
                )
            }
             // Bot and agent chats share the support manager.
             ChatType.BOT, ChatType.AGENT -> {
                SupportChatSessionManager(
                    context,
                    chatConfiguration,
                    conversationDetailsProvider,
                    liveChatCCM
                )
            }
        }

    }
}
