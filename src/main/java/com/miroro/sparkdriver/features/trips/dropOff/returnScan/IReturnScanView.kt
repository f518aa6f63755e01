/*
 * The contract through which the return-label scan presenter drives its screen. It covers
 * progress, the barcode item list, text and button state, fetch errors, and ending with a
 * cancelled or completed result.
 */
package com.miroro.sparkdriver.features.trips.dropOff.returnScan

import com.miroro.sparkdriver.features.home.IProgress
import eu.davidea.flexibleadapter.items.IFlexible

interface IReturnScanView : IProgress {
    fun dismissSnackbar()
    fun showReturnBarcodeImageList(barcodeList: List<IFlexible<*>>)
    fun showTitle(title: String)
    fun showButtonTitle(title: String)
    fun toggleContinueButtonEnabled(isEnabled: Boolean)
    fun showFetchFailedErrorSnackBar()
    fun sendCancelResult()
    fun sendScanCompletedResult()
}
