/*
 * Implements BaseTask with mutable id, status, shopping time (a String) and order size; item
 * count, order numbers, customer phones, store and delivery task id are read-only.
 */
package com.miroro.sparkdriver.data.model.trip

import com.miroro.sparkdriver.data.model.OrderSize
import com.miroro.sparkdriver.data.model.TaskEventStatusType

data class ShoppingTask(
    override var id: String,
    override var eventStatus: TaskEventStatusType,
    override var shoppingTimeInMinutes: String,
    val itemCount: Int,
    override var orderSize: OrderSize,
    val customerOrderNumber: String,
    val poNumbers: List<String>,
    val customerPhoneNumber: String,
    val customerSecondaryPhone: String?,
    val storeId: String,
    val deliveryTaskId: String): BaseTask
