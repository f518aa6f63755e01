/*
 * Builds a customer chat configuration from CustomerChatDetails that were already fetched, plus
 * the driver, with no task lookup. Sender details come from the driver as in the task-based
 * configuration. Receiver details and the order and PO numbers are copied straight from the
 * details. The header carries the order label and its color.
 */
package com.miroro.sparkdriver.features.chat

import com.miroro.sparkdriver.common.chat.CustomerChatConfiguration
import com.miroro.sparkdriver.data.model.Driver
import com.miroro.sparkdriver.data.model.chat.CustomerChatDetails
import com.miroro.voice.service.ChatHeader
import com.miroro.voice.service.ReceiverDetails
import com.miroro.voice.service.SenderDetails

private class ChatInteractorGetCustomerConfigurationForChaining2(
    private val customerChatDetails: CustomerChatDetails,
    private val interactor: ChatInteractor
) : (Driver) -> CustomerChatConfiguration {
    override fun invoke(driver: Driver): CustomerChatConfiguration {
        val senderDetails = SenderDetails(
            id = driver.driverUserId,
            firstName = driver.firstName ?: "",
            lastName = driver.lastName ?: "",
            phoneNumber = null,
            deviceType = 221L,
            emailAddress = driver.emailId ?: driver.driverUserId,
            sourceApp = "SPARK",
            null
        )

        val receiverDetails = ReceiverDetails(
            id = customerChatDetails.customerId,
            firstName = customerChatDetails.customerFirstName,
            lastName = customerChatDetails.customerLastName,
            phoneNumber = null,
            groupId = "SMART_COMMS",
            emailAddress = customerChatDetails.customerEmail,
            sourceApp = "GLASS"
        )

        // Both values stay null when orderLabelInfo is null, so the header then has no label or
        // label color.
        val label: String? = customerChatDetails.orderLabelInfo?.label
        val color: String? = customerChatDetails.orderLabelInfo?.color

        val header = ChatHeader(
            label,
            color,
            customerName = customerChatDetails.customerFullName,
            placeholderImage = interactor.resourcesWrapper.customerPlaceHolder
        )
        // The configuration's customerName is the chat string from the resources wrapper, not the
        // customer's name. The customer's full name goes only into the header.
        val conversationName = interactor.resourcesWrapper.chat
        return CustomerChatConfiguration(
            orderId = customerChatDetails.orderId,
            receiverDetails = receiverDetails,
            senderDetails = senderDetails,
            customerName = conversationName,
            purchaseOrderId = customerChatDetails.poNumber,
            header = header,
        )
    }

}
