/*
 * Same fields as PrimaryTask, but holds ItemResponse items and is not Serializable.
 */
package com.miroro.sparkdriver.data.model.itemScan

data class PrimaryTaskResponse(
    val orderId: String,
    val taskId: String,
    val minUniqueItemsScanningRequired: Int,
    val minItemsScanningRequired: Int,
    val items: List<ItemResponse>
)
