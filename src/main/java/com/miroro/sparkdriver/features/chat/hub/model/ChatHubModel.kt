package com.miroro.sparkdriver.features.chat.hub.model

import com.miroro.sparkdriver.data.model.chat.CustomerChatDetails

/**
 * The customers of the current trip the driver can chat with, one entry per order.
 */
data class ChatHubModel(
    val tripId: String,
    val taskDetailsList: List<CustomerChatDetails>
)
