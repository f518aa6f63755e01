/*
 * Holds the per-row display flags and task identifiers that ToteListItem reads when binding a tote
 * row.
 */
package com.miroro.sparkdriver.features.trips.scanLoad.ui

data class ToteParameters(
    val isScanned: Boolean,
    val recentScanned: Boolean,
    val taskId: String,
    val taskIndex: Int,
    val isAlreadyScanned: Boolean = false,
    val isDeletable: Boolean = false,
    val deletedItemId: String? = null,
    val isSingleToteInTask: Boolean = false,
    val orderId: String)
