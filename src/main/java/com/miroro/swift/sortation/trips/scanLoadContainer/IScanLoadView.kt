/*
 * Lists the calls the scan-load screen answers: camera, torch and manual-entry controls, scan
 * success and error, stop and load lists, container counts, a missing-container view, a checkout
 * review and its status errors, and the move to trip in progress.
 */
package com.miroro.swift.sortation.trips.scanLoadContainer

import com.miroro.swift.sortation.model.TripType
import com.miroro.swift.sortation.trips.scanLoadContainer.ui.LoadingTaskItem
import com.miroro.swift.sortation.trips.scanLoadContainer.ui.TaskListItem

/**
 * Implemented by ScanLoadFragment, which ScanLoadPresenter drives.
 */
interface IScanLoadView {
    fun changeTorchLightState(switchOn: Boolean)

    fun hideProgressBar()

    fun hideRefresh()

    fun hideScanError()

    fun hideScanSuccess()

    fun launchCameraToScan()

    fun launchScanIfAllowed(handleTorch: Boolean)

    fun navigateToTripInProgress()

    fun setCompleteStopText()

    fun setInsertManuallyBtnState(visible: Boolean)

    fun setScanTipVisibility(visible: Boolean)

    fun setTorchIconState()

    fun showCheckoutReviewView(tripId: String)

    fun showLoadList(stopItemList: List<LoadingTaskItem>)

    fun showMissingContainerView(missingContainerCount: Int)

    fun showNetworkErrorSnackBar()

    fun showProgressBar()

    fun showScanError(tripType: TripType)

    fun showScanLoadInstructionsForPickup()

    fun showScanSuccessful()

    fun showStopList(stopItemList: List<TaskListItem>)

    fun showSuccessMessageForContainerAdded()

    fun showUpdateStatusErrorSheet()

    fun stopScanDetector()

    /**
     * Gets the stop number and container id of the scan just made.
     */
    fun updateContainerListWithSuccessfulScan(stopNum: String, containerId: String)

    fun updateTotalLoadContainerCount(totalCount: Int)

    /**
     * The scanned count and the total come as separate values, while updateTotalLoadContainerCount
     * sends the total alone.
     */
    fun updateTotalScannedContainerCount(count: Int, totalCount: Int)

    fun setProceedToCheckOut()

    /**
     * Pairs with showCheckoutReviewView, which takes the trip id.
     */
    fun hideCheckoutReviewView()

    /** The scan tip's text; screens without a tip keep this default, which shows nothing. */
    fun setScanTipDesc(descResourceId: Int) {}
}
