package com.miroro.voice.model

/**
 * The state of a conversation: created, in progress or ended; stored by name.
 */
enum class ConversationStatus {
    CHAT_INITIATED,
    CHAT_ACTIVE,
    CHAT_ENDED
}
