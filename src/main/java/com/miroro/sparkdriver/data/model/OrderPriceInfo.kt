package com.miroro.sparkdriver.data.model

import java.io.Serializable

/**
 * The amounts of a task's order, as the trip services send them and the tasks table keeps them.
 */
class OrderPriceInfo : Serializable {
    var total: Float = 0f
    var rawTotal: Float = 0f
    var totalDiscount: Float = 0f
    var deliveryCharges: Float = 0f
    var totalTax: Float = 0f
    var totalFee: Float = 0f
}
