package com.miroro.sparkdriver.features.chat.hub.wrapper

import com.miroro.sparkdriver.R
import com.miroro.sparkdriver.wrapper.ResourceWrapper

/**
 * The chat hub's header and the line under each customer's name.
 */
class ChatHubResourceWrapper(private val resourceWrapper: ResourceWrapper) {
    fun getHeader(): String = resourceWrapper.getString(R.string.chat_hub_header)

    fun getOrderDescription(orderNumber: String): String =
        resourceWrapper.getString(R.string.chat_hub_order_description, orderNumber)
}
