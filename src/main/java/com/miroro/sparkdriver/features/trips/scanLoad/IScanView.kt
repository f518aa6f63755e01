package com.miroro.sparkdriver.features.trips.scanLoad

import com.miroro.sparkdriver.data.model.trip.ScanInstructionsModel
import com.miroro.sparkdriver.features.trips.IScanInfoView
import com.miroro.sparkdriver.features.trips.scanLoad.ui.ToteSelectionData
import eu.davidea.flexibleadapter.items.IFlexible

/**
 * Interface for communication between the scan screens and their presenters.
 */
interface IScanView : IScanInfoView {
    fun setupBottomSheetWhenButtonIsActive()

    /**
     * Play beep sound if item scan successful
     */
    fun playScanSuccessBeep()

    /**
     * Play beep sound if item scan failed
     */
    fun playScanErrorBeep()

    /**
     * Show error message when item scan failed
     */
    fun showScanViewErrorMessage(message: Int) {}

    fun showScanErrorMessage()

    /**
     * Show special message if item scan is duplicated
     */
    fun showDuplicateMessage()

    /**
     * Show scan result icon in the given color
     */
    fun showScanResult(scanResultDrawable: Int, color: Int)

    /**
     * Set scan camera preview
     */
    fun showScanCameraGroup()
    fun hideScanCameraGroup()

    fun hideScanResultIcon()

    fun packageAlreadyScanned()

    /**
     * Both arguments are string resource ids for the title and the description.
     */
    fun packageNotFound(titleResourceId: Int, descriptionResourceId: Int)

    /**
     * Hide the scan instructions banner
     */
    fun hideScanInstructionsView()

    /**
     * Show the scan instructions banner
     */
    fun showScanInstructionsView()

    fun hideRefreshIcon()

    fun showDeliveryButton()

    fun hideDeliveryButton()

    fun showEmptyToteListView()

    fun hideEmptyToteListView()

    fun manageMoreOptionBottomSheet() {}

    /**
     * Text arguments are resource ids. An override cannot declare its own defaults in Kotlin, so
     * customerName defaults to null for every implementation.
     */
    fun showProceedWithoutScanBottomSheet(instructionTextId: Int,
                                          firstButtonText: Int,
                                          secondButtonText: Int,
                                          customerName: String? = null)

    /**
     * Both counts arrive already formatted as strings; this view does no arithmetic on them.
     */
    fun setTotalItemsScanView(itemsScanned: String, totalItems: String)
    fun setScreenTitle(title: Int)

    fun hideTotalScannedIfoGroup() {}

    fun manageViewItemListButtonVisibility() {}

    fun showViewItemListButton() {}

    fun showToteList(toteItems: List<IFlexible<*>>)

    fun onLoadTotesError()

    fun onLoadStopDetailsError()

    fun onUpdateToteStatusError()

    fun onUpdateItemStatusError() {}

    fun showItemScanTipInfo(tipInfo: Int) {}

    fun showScanInstructionsBottomSheet(scanInstructionsModel: ScanInstructionsModel)

    fun updateSelectedTotes(toteSelectionData: ToteSelectionData) {}

    fun showSomethingWentWrongBannerForItems() {}

    fun setCurrentTripArgument(tripId: String) {}

    fun showUnableToProceedWithoutScanBottomSheet(instructionTextId: Int) {}

    /**
     * Restart the detector after a scan
     */
    fun restartDetectorAfterScan() {}
}
