/*
 * Holds one chat message with its sender and receiver details, template data and bot extras, and
 * derives display values from them. templateMsg joins up to three template lines, each filled in
 * by formatTemplate, and msgSubType maps the event type to a numeric code.
 */
package com.miroro.voice.cache.entity

import com.miroro.voice.chatevent.EventType
import com.miroro.voice.model.BotMessageSubType
import java.text.DateFormat

data class ChatMessageEntity(

    val conversationId: String,

    var localMessageId: Long = 0,

    val channelId: String? = null,

    val userId: String? = null,

    var serverMessageId: Long = 0,

    val messageType: String? = null,

    val name: String? = null,

    var shortText: String? = null,

    val surfaceCapability: String? = null,

    var createdAt: Long,

    val message: MessageEntity? = null,

    val requestAttributes: ChatRequestAttributeEntity? = null,

    var messageSendStatus: Int = 2,

    var additionalData: AdditionalDataEntity? = null,

    var botMessageSubType: BotMessageSubType? = null,

    var botPills: List<BotPillsEntity>? = null,
    var agentNameInitials: String? = null
) {
    /**
     * Fills the placeholders with the receiver's first name, the sender's first name and the
     * creation time; a missing name becomes an empty string.
     */
    private fun formatTemplate(inp: String): String {
        val customerName = requestAttributes?.receiverDetails?.firstName ?: ""
        val shopperName = requestAttributes?.senderDetails?.firstName ?: ""
        // createdAt is read as epoch milliseconds and formatted in the default locale's short time
        // style.
        val eventTime = "${DateFormat.getTimeInstance(DateFormat.SHORT).format(createdAt)}"
        val output = inp.replace("__customer_name__", customerName)
            .replace("__shopper_name__", shopperName)
            .replace("__event_time__", eventTime)
        return output
    }

    fun currentUserMessage(): Boolean = messageType == "USER_MESSAGE"

    val msgSubType: Int
        get() = when (requestAttributes?.eventData?.eventType ?: EventType.SHOPPING_STARTED.value) {
            EventType.SHOPPING_STARTED.value -> 23
            EventType.SHOPPING_COMPLETED.value -> 24
            EventType.ORDER_DELIVERED.value -> 25
            else -> 23
        }

    val templateMsg: String
        get() = buildString {
            requestAttributes?.templateInfo?.let {
                append(formatTemplate(it.line1 ?: ""))
                val line2 = it.line2 ?: ""
                if (line2.isNotBlank()) {
                    append("\n")
                    append(formatTemplate(line2))
                }
                val line3 = it.line3 ?: ""
                if (line3.isNotBlank()) {
                    append("\n")
                    append(formatTemplate(line3))
                }
            }
        }
}
