/*
 * One item's id and barcode; scanStatus is a var, so it can change in place.
 */
package com.miroro.sparkdriver.data.model.itemScan

data class ScannedItem(
    val id: String,
    val barcode: String,
    var scanStatus: ItemStatus
)
