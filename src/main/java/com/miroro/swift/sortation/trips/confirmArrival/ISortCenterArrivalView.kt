/*
 * Lists the calls the confirm-arrival screen answers: progress and refresh indicators, labels for
 * the kind of trip, dock-door and instruction text, an address to open on a map, and the moves on
 * to the next step or to scan and deliver.
 */
package com.miroro.swift.sortation.trips.confirmArrival

import com.google.android.gms.maps.model.LatLng
import com.miroro.swift.sortation.model.SortationTask
import com.miroro.swift.sortation.model.SortationTrip

/**
 * Implemented by SortCenterArrivalFragment, which SortCenterArrivalPresenter drives.
 */
interface ISortCenterArrivalView {
    fun hideProgressBar()

    fun hideRefresh()

    fun navigateToScanAndDeliver()

    fun openSortCenterAddress(address: String, latLng: LatLng)

    fun proceedToNextStep()

    fun resetConfirmArrivalBtn()

    fun setDoorNoInfo(dockDoor: String)

    fun setScreenTitle(titleResId: Int)

    fun showCheckoutInstructions()

    fun showCrossDockLabel()

    fun showDefaultDoorInfoMsg()

    fun showErrorSnackBar()

    fun showProgressBar()

    fun showScanLoadInstructions()

    fun showSortCenterDeliveryLabel()

    fun showSortCenterLabel()

    /**
     * The task is nullable, so an implementation must cope with being given none.
     */
    fun showTripInfoForPickup(task: SortationTask?)

    fun showTripInformation(sortationTrip: SortationTrip)
}
