/*
 * Turns a stop position into an order label and colour read from the resource wrapper; positions
 * at or past the wrapper's label count yield null.
 */
package com.miroro.sparkdriver.chaining.repository.trip.mapper

import com.miroro.sparkdriver.chaining.repository.trip.wrapper.OrderLabelResourceWrapper
import com.miroro.sparkdriver.data.model.chaining.tripDetail.stops.OrderLabelInfo

class OrderLabelMapper(private val resourceWrapper: OrderLabelResourceWrapper) {

    fun getOrderLabelInfo(position: Int) =
        if (position < resourceWrapper.orderLabelCount)
            OrderLabelInfo(
                label = resourceWrapper.getOrderLabel(position),
                color = resourceWrapper.getOrderColor(position)
            )
        else null
}
