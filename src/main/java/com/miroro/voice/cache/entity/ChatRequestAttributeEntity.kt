/*
 * Holds the attributes of one chat request; only the two order ids and the sender details are
 * required, and every other field may be null.
 */
package com.miroro.voice.cache.entity

data class ChatRequestAttributeEntity(
    val eventData: EventDataEntity?,
    val purchaseOrderId: String,
    val orderId: String,
    val senderDetails: SenderDetailsEntity,
    val receiverDetails: ReceiverDetailsEntity?,
    val templateInfo: TemplateInfoEntity?,
    val clientLocale: String?,
    val clientTimeZone: String?,
    val clientTimestamp: String?,
    val localMessageId: Long?,
    val windowTitle: String?
)
