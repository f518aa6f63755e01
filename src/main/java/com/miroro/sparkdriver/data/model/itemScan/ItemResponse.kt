package com.miroro.sparkdriver.data.model.itemScan

/**
 * An item to scan as the item scan service answers it; scanStatus is absent before any scan.
 */
data class ItemResponse(
    val id: String,
    val category: ItemCategory,
    val description: String? = null,
    val barcode: String,
    val scanStatus: ItemStatus? = null
)
