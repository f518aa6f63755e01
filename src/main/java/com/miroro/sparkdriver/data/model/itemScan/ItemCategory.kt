package com.miroro.sparkdriver.data.model.itemScan

/**
 * How an item is scanned: by its own barcode, by a barcode shared with others, or not at all.
 */
enum class ItemCategory {
    UNIQUE,
    NON_UNIQUE,
    NON_SCANNABLE
}
