package com.miroro.sparkdriver.data.model.itemScan

/**
 * The items to scan, task by task.
 */
data class ItemsScanResponse(
    val tasks: List<PrimaryTaskResponse> = emptyList()
)
