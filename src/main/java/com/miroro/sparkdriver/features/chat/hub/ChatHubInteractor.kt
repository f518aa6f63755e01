package com.miroro.sparkdriver.features.chat.hub

import com.miroro.sparkdriver.chaining.repository.trip.interactor.CurrentChainTripInteractor
import com.miroro.sparkdriver.common.chat.ConverseConfigurationImpl
import com.miroro.sparkdriver.data.model.chaining.tripDetail.taskdetails.TaskDetails
import com.miroro.sparkdriver.data.model.chat.CustomerChatDetails
import com.miroro.sparkdriver.features.chat.ChatInteractor
import com.miroro.sparkdriver.features.chat.hub.model.ChatHubModel
import com.miroro.sparkdriver.features.chat.hub.model.ConversationAttribute
import com.miroro.sparkdriver.features.chat.hub.model.UnreadMessage
import com.miroro.sparkdriver.features.driver.DriverInteractor
import com.miroro.voice.view.chat.ChatType
import io.reactivex.Single

/**
 * The current trip's customers to chat with, their unread counts, and opening a chat with one.
 */
class ChatHubInteractor(
    private val driverInteractor: DriverInteractor,
    private val currentChainTripInteractor: CurrentChainTripInteractor,
    private val chatInteractor: ChatInteractor
) {
    /**
     * One entry per task of the trip that has a customer to write to.
     */
    fun getChatHubModel(): Single<ChatHubModel> =
        currentChainTripInteractor.getCurrentTrip().map { trip ->
            ChatHubModel(
                trip.tripId,
                trip.tasksDetailsList.filter { !it.customerId.isNullOrEmpty() }.map { it.toCustomerChatDetails() }
            )
        }

    /**
     * Conversations are named by the customer and the order's purchase order number, as the chat
     * configurations name them.
     */
    fun getUnreadMessages(chatHubModel: ChatHubModel): Single<List<UnreadMessage>> =
        chatInteractor.initializeChatSDK(ChatType.SHOPPER).flatMap {
            chatInteractor.getUnreadMessages(
                ConverseConfigurationImpl(ChatType.SHOPPER),
                chatHubModel.taskDetailsList.map { ConversationAttribute(it.customerId, it.poNumber) }
            )
        }

    fun launchChat(customerChatDetails: CustomerChatDetails): Single<Unit> =
        chatInteractor.launchCustomerChatForChaining(customerChatDetails)

    private fun TaskDetails.toCustomerChatDetails() = CustomerChatDetails(
        orderId = orderId,
        poNumber = poNumber ?: "",
        customerFullName = customerName,
        customerFirstName = billedCustomer?.firstName ?: "",
        customerLastName = billedCustomer?.lastName ?: "",
        customerEmail = email ?: "",
        customerId = customerId ?: ""
    )
}
