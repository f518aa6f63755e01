/*
 * Computes what is left of an order after returns by subtracting each return item's rejected
 * quantity from the matching order line or substitute lines. Both public functions send an item
 * down the substitute path when it has substituted lines, else the plain path. The private helpers
 * write the reduced quantity back into the items, so results depend on earlier calls with the same
 * list.
 */
package com.miroro.sparkdriver.extensions

import com.miroro.sparkdriver.data.model.OrderItem
import com.miroro.sparkdriver.data.model.ReturnItem

/**
 * Drops only items whose remaining count is exactly zero; the rest stay in order.
 */
fun List<OrderItem>.removeReturnedItems(returnItems: List<ReturnItem>): List<OrderItem> {
    val newList = mutableListOf<OrderItem>()
    this.apply {
        forEach { orderItem ->
            if (orderItem.hasSubstitutedItems()) {
                if (orderItem.substituteLinesValueAndQuantity(returnItems).first != 0) {
                    newList.add(orderItem)
                }
            } else {
                if (orderItem.orderItemValueAndQuantity(returnItems).first != 0) {
                    newList.add(orderItem)
                }
            }
        }
    }

    return newList
}

fun List<OrderItem>.totalValueAndQuantity(returnItems: List<ReturnItem> = emptyList()): Pair<Int, Double> {
    var totalQuantity = 0
    var subValueMultiQty = 0.0
    forEach { orderItem ->
        if (orderItem.hasSubstitutedItems()) {
            val result = orderItem.substituteLinesValueAndQuantity(returnItems)
            if (result.first != 0) {
                totalQuantity += result.first
                subValueMultiQty += result.second
            }
        } else {
            val orderItemValueQuantity = orderItem.orderItemValueAndQuantity(returnItems)
            if (orderItemValueQuantity.first != 0) {
                totalQuantity += orderItemValueQuantity.first
                subValueMultiQty += orderItemValueQuantity.second
            }
        }
    }
    return Pair(totalQuantity, subValueMultiQty)
}

private fun OrderItem.orderItemValueAndQuantity(returnItems: List<ReturnItem>): Pair<Int, Double> {
    val returnItem = returnItems.find { it.productId == productId }
    val quantity = quantity - (returnItem?.rejectedQuantity ?: 0)
    // Writes back, so calling twice with the same returns subtracts twice: quantity 3, rejected 1
    // and unit price 2.5 give (2, 5.0) and leave quantity at 2.
    this.quantity = quantity
    val totalValue = unitPrice * this.quantity
    return Pair(quantity, totalValue)
}

@Suppress("ConvertReturnToExpressionBody")
private fun OrderItem.substituteLinesValueAndQuantity(returnItems: List<ReturnItem>): Pair<Int, Double> {
    var totalCount = 0
    var total = 0.0
    substitutedLines.apply {
        forEach {
            // Substitute lines match returns by itemId, not productId; only the first matching
            // return is used.
            val returnItem = returnItems.find { returnItem -> returnItem.productId == it.itemId }
            val quantity = it.quantity - (returnItem?.rejectedQuantity ?: 0)
            it.quantity = quantity
            totalCount += it.quantity
            total += (it.quantity * it.unitPrice)
        }
    }
    return Pair(totalCount, total)
}
