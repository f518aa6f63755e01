package com.miroro.sparkdriver.features.chat.hub.model

/**
 * Names one customer conversation: the customer it is with and the order it is about.
 */
data class ConversationAttribute(
    val receiverId: String,
    val identifier: String
)
