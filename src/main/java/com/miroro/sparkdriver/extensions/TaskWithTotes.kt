package com.miroro.sparkdriver.extensions

import com.miroro.sparkdriver.data.model.tote.TaskWithTotes

/**
 * Counts the total number of totes scanned at drop-off for a list of tasks.
 *
 * @return The total number of totes scanned at drop-off.
 */
fun List<TaskWithTotes>.countAllToteScannedAtDropOff(): Int = sumOf { it.countAllToteScannedAtDropOff() }

/**
 * Determines if all items associated with a task have either been scanned at drop-off or are marked as deleted.
 *
 * @return `true` if all totes associated with the task are either scanned at drop-off or deleted, `false` otherwise.
 */
fun TaskWithTotes.hasAllItemScannedAtDropOffOrDeleted(): Boolean =
    totes.all {
        // Deleted totes count as done. A task with no totes returns true.
        it.isScannedAtDropoff() || it.isDeleted()
    }

/**
 * Counts the number of totes that have been scanned at drop-off for a task.
 *
 * @return The count of totes scanned at drop-off.
 */
fun TaskWithTotes.countAllToteScannedAtDropOff(): Int = totes.filter { it.isScannedAtDropoff() }.count()

/**
 * Checks if all totes for all tasks have been scanned at drop-off or marked as deleted.
 *
 * @return `true` if all totes for all tasks have been scanned at drop-off or marked as deleted, `false` otherwise.
 */
fun List<TaskWithTotes>.hasAllItemScannedAtDropOffOrDeleted(): Boolean = isNotEmpty() && all {
    // An empty list returns false, although a single task with no totes returns true.
    it.hasAllItemScannedAtDropOffOrDeleted()
}

/**
 * Checks if all totes associated with a task are grouped for scanning.
 *
 * @return `true` if all totes are grouped for scanning, `false` otherwise.
 */
fun TaskWithTotes.allTotesGroupedForScan(): Boolean = totes.all { it.isGroupedForScan }

/**
 * Checks if all totes associated with a task are set to be scanned individually.
 *
 * This function iterates through all totes associated with the task and verifies that none of them
 * are marked for grouped scan. If any tote is marked for grouped scan, the function will return false.
 *
 * @return `true` if none of the totes are set for grouped scan, `false` otherwise.
 */
fun TaskWithTotes.allTotesIndividualScan(): Boolean = totes.none { it.isGroupedForScan }

/**
 * Determines if all totes associated with a task have been either scanned at pickup
 * or marked as deleted.
 *
 * @return `true` if all totes are scanned at pickup or marked as deleted, `false` otherwise.
 */
fun TaskWithTotes.hasAllTotesScannedOrDeleted(): Boolean =
    totes.all {
        // Only pickup scans count. A tote already scanned at drop-off makes this false unless it
        // is deleted.
        it.isScannedAtPickup() || it.isDeleted()
    }

/**
 * Checks if any tote associated with the task has been scanned at pickup or dropoff.
 *
 * This function iterates through all the totes associated with the task and returns true if at least one tote
 * has been scanned either at pickup or dropoff.
 *
 * @return `true` if at least one tote is scanned at pickup or dropoff, `false` otherwise.
 */
fun TaskWithTotes.isAnyScanned(): Boolean =
    totes.any {
        // Deleted totes are ignored. A task with no totes returns false.
        it.isScannedAtPickup() || it.isScannedAtDropoff()
    }
