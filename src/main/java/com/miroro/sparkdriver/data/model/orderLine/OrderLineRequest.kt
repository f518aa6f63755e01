/*
 * Request body pairing a mutable list of nullable delivery task ids with optional task info items,
 * null by default.
 */
package com.miroro.sparkdriver.data.model.orderLine

import com.miroro.sparkdriver.data.model.chaining.tripDetail.activity.TaskInfoItem

data class OrderLineRequest(
    val deliveryTaskIds: MutableList<String?>,
    val requestIdentifiers: List<TaskInfoItem>? = null
)
