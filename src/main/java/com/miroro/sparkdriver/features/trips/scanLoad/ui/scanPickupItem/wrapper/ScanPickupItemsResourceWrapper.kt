package com.miroro.sparkdriver.features.trips.scanLoad.ui.scanPickupItem.wrapper

import com.miroro.sparkdriver.R
import com.miroro.sparkdriver.wrapper.ResourceWrapper

/**
 * The pickup scan tips, as title and body strings in turn.
 */
class ScanPickupItemsResourceWrapper(private val resourceWrapper: ResourceWrapper) {

    fun getScanInstructions(): Array<String> = resourceWrapper.getStringArray(R.array.scan_instructions)

    fun getPharmacyScanInstructions(): Array<String> = resourceWrapper.getStringArray(R.array.pharmacy_scan_instructions)
}
