/*
 * Lists the calls the scan-and-deliver screen answers: camera, torch and manual-entry controls,
 * scan success, duplicate and error states, container and stop lists with their counts,
 * master-barcode instructions, and the ends of a stop or trip, such as the stop review, trip in
 * progress or completion.
 */
package com.miroro.swift.sortation.trips.scanDeliver

import com.miroro.swift.sortation.model.SortationTrip
import com.miroro.swift.sortation.model.TripType
import com.miroro.swift.sortation.trips.scanDeliver.ui.DeliveryTaskItem
import com.miroro.swift.sortation.trips.scanLoadContainer.ui.OrderLineListItem

/**
 * Implemented by ScanDeliverFragment, which ScanDeliverPresenter drives.
 */
interface IScanDeliver {
    fun changeTorchLightState(switchOn: Boolean)

    fun completeTrip(trip: SortationTrip)

    fun handleCompleteTrip(trip: SortationTrip)

    fun hideProgressBar()

    fun hideRefresh()

    fun hideScanError()

    fun hideScanSuccess()

    fun launchCameraToScan()

    fun launchMasterBarcodeScanInstructions()

    fun launchOtherOptions()

    fun navigateToTripInProgress()

    fun navigateToReviewStops()

    fun prepareViewsVisibility()

    fun resetCompleteStopButton()

    fun resetCompleteTripButton()

    fun setInsertManuallyBtnState(visible: Boolean)

    fun setScanMasterCodeInstructions()

    fun setScanTipVisibility(visible: Boolean)

    fun setScanTotalContainerCountInstructions()

    fun setTorchIconState(isTorchSelected: Boolean)

    fun setupBottomSheetToCompleteTrip()

    /**
     * Both counts come as separate values; showTotalScannedContainerCount has the same shape.
     */
    fun showContainerCount(scannedCount: Int, totalCount: Int)

    fun showContainerList(orderLineList: List<OrderLineListItem>)

    fun showDuplicateScanError()

    /**
     * Takes the trip type along with the count, as showScanError does.
     */
    fun showMissingContainerView(missingCount: Int, tripType: TripType)

    /**
     * Takes a flag, unlike IReviewStopView's showNetworkErrorSnackBar, which takes none.
     */
    fun showNetworkErrorSnackBar(networkError: Boolean)

    fun showProgressBar()

    fun showScanDeliverInstructions()

    fun showScanError(tripType: TripType)

    fun showScanSuccessful()

    fun showStopInfo(stopNumber: String, address: String)

    fun showStopList(taskListItem: List<DeliveryTaskItem>)

    fun showTotalScannedContainerCount(scannedCount: Int, totalCount: Int)

    fun showUpdateStatusErrorSheet()

    fun stopCamera()

    fun updateContainerListWithSuccessfulScan()
}
