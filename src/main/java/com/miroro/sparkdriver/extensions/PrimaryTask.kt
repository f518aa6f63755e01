/*
 * Derives drop-off scanning targets and progress from primary tasks and their items. Targets add
 * the unique-item minimum to scanned non-unique items, capped at the larger of the unique and
 * all-item minimums; the list version reads these minimums from the first task only.
 */
package com.miroro.sparkdriver.extensions

import com.miroro.sparkdriver.data.model.itemScan.PrimaryTask

/**
 * E.g. unique minimum 2, item minimum 5 and 4 non-unique items scanned at drop-off give 6, capped
 * to 5. With no unique minimum the result is the item minimum; an empty list gives 0.
 */
fun List<PrimaryTask>.getTotalItemsCount(): Int {
    val allUniqueCount =
        this.allScannableItems().count { it.isNonUniqueCategory() && it.isScannedAtDropOff() }

    val primaryTask = this.firstOrNull()
    val minUniqueItems = primaryTask?.minUniqueItemsScanningRequired ?: 0
    val minItems = primaryTask?.minItemsScanningRequired ?: 0
    var total = if (minUniqueItems > 0) minUniqueItems + allUniqueCount else minItems

    var maxOfAllConfig = minItems

    if (minUniqueItems > minItems) {
        maxOfAllConfig = minUniqueItems
    }

    if (total > maxOfAllConfig) {
        total = maxOfAllConfig
    }

    return total
}

fun PrimaryTask.getTotalItemsCount(): Int {
    val allNonUniqueCount = getAllNonUniqueScannedItemCount()
    val minUniqueItems = minUniqueItemsScanningRequired
    val minItems = minItemsScanningRequired
    var total = if (minUniqueItems > 0) minUniqueItems + allNonUniqueCount else minItems

    var maxOfAllConfig = minItems

    if (minUniqueItems > minItems) {
        maxOfAllConfig = minUniqueItems
    }

    if (total > maxOfAllConfig) {
        total = maxOfAllConfig
    }
    return total
}

/**
 * Uses equality, not at-least: with no unique minimum, item minimum 3 and 4 non-unique scans
 * returns false. With a unique minimum, hitting either target exactly is enough.
 */
fun PrimaryTask.hasAllItemsScanned(): Boolean {
    val scannedUniqueItems = getAllUniqueScannedItemCount()
    val scannedItems = getAllNonUniqueScannedItemCount()
    val minUniqueItems = minUniqueItemsScanningRequired
    val minItems = minItemsScanningRequired

    var isAllScanned = false
    if (minUniqueItems > 0) {
        if (scannedUniqueItems == minUniqueItems || scannedItems == minItems) {
            isAllScanned = true
        }
    } else {
        if (scannedItems == minItems) {
            isAllScanned = true
        }
    }

    return isAllScanned
}

fun List<PrimaryTask>.allScannableItems() =
    this.flatMap { it.items }.filter { it.isUniqueCategory() || it.isNonUniqueCategory() }

fun List<PrimaryTask>.allNonScannableItems() =
    this.flatMap { it.items }.filter { it.isNonScannableCategory() }

/**
 * This and countAllItemScannedAtDropOff count the same items.
 */
fun PrimaryTask.getAllScannedItemCount() = this.items.count { it.isScannedAtDropOff() }
fun PrimaryTask.countAllItemScannedAtDropOff() = this.items.count { it.isScannedAtDropOff() }
fun PrimaryTask.getAllUniqueScannedItemCount() = this.items.count { it.isUniqueCategory() && it.isScannedAtDropOff() }
fun PrimaryTask.getAllNonUniqueScannedItemCount() = this.items.count { it.isNonUniqueItemScanned() && it.isScannedAtDropOff() }
fun List<PrimaryTask>.countAllItemScannedAtDropOff() = this.sumOf { it.countAllItemScannedAtDropOff() }
