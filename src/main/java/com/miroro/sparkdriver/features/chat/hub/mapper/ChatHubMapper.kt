/*
 * Turns the trip's chat entries and a list of unread counts into the hub's adapter rows, pairing
 * each entry with its count by customer id and order number.
 */
package com.miroro.sparkdriver.features.chat.hub.mapper

import com.miroro.sparkdriver.data.model.chat.CustomerChatDetails
import com.miroro.sparkdriver.features.chat.hub.model.ChatHubModel
import com.miroro.sparkdriver.features.chat.hub.model.UnreadMessage
import com.miroro.sparkdriver.features.chat.hub.ui.ChatHubListHeader
import com.miroro.sparkdriver.features.chat.hub.ui.ChatHubListItem
import com.miroro.sparkdriver.features.chat.hub.wrapper.ChatHubResourceWrapper
import eu.davidea.flexibleadapter.items.IFlexible

/**
 * Builds the hub's rows: a header, then one row per customer with the unread count of that
 * customer's conversation about the order (0 when the chat server has none).
 */
class ChatHubMapper(private val resourceWrapper: ChatHubResourceWrapper) {

    fun map(
        chatHubModel: ChatHubModel,
        unreadMessages: List<UnreadMessage>,
        onClick: (CustomerChatDetails) -> Unit
    ): List<IFlexible<*>> {
        // With no entries the result is empty, and it has no header either.
        if (chatHubModel.taskDetailsList.isEmpty()) return emptyList()
        val rows = chatHubModel.taskDetailsList.map { details ->
            val unread = unreadMessages.firstOrNull {
                // Both ids must match, and the first match wins: for customer c1 on order P7,
                // counts (c1, P8, 3) and (c1, P7, 5) give 5, and no match gives 0.
                it.conversationAttribute.receiverId == details.customerId &&
                    it.conversationAttribute.identifier == details.poNumber
            }?.unreadMessageCount ?: 0
            // The row's description falls back to orderId when poNumber is empty, but the unread
            // match above always uses poNumber.
            ChatHubListItem(
                customerChatDetails = details,
                title = details.customerFullName,
                description = resourceWrapper.getOrderDescription(details.poNumber.ifEmpty { details.orderId }),
                unreadCount = unread,
                onClick = onClick
            )
        }
        return listOf<IFlexible<*>>(ChatHubListHeader(resourceWrapper.getHeader())) + rows
    }
}
