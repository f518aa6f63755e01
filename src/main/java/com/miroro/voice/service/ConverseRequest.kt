package com.miroro.voice.service

/**
 * A query, message or event sent to the assistant or chat server.
 */
data class ConverseRequest(
    val consumerID: String,
    val channelID: String,
    val conversationID: String,
    val verticalID: String,
    val accessType: String,
    val meta: Map<String, Any>?,
    val message: Message?,
    val event: String?,
    val messageSource: String,
    val userProfile: UserProfile?,
    var requestAttributes: ChatRequestAttributes?
)

/**
 * The user's profile sent with a request.
 */
data class UserProfile(
    val value: String
)

/**
 * One conversation asked about in a conversations info request.
 */
data class ConversationRequestAttributes(
    val conversationId: String?,
    val receiverId: String?,
    val identifier: String?
)

/**
 * The lines of a templated event message.
 */
data class TemplateInfo(
    val line1: String?,
    val line2: String?,
    val line3: String?,
    val line4: String?
) {
    fun asTemplateInfoEntity() = com.miroro.voice.cache.entity.TemplateInfoEntity(line1, line2, line3, line4)
}
