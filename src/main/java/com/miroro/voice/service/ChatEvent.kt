package com.miroro.voice.service

/**
 * The available chat events.
 */
enum class ChatEvent {
    /**
     * The only event defined so far, marking a chat's end.
     */
    END_CHAT
}
