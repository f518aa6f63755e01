/*
 * Records one conversation's id, status, chat type and creation time as an immutable value.
 */
package com.miroro.voice.cache.entity

import com.miroro.voice.model.ConversationStatus
import com.miroro.voice.view.chat.ChatType

data class ConversationEntity(
    val conversationId: String,
    val status: ConversationStatus,
    val chatType: ChatType,
    val createdAt: Long
)
