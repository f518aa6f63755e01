package com.miroro.sparkdriver.features.trips.dropOff.returnScan.wrapper

import com.miroro.sparkdriver.R
import com.miroro.sparkdriver.wrapper.ResourceWrapper

/**
 * Titles of the return label scan screen, for chaining trips and for the others.
 */
class ReturnLabelScanResourceWrapper(private val resourceWrapper: ResourceWrapper) {

    fun getReturnBarcode(): String = resourceWrapper.getString(R.string.return_barcode)

    fun getClose(): String = resourceWrapper.getString(R.string.close)

    fun getScanReturnBarcode(): String = resourceWrapper.getString(R.string.scan_return_barcode)

    fun getCompleteScan(): String = resourceWrapper.getString(R.string.complete_scan)
}
