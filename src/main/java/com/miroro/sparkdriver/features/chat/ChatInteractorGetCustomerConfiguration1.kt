/*
 * Builds a customer chat configuration from a driver and a task. The driver becomes the sender,
 * and the task's customer info becomes the receiver. The header shows the billed customer's full
 * name with the placeholder image from the interactor's resources wrapper. A PO number or order id
 * given at construction replaces the task's own value when it is not null.
 */
package com.miroro.sparkdriver.features.chat

import com.miroro.sparkdriver.common.chat.CustomerChatConfiguration
import com.miroro.sparkdriver.data.model.Driver
import com.miroro.sparkdriver.data.model.Task
import com.miroro.voice.service.ChatHeader
import com.miroro.voice.service.ReceiverDetails
import com.miroro.voice.service.SenderDetails
import com.miroro.voice.view.chat.ChatConfiguration

private class ChatInteractorGetCustomerConfiguration1(
    private val poNumber: String?,
    private val orderId: String?,
    private val interactor: ChatInteractor
) : (Driver, Task) -> ChatConfiguration {
    override fun invoke(driver: Driver, task: Task): ChatConfiguration {
        // A missing first or last name becomes an empty string, and the email falls back to the
        // driver user id when emailId is null.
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
            id = task.customerInfo?.cid ?: "",
            firstName = task.customerInfo?.billedCustomer?.firstName ?: "",
            lastName = task.customerInfo?.billedCustomer?.lastName ?: "",
            phoneNumber = null,
            groupId = "SMART_COMMS",
            emailAddress = task.customerInfo?.email ?: "",
            sourceApp = "GLASS"
        )

        val customerName = task.customerInfo?.billedFullName ?: ""

        val header = ChatHeader(
            label = null,
            labelColor = null,
            customerName = task.customerInfo?.billedFullName ?: "",
            placeholderImage = interactor.resourcesWrapper.customerPlaceHolder
        )

        // Example: if orderId is null, the task's order id is used; if orderId is not null, it
        // always replaces the task's value.
        return CustomerChatConfiguration(
            orderId = orderId ?: task.orderId,
            receiverDetails = receiverDetails,
            senderDetails = senderDetails,
            purchaseOrderId = poNumber ?: task.poNumber,
            customerName = customerName,
            header = header,
        )
    }
}
