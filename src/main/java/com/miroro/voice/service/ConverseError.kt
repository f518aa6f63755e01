package com.miroro.voice.service

/**
 * An error reported to the host app: a [ConverseErrorCode] code or an HTTP status, and its text.
 */
data class ConverseError(val code: Int, val message: String) {
    fun message(): String = message
}

/**
 * The result of a chat event handed to the host app's chat callback.
 */
data class ConverseChatResult(val event: ChatEvent)
