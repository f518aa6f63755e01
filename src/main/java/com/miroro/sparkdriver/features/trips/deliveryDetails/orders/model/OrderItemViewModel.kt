/*
 * Flattens either a returned item or an ordered item into one mutable holder that the order list
 * rows read for display, tagging and filtering. Each secondary constructor first runs the empty
 * primary constructor and then copies fields across. The lateinit fields are set only inside those
 * constructors, so an instance made with the bare constructor throws on reading them until they
 * are assigned.
 */
package com.miroro.sparkdriver.features.trips.deliveryDetails.orders.model

import com.miroro.sparkdriver.data.model.OrderItem
import com.miroro.sparkdriver.data.model.OrderItemType
import com.miroro.sparkdriver.data.model.ReturnItem
import com.miroro.sparkdriver.data.model.Substitute
import com.miroro.sparkdriver.data.model.WeightCategory

class OrderItemViewModel() {
    lateinit var productType: OrderItemType
    lateinit var taskId: String
    lateinit var tripId: String
    var returnReason: String = ""
    var weightCategory: WeightCategory = WeightCategory.NONE
    var storeName: String = ""

    var productBarcode: String? = null
    var description: String? = null

    var unitPrice: Double = 0.0
    var totalPrice: Double = 0.0
    var quantity: Int = 0
    var uom: String? = null
    var productImageURL: String? = null
    var substitutedLines: List<Substitute>? = null
    var productId: Long = 0
    var isBillableBulky: Boolean = false
    var upc: String? = null

    constructor(returnItem: ReturnItem) : this() {
        productBarcode = returnItem.productBarcode
        description = returnItem.description
        unitPrice = returnItem.unitPrice
        totalPrice = returnItem.totalPrice
        // A return row takes the rejected quantity rather than the ordered one, so quantity counts
        // the units that came back.
        quantity = returnItem.rejectedQuantity
        uom = returnItem.uom
        taskId = returnItem.taskId
        tripId = returnItem.tripId
        productImageURL = returnItem.productImageURL
        productType = returnItem.productType
        // The return constructor leaves substitutedLines, upc and storeName at their defaults.
        productId = returnItem.productId.toLong()
        returnReason = returnItem.returnReason
        isBillableBulky = returnItem.isBillableBulky
        weightCategory = returnItem.weightCategory
    }

    constructor(orderItem: OrderItem) : this() {
        // Barcode and upc both come from the first dispense detail only; if that list is null or
        // empty, both stay null.
        productBarcode = orderItem.lineDespenseDetails?.firstOrNull()?.productBarcode
        description = orderItem.description
        unitPrice = orderItem.unitPrice
        totalPrice = orderItem.totalPrice
        quantity = orderItem.quantity
        uom = orderItem.uom
        taskId = orderItem.taskId
        tripId = orderItem.tripId
        productImageURL = orderItem.productImageURL
        substitutedLines = orderItem.substitutedLines
        productType = orderItem.productTypeGroup
        productId = orderItem.productId.toLong()
        isBillableBulky = orderItem.isBillableBulky
        weightCategory = orderItem.weightCategory
        upc = orderItem.lineDespenseDetails?.firstOrNull()?.upc
        storeName = orderItem.storeName
    }

    /**
     * True only when the substitute list is non-null and has at least one entry; rows use this to
     * pick the larger image size.
     */
    fun hasSubstitutedItems(): Boolean {
        return !substitutedLines.isNullOrEmpty()
    }
}
