package com.miroro.sparkdriver.mapper

import com.miroro.sparkdriver.data.model.OrderItem
import com.miroro.sparkdriver.data.model.ReturnItem
import com.miroro.sparkdriver.data.model.Substitute
import com.miroro.sparkdriver.features.trips.deliveryDetails.orders.model.OrderItemViewModel
import com.miroro.sparkdriver.features.trips.reject.associate.selectItems.model.ReturnItemViewModel

/** The row the return screens show for an order line. */
fun mapToReturnItemViewModel(orderItem: OrderItem): ReturnItemViewModel = ReturnItemViewModel(orderItem)

/** The row the return screens show for a substitute of a line of the trip. */
fun Substitute.mapToReturnItemViewModel(tripId: String?): ReturnItemViewModel = ReturnItemViewModel(this, tripId)

/** The item the return request carries for a row the driver picked. */
fun ReturnItemViewModel.mapToReturnItem(): ReturnItem = ReturnItem().also {
    it.productBarcode = productBarcode
    it.description = description
    it.unitPrice = unitPrice
    it.totalPrice = totalPrice
    it.rejectedQuantity = rejectedQuantity
    it.initialQuantity = initialQuantity
    it.uom = uom
    it.taskId = taskId
    it.tripId = tripId
    it.itemId = itemId
    it.productId = productId
    it.productImageURL = productImageURL
    it.productType = productType
    it.substituteList = substitutedLines
    it.returnReason = returnReason
    it.rejectReasonCode = rejectReasonCode
    it.setChecked(isChecked)
}

/** The row the order details show for an order line. */
fun OrderItem.mapToOrderItemViewModel(): OrderItemViewModel = OrderItemViewModel(this)

/** The row the order details show for a returned item. */
fun ReturnItem.mapToOrderItemViewModel(): OrderItemViewModel = OrderItemViewModel(this)
