/*
 * Looks up items by barcode and tests an item's category and scan status.
 */
package com.miroro.sparkdriver.extensions

import com.miroro.sparkdriver.data.model.itemScan.Item
import com.miroro.sparkdriver.data.model.itemScan.ItemCategory
import com.miroro.sparkdriver.data.model.itemScan.ItemStatus

fun List<Item>.findByBarcode(barcode: String): Item? = find { it.barcode.equals(barcode, ignoreCase = true) }

/**
 * Returns the first item whose barcode includes the text as a substring, ignoring case, or null.
 * findByBarcode instead needs the whole barcode to match.
 */
fun List<Item>.contains(barcode: String): Item? = find { it.barcode.contains(barcode, ignoreCase = true) }

fun Item.isUniqueCategory(): Boolean = category == ItemCategory.UNIQUE

fun Item.isNonUniqueCategory(): Boolean = category == ItemCategory.NON_UNIQUE

/**
 * True only for a non-unique item that was already scanned at drop-off.
 */
fun Item.isNonUniqueItemScanned(): Boolean = isNonUniqueCategory() && status == ItemStatus.DRIVER_SCANNED_ITEMS_AT_DROPOFF

fun Item.isNonScannableCategory(): Boolean = category == ItemCategory.NON_SCANNABLE

fun Item.isScannedAtDropOff(): Boolean = status == ItemStatus.DRIVER_SCANNED_ITEMS_AT_DROPOFF
