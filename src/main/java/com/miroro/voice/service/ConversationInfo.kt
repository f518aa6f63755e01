/*
 * Carries one conversation's attributes, its unread count and an optional last message for JSON
 * mapping.
 */
package com.miroro.voice.service

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class ConversationInfo(
    public val conversationAttributes: ConversationAttributes,
    public val unreadMessageCount: Int,
    public val lastMessage: LastMessage?
)
