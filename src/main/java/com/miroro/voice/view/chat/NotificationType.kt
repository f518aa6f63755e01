package com.miroro.voice.view.chat

/**
 * How the receiver of a chat message is notified; requests that carry an event ask for none.
 */
enum class NotificationType(val value: String) {
    NO_NOTIFICATION("NO_NOTIFICATION")
}
