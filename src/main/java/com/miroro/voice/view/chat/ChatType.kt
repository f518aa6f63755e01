package com.miroro.voice.view.chat

/**
 * Who the user chats with; stored by name in the conversation table.
 */
enum class ChatType {
    SHOPPER,
    CUSTOMER,
    AGENT,
    BOT
}
