package com.miroro.sparkdriver.features.trips.dropOff

import com.miroro.sparkdriver.data.model.Task

/**
 * Implemented by the activity that hosts a scan screen; the screen reports its result through it.
 */
interface HostViewScanResultListener {
    fun onChainingScanDone(isScanComplete: Boolean, scanCount: Int)
    fun onDropOffScanComplete(updatedTask: Task)
}
