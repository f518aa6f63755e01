package com.miroro.sparkdriver.data.model

/**
 * The stored ID scan status of the current delivery, or none (see IdScanStatusRepository).
 */
data class IdScanData(
    val idScanStatus: IdScanStatus? = null
)
