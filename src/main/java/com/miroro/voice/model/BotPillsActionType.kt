package com.miroro.voice.model

/**
 * What tapping a bot pill does: send its value as a message, or ask for an agent.
 */
enum class BotPillsActionType {
    SEND_MESSAGE,
    CONNECT_WITH_AGENT
}
