/*
 * Serializable trip and stop ids, with item scanning off unless set.
 */
package com.miroro.sparkdriver.features.trips.baseScan.uiModel

import java.io.Serializable

data class ScanArgs(
    val tripId: String,
    val stopId: String,
    val isItemScanningEnabled: Boolean = false
) : Serializable
