/*
 * Defines the Room row for one shopping task, stored in all_shopping_tasks and keyed by the pair
 * of task id and trip id, so one task id can appear under several trips. The enum and list fields
 * are stored through ShoppingTaskConverters.
 */
package com.miroro.sparkdriver.room

import androidx.room.Entity
import com.miroro.sparkdriver.data.model.OrderSize
import com.miroro.sparkdriver.data.model.TaskEventStatusType

@Entity(tableName = "all_shopping_tasks", primaryKeys = ["id", "tripId"])
data class ShoppingTask(
    val id: String,
    val eventStatus: TaskEventStatusType,
    val shoppingTimeInMinutes: String,
    val itemCount: Int,
    val orderSize: OrderSize,
    val customerOrderNumber: String,
    val poNumbers: List<String>,
    val customerPhoneNumber: String,
    val tripId: String,
    val customerSecondaryPhone: String?,
    val storeId: String,
    val deliveryTaskId: String
)
