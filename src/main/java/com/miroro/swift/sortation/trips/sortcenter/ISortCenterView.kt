/*
 * Holds the progress bar toggles and one navigation call per step of the sort center flow; the
 * scan-and-load step has a second form that takes a stop id.
 */
package com.miroro.swift.sortation.trips.sortcenter

/**
 * Implemented by SortCenterActivity, which SortCenterPresenter drives.
 */
interface ISortCenterView {
    fun hideProgressBar()

    fun navigateToAccessCodeFragment()

    fun navigateToManifestReview()

    fun navigateToScanAndDeliverFragment()

    fun navigateToScanAndLoadFragment()

    fun navigateToScanAndLoadFragment(stopId: String)

    fun navigateToScanDoorFragment()

    fun navigateToSortCenterArrivalFragment()

    fun navigateToTripInProgressFragment()
    fun navigateToReviewStopFragment()

    fun showProgressBar()
}
