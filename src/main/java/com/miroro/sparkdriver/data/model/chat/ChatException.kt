package com.miroro.sparkdriver.data.model.chat

/**
 * The chat SDK reported an error.
 */
class ChatException(message: String?) : Exception(message)
