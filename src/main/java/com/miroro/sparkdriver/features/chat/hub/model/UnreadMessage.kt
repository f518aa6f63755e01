package com.miroro.sparkdriver.features.chat.hub.model

/**
 * How many messages of one conversation the driver hasn't read yet.
 */
data class UnreadMessage(
    val conversationAttribute: ConversationAttribute,
    val unreadMessageCount: Int
)
