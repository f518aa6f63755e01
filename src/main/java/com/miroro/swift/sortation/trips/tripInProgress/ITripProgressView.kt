/*
 * Declares what the trip-in-progress presenter can ask of its screen. It covers toggling the
 * progress and refresh indicators, showing the stop list, an error snackbar and the completion
 * bottom sheet, opening a map app, and moving to the scan, review, arrival or trip-report screens.
 */
package com.miroro.swift.sortation.trips.tripInProgress

import com.miroro.sparkdriver.common.MapMetadata
import com.miroro.swift.sortation.model.DefaultNavComponentInfo
import com.miroro.swift.sortation.model.SortationTask
import com.miroro.swift.sortation.model.SortationTrip
import com.miroro.swift.sortation.model.TripType
import com.miroro.swift.sortation.model.TripTypeWithTaskPair
import eu.davidea.flexibleadapter.items.IFlexible

interface ITripProgressView {
    fun handleCompleteTrip(trip: SortationTrip)

    fun hideProgressBar()

    fun hideRefresh()

    fun launchSelectedNavigationApp(mapMetadata: MapMetadata, appInfo: DefaultNavComponentInfo?)

    fun launchNavigationApp(mapMetadata: MapMetadata)

    fun navigateToReviewStops()

    fun navigateToScanAndDeliver(stopId: String)

    fun navigateToScanAndLoad(stopId: String)

    fun navigateToSortCenterArrivalForDelivery()

    /**
     * Receives the trip type and task pair that a pending list item emits when its navigation
     * control is tapped.
     */
    fun onNavigationClicked(tripTypeWithTask: TripTypeWithTaskPair<TripType, SortationTask>)

    fun showNetworkErrorSnackBar()

    fun showOtherOptionsBottomSheet()

    fun showProgressBar()

    fun showStopList(stopList: List<IFlexible<*>>)

    /**
     * buttonText is a string resource id; the presenter passes complete_pickups for DDU_SC trips
     * and complete_trip for every other type.
     */
    fun updateOtherOptionButtonTextOnTripType(buttonText: Int)
}
