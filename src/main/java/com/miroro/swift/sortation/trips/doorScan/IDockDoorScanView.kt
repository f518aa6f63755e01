package com.miroro.swift.sortation.trips.doorScan

import com.miroro.swift.sortation.model.SortationTrip

/**
 * Implemented by DockDoorScanFragment, which DockDoorScanPresenter drives.
 */
interface IDockDoorScanView {
    fun changeTorchLightState(switchOn: Boolean)

    fun hideProgressBar()

    fun hideRefresh()

    fun hideScanSuccessful(doorNum: String)

    fun proceedToScanInstructions()

    fun setScanTipVisibility(visible: Boolean)

    fun setTorchIconState()

    fun showDoorInfo(trip: SortationTrip)

    fun showErrorSnackBar()

    fun showProgressBar()

    fun showScanSuccessful()

    fun showIncorrectDockDoorBottomSheet(doorNum: String)

    /** The scan tip's text; screens without a tip keep this default, which shows nothing. */
    fun setScanTipDesc(tipDesc: Int) {}
}
