package com.miroro.sparkdriver.chaining.dropoff.wrapper

import com.miroro.sparkdriver.R
import com.miroro.sparkdriver.wrapper.ResourceWrapper

/**
 * Texts of the order list shown on the stop arrival screen.
 */
class OrderItemResourceWrapper(private val resourceWrapper: ResourceWrapper) {

    val na: String
        get() = resourceWrapper.getString(R.string.unknown_status)

    fun getOrderDetailsView(orderCount: Int): String =
        resourceWrapper.getQuantityString(R.plurals.order_details_view_title, orderCount, orderCount)
}
