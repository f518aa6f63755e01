package com.miroro.sparkdriver.data.model.itemScan

/**
 * The scan state of an item.
 */
enum class ItemStatus {
    NONE,
    DRIVER_SCANNED_ITEMS_AT_DROPOFF
}
