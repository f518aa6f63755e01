/*
 * Lists the calls the stop-review screen answers: showing or refreshing the stop list, progress
 * and errors, asking before a skip, opening a map with or without a chosen navigation app, and
 * ending the flow either because all stops were skipped or by returning to the in-progress screen.
 */
package com.miroro.swift.sortation.trips.reviewStop

import com.google.android.gms.maps.model.LatLng
import com.miroro.swift.sortation.model.DefaultNavComponentInfo
import com.miroro.swift.sortation.model.SortationTask
import com.miroro.swift.sortation.model.SortationTrip
import eu.davidea.flexibleadapter.items.IFlexible

/**
 * The review of a trip's unfinished stops, which ReviewStopPresenter drives.
 */
interface IReviewStopView {
    fun handleAllStopsSkipped(trip: SortationTrip)

    fun hideProgressDialog()

    fun hideRefresh()

    fun launchNavigationApp(address: String, latLng: LatLng)

    fun launchSelectedNavigationApp(address: String, latLng: LatLng, appInfo: DefaultNavComponentInfo)

    fun navigateToInProgressScreen()

    fun onNavigationClicked(task: SortationTask)

    fun refreshStopList()

    fun showNetworkErrorSnackBar()

    fun showProgressDialog()

    fun showSkipConfirmationBottomSheet(task: SortationTask)

    fun showStopList(stopList: List<IFlexible<*>>)
}
