/*
 * Groups scanned items for one order and task with an event time and coordinates.
 */
package com.miroro.sparkdriver.data.model.itemScan

data class ScannedItemsContainer(
    val orderId: String,
    val taskId: String,
    val eventTime: Long,
    val latitude: Double,
    val longitude: Double,
    val items: List<ScannedItem>
)
