package com.miroro.voice.api

import android.content.Context
import com.miroro.voice.service.ConversationAttributes
import com.miroro.voice.service.ConversationInfo
import com.miroro.voice.service.ConverseError
import com.miroro.voice.view.chat.ChatType

/**
 * What the host app asks about its conversations.
 */
interface ConversationAPI {
    /**
     * The unread count and last message of each given conversation, from the chat server.
     */
    fun getConversationsInfo(
        context: Context,
        config: ConverseConfiguration,
        chatType: ChatType,
        conversationAttributes: List<ConversationAttributes>,
        onCompletion: (List<ConversationInfo>?, ConverseError?) -> Unit
    ) {
        InternalApiImpl(context, config).conversationsInfoAPI.getConversationsInfo(conversationAttributes, onCompletion)
    }
}
