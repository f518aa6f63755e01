package com.miroro.voice.view.chat

/**
 * How the chat window is shown.
 */
enum class PresentationStyle {
    FULLSCREEN
}
