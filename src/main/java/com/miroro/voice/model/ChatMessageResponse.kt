/*
 * Holds one chat message as read from JSON and turns it into cache entities. asChatMessageEntity
 * copies the shared fields into a ChatMessageEntity. flattenMessage splits a bot reply into one
 * entity per rich-text message plus one for its pills, and each of those is built on that shared
 * copy.
 */
package com.miroro.voice.model

import com.squareup.moshi.JsonClass
import com.miroro.voice.cache.entity.AdditionalDataEntity
import com.miroro.voice.cache.entity.ChatMessageEntity
import com.miroro.voice.service.ChatRequestAttributes
import com.miroro.voice.service.Message
import com.miroro.voice.service.asMessageEntity

@JsonClass(generateAdapter = true)
data class ChatMessageResponse(
    val channelId: String? = null,
    var conversationId: String? = null,
    val createdAt: Long = 0L,
    var message: Message? = null,
    var messageType: String? = null,
    val messageId: Long = 0L,
    val name: String? = null,
    var requestAttributes: ChatRequestAttributes?,
    var shortText: String? = null,
    val surfaceCapability: String? = null,
    val userId: String? = null,
    val richTextResponse: BotResponse? = null,
    var agentNameInitials: String? = null
) {
    /**
     * Computed once at construction, so later changes to the var messageType or to a copy's fields
     * do not update it.
     */
    val isBotMessage = messageType == "CONVERSE_RESPONSE" && richTextResponse != null

    /**
     * Starts from the shared entity and adds bot details: item sets the text, the subtype and any
     * button data, then pills set the PILLS subtype and the pill list. If both were passed, the
     * PILLS subtype would win.
     */
    private fun asBotChatMessageEntity(
        conversationId: String?,
        item: BotMessage?,
        pills: List<BotPillMessage>?
    ): ChatMessageEntity {
        val chatMessageEntity = asChatMessageEntity(conversationId)
        item?.apply {
            chatMessageEntity.shortText = message
            // Enum valueOf throws IllegalArgumentException when type names no BotMessageSubType
            // constant.
            chatMessageEntity.botMessageSubType = BotMessageSubType.valueOf(type)
            additionalData?.let {
                chatMessageEntity.additionalData =
                    AdditionalDataEntity(
                        it.buttonText, it.buttonValue
                    )
            }
        }
        pills?.let { pill ->
            chatMessageEntity.botMessageSubType = BotMessageSubType.PILLS
            chatMessageEntity.botPills = pill.map { it.asBotPillEntity() }
        }
        return chatMessageEntity
    }

    /**
     * Stores the conversationId argument, not the property of the same name. A null argument
     * becomes an empty string, and a missing localMessageId becomes 0.
     */
    fun asChatMessageEntity(conversationId: String?): ChatMessageEntity {
        return ChatMessageEntity(
            conversationId.orEmpty(),
            requestAttributes?.localMessageId ?: 0L,
            channelId,
            userId,
            messageId,
            messageType,
            name,
            shortText,
            surfaceCapability,
            createdAt,
            message?.asMessageEntity(),
            requestAttributes?.asChatRequestAttributeEntity(),
            agentNameInitials = agentNameInitials
        )
    }

    /**
     * Example: two rich-text messages and a pills list give three entities, with the pills entity
     * last. With no richTextResponse the list is empty.
     */
    fun flattenMessage(conversationId: String?): List<ChatMessageEntity> {
        val cachedMessages = ArrayList<ChatMessageEntity>()
        val messages = richTextResponse?.messages
        messages?.apply {
            messages.forEach { message ->
                cachedMessages.add(
                    asBotChatMessageEntity(conversationId, message, null)
                )
            }
        }
        richTextResponse?.pills?.let { pills ->
            cachedMessages.add(
                asBotChatMessageEntity(conversationId, null, pills)
            )
        }
        return cachedMessages
    }
}
