package com.miroro.sparkdriver.data.model.itemScan

/**
 * Asks for the items to scan at one activity of a stop.
 */
data class ItemsScanRequestPayload(
    val tripId: String,
    val stopId: String,
    val activityId: String
)
