/*
 * Holds one chat message as a mutable data class. Every property has a default, so an instance can
 * be built even when keys are missing. Only additionalData and pills may be null.
 */
package com.miroro.voice.model

import com.miroro.voice.utils.Constants
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ChatMessageItem(
    var conversationId: String = "",
    var userId: String = "",
    var messageId: Long = 0L,
    var messageType: Int = 0,
    var messageSubType: Int = 0,
    var messageText: String = "",

    var messageFormat: Int = 0,

    var imageUrl: String = "",
    var createdAt: Long = 0L,
    var messageStatus: Int = 0,
    var channelId: String = "",
    var verticalId: String = "",
    var extras: String = "",
    var showTime: Boolean = false,
    var localMessageId : Long = 0L,

    var additionalData: AdditionalDataItem? = null,

    var pills: List<BotPillsItem>? = null,
    var agentInitials: String = ""
) {
    /**
     * This value is computed from messageType on each read and is not stored, so the JSON adapter
     * neither reads nor writes it.
     */
    val isUserMessage: Boolean
        get() = messageType == Constants.LD_MESSAGE_TYPE_OUT || messageType == Constants.MESSAGE_TYPE_OUT
}
