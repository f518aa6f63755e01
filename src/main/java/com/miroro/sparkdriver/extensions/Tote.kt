/*
 * Converts tasks and their totes into string-keyed maps, finds a tote in a list by scanned
 * barcode, and tests a tote's status.
 */
package com.miroro.sparkdriver.extensions

import com.miroro.sparkdriver.coreutils.extensions.isNotNullOrEmpty
import com.miroro.sparkdriver.data.model.tote.TaskWithTotes
import com.miroro.sparkdriver.data.model.tote.Tote
import com.miroro.sparkdriver.data.model.tote.ToteStatus

internal fun TaskWithTotes.toMap(): Map<String, Any?> {
    return mapOf(
        "taskId" to taskId,
        "orderId" to orderId,
        "totes" to totes.map { tote ->
            tote.toMap()
        }
    )
}

/**
 * Status is stored by enum name, so the map holds a string for it; these maps are nested under
 * "totes" by TaskWithTotes.toMap.
 */
internal fun Tote.toMap(): Map<String, Any?> {
    return mapOf(
        "toteId" to toteId,
        "containerBarcode" to containerBarcode,
        "isGroupedForScan" to isGroupedForScan,
        "barcodeImageUrl" to barcodeImageUrl,
        "alternateBarcode" to alternateBarcode,
        "displayName" to displayName,
        "orderPackageIdentifier" to orderPackageIdentifier,
        "status" to status.name
    )
}

/**
 * Matching ignores case and returns the first match in list order; the alternate barcode counts
 * only when it is non-empty, so a blank alternate never matches.
 */
internal fun List<Tote>.findByBarcode(barcode: String) = firstOrNull {
    it.containerBarcode.equals(barcode, true) || (it.alternateBarcode.equals(barcode, true) && it.alternateBarcode.isNotNullOrEmpty())
}

/**
 * Checks if the Tote object has been deleted.
 *
 * @return `true` if the Tote status is deleted, `false` otherwise.
 */
fun Tote.isDeleted(): Boolean = status == ToteStatus.DELETED

fun Tote.isNotSet(): Boolean = status == ToteStatus.NOT_SET

fun Tote.isScannedAtDropoff(): Boolean = status == ToteStatus.DRIVER_SCANNED_AT_DROPOFF

fun Tote.isScannedAtPickup(): Boolean = status == ToteStatus.DRIVER_SCANNED_AT_PICKUP
