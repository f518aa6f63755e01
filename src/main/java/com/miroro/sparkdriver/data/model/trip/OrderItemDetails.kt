package com.miroro.sparkdriver.data.model.trip

import com.miroro.sparkdriver.features.trips.deliveryDetails.orders.model.OrderItemViewModel

/**
 * Order item details list for an order
 * @property orderItemList list of orderItemViewModel class
 * @property orderTotalValue order total value
 * @property orderTotalQuantity order total quantity
 */
data class OrderItemDetails(
    val orderItemList: List<OrderItemViewModel>,
    val orderTotalQuantity: Int,
    val orderTotalValue: Double
)
