package com.miroro.sparkdriver.features.trips.dropOff

/**
 * Implemented by a hosted scan screen, so the host can read how many items were scanned.
 */
interface IScanResultListener {
    fun getScannedCount(): Int
}
