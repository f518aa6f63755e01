package com.miroro.voice.service

import com.miroro.voice.cache.entity.MessageEntity

import com.squareup.moshi.JsonClass

/**
 * Only stopConversation and normalizedQuery have defaults; the adapter tracks whether each was
 * sent.
 */
@JsonClass(generateAdapter = true)
data class Message(
    val type: String?,
    val query: String?,
    val stopConversation: Boolean? = null,
    val normalizedQuery: String? = null
)

/**
 * The message as it is stored in the chat cache.
 */
fun Message.asMessageEntity() = MessageEntity(type, query)
