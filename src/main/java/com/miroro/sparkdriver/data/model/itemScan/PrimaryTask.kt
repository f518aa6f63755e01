/*
 * Serializable record of a task's order, its minimum total and unique scan counts, and its items.
 */
package com.miroro.sparkdriver.data.model.itemScan

import java.io.Serializable

data class PrimaryTask(
    val orderId: String,
    val taskId: String,
    val minUniqueItemsScanningRequired: Int,
    val minItemsScanningRequired: Int,
    val items: List<Item>
) : Serializable
