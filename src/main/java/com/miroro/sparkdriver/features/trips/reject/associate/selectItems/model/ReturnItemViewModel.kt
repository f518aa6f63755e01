/*
 * Holds one product line of a return selection as a mutable Serializable record, built from an
 * OrderItem, a saved ReturnItem or a Substitute. Each constructor copies its source's fields, and
 * list rows later flip isChecked in place. Identity rests only on productId and itemId, so two
 * records with both equal count as the same line in sets and list diffs.
 */
package com.miroro.sparkdriver.features.trips.reject.associate.selectItems.model

import com.miroro.sparkdriver.data.model.OrderItem
import com.miroro.sparkdriver.data.model.OrderItemType
import com.miroro.sparkdriver.data.model.ReturnItem
import com.miroro.sparkdriver.data.model.Substitute

import java.io.Serializable

class ReturnItemViewModel : Serializable {

    var productBarcode: String? = null
    /**
     * description, taskId and productType are lateinit: each source constructor assigns them, but
     * after the empty constructor, reading any of them before assignment throws
     * UninitializedPropertyAccessException.
     */
    lateinit var description: String
    var unitPrice: Double = 0.0
    var totalPrice: Double = 0.0
    /**
     * Defaults to 1, but every source constructor overwrites it; from an OrderItem or a Substitute
     * it starts equal to the full quantity.
     */
    var rejectedQuantity: Int = 1
    var initialQuantity: Int = 0
    var returnReason: String? = ""
    var uom: String? = null
    var isChecked = false
    lateinit var taskId: String
    var tripId: String? = null
    var itemId: Long = 0
    var productImageURL: String? = null
    var substitutedLines: List<Substitute>? = null
    var productId: Long = 0
    var rejectReasonCode: String? = null
    lateinit var productType: OrderItemType

    constructor()

    constructor(orderItem: OrderItem) {
        // Takes the barcode of the first dispense detail and stays null when that list is null or
        // empty.
        productBarcode = orderItem.lineDespenseDetails?.firstOrNull()?.productBarcode
        description = orderItem.description
        unitPrice = orderItem.unitPrice
        rejectedQuantity = orderItem.quantity
        initialQuantity = orderItem.quantity
        uom = orderItem.uom
        taskId = orderItem.taskId
        tripId = orderItem.tripId
        itemId = orderItem.itemId.toLong()
        productImageURL = orderItem.productImageURL
        productType = OrderItemType.getOrderItemType(orderItem.productType)
        productId = orderItem.productId.toLong()
        totalPrice = orderItem.totalPrice
        substitutedLines = orderItem.substitutedLines
    }

    constructor(returnItem: ReturnItem) {
        productBarcode = returnItem.productBarcode
        description = returnItem.description
        unitPrice = returnItem.unitPrice
        totalPrice = returnItem.totalPrice
        rejectedQuantity = returnItem.rejectedQuantity
        initialQuantity = returnItem.initialQuantity
        uom = returnItem.uom
        taskId = returnItem.taskId
        tripId = returnItem.tripId
        productImageURL = returnItem.productImageURL
        substitutedLines = returnItem.substituteList
        productType = returnItem.productType
        productId = returnItem.productId.toLong()
        returnReason = returnItem.returnReason
        rejectReasonCode = returnItem.rejectReasonCode
    }

    /**
     * Substitute lines get no barcode here, productId reuses itemId, and the type is always
     * SUBSTITUTES.
     */
    constructor(substitute: Substitute, tripId: String?){
        description = substitute.description
        unitPrice = substitute.unitPrice
        taskId = substitute.taskId
        this.tripId = tripId
        itemId = substitute.itemId.toLong()
        totalPrice = substitute.totalPrice
        productType  = OrderItemType.SUBSTITUTES
        rejectedQuantity = substitute.quantity
        initialQuantity = substitute.quantity
        productId = substitute.itemId.toLong()
    }

    override fun equals(other: Any?): Boolean {
        return other is ReturnItemViewModel && productId == other.productId && itemId == other.itemId
    }

    override fun hashCode(): Int {
        // Sums the two hashes, which keeps it consistent with equals. For example, productId 5 and
        // itemId 7 give 5 + 7 = 12, since small Long values hash to themselves. Swapped ids
        // collide but still compare unequal.
        var result = productId.hashCode()
        result = itemId.hashCode() + result
        return result
    }

    /**
     * True only when the substitute list is non-null and has at least one entry.
     */
    fun hasSubstitutedItems() = !substitutedLines.isNullOrEmpty()

    fun isNotAvailable() = productType == OrderItemType.UNAVAILABLE_ITEMS
}
