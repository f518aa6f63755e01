package com.miroro.voice.model

/**
 * The kind of a bot message; stored by name in the chat_message table.
 */
enum class BotMessageSubType {
    TEXT,
    CALL,
    PILLS,
    LABEL,
    SESSION_ENDED
}
