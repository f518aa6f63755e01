package com.miroro.voice.view.chat

/**
 * The kinds of conversation the chat server creates.
 */
enum class ConversationType {
    LMD
}
