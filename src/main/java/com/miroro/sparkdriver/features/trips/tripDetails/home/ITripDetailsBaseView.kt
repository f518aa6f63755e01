package com.miroro.sparkdriver.features.trips.tripDetails.home

import com.miroro.sparkdriver.chaining.home.IHelpMenu
import com.miroro.sparkdriver.data.model.reason.RejectActionType
import com.miroro.sparkdriver.data.model.trip.EstimatedArrivalTimeResponse
import com.miroro.sparkdriver.data.model.trip.Trip
import com.miroro.sparkdriver.features.ILocationError
import com.miroro.sparkdriver.features.home.IRestrictedItemsView
import com.miroro.sparkdriver.features.home.ui.IEtaValidationView
import com.miroro.sparkdriver.features.trips.IOrderLinesDetailsView
import eu.davidea.flexibleadapter.items.AbstractFlexibleItem

/**
 * View contract for a trip details screen. On top of the order-line, restricted-item, ETA
 * validation, location error and help menu contracts it extends, it adds start-trip, navigation,
 * too-early and help-dialog callbacks. An implementer must satisfy all of them. showHelpDialog is
 * overloaded: one form takes no arguments, the other takes the trip id, reject action type and
 * total price.
 */
interface ITripDetailsBaseView : IOrderLinesDetailsView, IRestrictedItemsView, IEtaValidationView, ILocationError,
    IHelpMenu {
    /**
     * Show the start trip button layout.
     */
    fun showStartTripLayout()

    /**
     * Disables the start trip layout.
     */
    fun disableStartTripLayout()

    /**
     * Hide the trip details bottom sheet view.
     */
    fun hideTripDetailsBottomSheetView()

    /**
     * Show the trip details list view.
     * @param listItems The list of items to be shown in the list view.
     */
    fun showTripDetailsListView(listItems: List<AbstractFlexibleItem<*>>)

    /**
     * Navigates to the chaining trip flow.
     */
    fun navigateToChainingTripFlow()

    /**
     * Navigates to the trip flow.
     */
    fun navigateToTripFlow()

    /**
     * Shows that another trip is already in progress.
     */
    fun showAnotherTripInProgress()

    /**
     * Open alert dialog for start trip too early.
     */
     fun openTooEarlyDialog(estimatedArrivalTimeResponse:EstimatedArrivalTimeResponse, trip: Trip)

    /**
     * Open alert dialog for start trip too early for chain trip.
     */
    fun openChainTripTooEarlyDialog(estimatedArrivalTimeResponse:EstimatedArrivalTimeResponse,startTime: Long)

    /**
     * Reset the start trip button
     */
    fun resetStartTripButton()

    /**
     * Shows continue trip button
     */
    fun showContinueTrip()

    /**
     * Opens the Help dialog
     */
    fun showHelpDialog()

    /**
     * Opens the Help dialog
     */
    fun showHelpDialog(tripId: String, rejectActionType: RejectActionType, totalPriceValue: Double)
}
