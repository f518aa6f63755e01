package com.miroro.voice.chatsession

import android.content.Context
import com.miroro.voice.api.InternalApiImpl
import com.miroro.voice.utils.DateUtils
import com.miroro.voice.utils.LiveChatCCM
import com.miroro.voice.view.chat.ChatConfiguration
import com.miroro.voice.view.chat.ChatType

/**
 * Chooses and builds the session manager of a chat, and the bot inactivity rule.
 */
internal object ChatSessionUtility {
    /**
     * The chat's type; without a configuration (a resumed support chat) it is a bot chat.
     */
    fun getChatType(chatConfiguration: ChatConfiguration?): ChatType =
        chatConfiguration?.typeOfChat ?: ChatType.BOT

    /**
     * Shopper and customer chats get a live chat session, bot and agent chats a support chat
     * session; without a configuration the stored support session is used.
     */
    fun createChatSessionManager(
        context: Context,
        chatConfiguration: ChatConfiguration? = null,
        liveChatCCM: LiveChatCCM
    ): ChatSessionManager {
        val conversationDetailsProvider =
            ConversationDetailsProvider(InternalApiImpl(context).chatUseCase, chatConfiguration)
        return if (chatConfiguration == null) {
            SupportChatSessionManager(context, null, conversationDetailsProvider, liveChatCCM)
        } else {
            ChatSessionFactory().createChatSessionManager(context, chatConfiguration, conversationDetailsProvider, liveChatCCM)
        }
    }

    fun getChatbotInactivityTimeInSeconds(liveChatCCM: LiveChatCCM): Double =
        liveChatCCM.chatbotInactivityDurationMins * 60

    /**
     * True while less time than the bot inactivity limit has passed since the given epoch
     * milliseconds (as text).
     */
    fun isTimeDifferenceLessThanInactivityTime(timestamp: String, context: Context): Boolean {
        val millis = timestamp.toLongOrNull() ?: return false
        return DateUtils.getTimeDifferenceToCurrentSystemTimeInSeconds(millis) <
            getChatbotInactivityTimeInSeconds(InternalApiImpl(context).liveChatCCM)
    }
}
