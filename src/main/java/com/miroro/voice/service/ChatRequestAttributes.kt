/*
 * Carries the attributes sent with a chat request and converts them to the cache entity for
 * storage.
 */
package com.miroro.voice.service

import com.squareup.moshi.JsonClass
import com.miroro.voice.cache.entity.ChatRequestAttributeEntity

@JsonClass(generateAdapter = true)
data class ChatRequestAttributes(
    var eventData: EventData?,
    val purchaseOrderId: String,
    val orderId: String,
    val senderDetails: SenderDetails,
    val receiverDetails: ReceiverDetails?,
    val templateInfo: TemplateInfo?,
    val clientLocale: String?,
    val clientTimeZone: String?,
    val clientTimestamp: String?,
    var localMessageId: Long? = 0L,
    val windowTitle: String?,
    val chatType: String?,
    var clientMessageId: String? = null,
    val chatHeader: ChatHeader? = null
) {
    /**
     * Nested values are converted by their own mapping methods. chatType, clientMessageId and
     * chatHeader are not passed, so they are absent from the entity.
     */
    fun asChatRequestAttributeEntity() = ChatRequestAttributeEntity(
        eventData?.asEventDataEntity(),
        purchaseOrderId,
        orderId,
        senderDetails.asSenderDetailsEntity(),
        receiverDetails?.asReceiverDetailsEntity(),
        templateInfo?.asTemplateInfoEntity(),
        clientLocale,
        clientTimeZone,
        clientTimestamp,
        localMessageId,
        windowTitle
    )
}
