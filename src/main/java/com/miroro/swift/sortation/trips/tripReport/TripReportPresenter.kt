/*
 * Builds the report list for a sortation trip and starts or resumes the trip on request. The
 * activity must set trip and isTripCompleted right after attaching. handleTripData then picks one
 * of two list layouts by trip type and pushes it, with the stop count, to the view.
 * startOrResumeTrip marks a started trip as current; otherwise it checks connectivity and starts
 * the trip. Either path ends in navigateToTripFlow or displayErrorSnackBar.
 */
package com.miroro.swift.sortation.trips.tripReport

import com.miroro.sparkdriver.common.LifecyclePresenter
import com.miroro.sparkdriver.util.NetworkUtils
import com.miroro.swift.sortation.model.SortationTrip
import com.miroro.swift.sortation.model.TripType
import com.miroro.swift.sortation.trips.tripReport.ui.DeliveryPointListItem
import com.miroro.swift.sortation.trips.tripReport.ui.DeliveryStopDetailListItem
import com.miroro.swift.sortation.trips.tripReport.ui.StopDetailListItem
import com.miroro.swift.sortation.trips.tripReport.ui.TripDetailListItem
import com.miroro.swift.sortation.trips.tripReport.ui.TripStatusListItem
import eu.davidea.flexibleadapter.items.IFlexible

class TripReportPresenter(
    private val interactor: TripReportInteractor,
    private val networkUtils: NetworkUtils
) : LifecyclePresenter<ITripReportView>() {

    var isTripCompleted: Boolean = false
    lateinit var trip: SortationTrip

    private fun buildDeliveryPointListItem(trip: SortationTrip): DeliveryPointListItem {
        val firstDeliveryTask = trip.deliveryTasks.firstOrNull()
        // Takes only the first task's drop-off address, or an empty string when there are no tasks
        // or no drop-off location.
        val address = firstDeliveryTask?.dropOffLocation?.sortAddress().orEmpty()
        return DeliveryPointListItem(
            address,
            isTripCompleted
        )
    }

    private fun buildDeliveryStopList(trip: SortationTrip): Array<DeliveryStopDetailListItem> {
        return trip.deliveryTasks.map { DeliveryStopDetailListItem(it) }.toTypedArray()
    }

    private fun buildStopList(trip: SortationTrip): Array<IFlexible<*>> {
        return trip.deliveryTasks.map { StopDetailListItem(it) }.toTypedArray<IFlexible<*>>()
    }

    private fun buildTripDetailItem(trip: SortationTrip): TripDetailListItem {
        return TripDetailListItem(trip)
    }

    private fun buildTripStatusItem(trip: SortationTrip): TripStatusListItem {
        // The completion flag from the intent takes precedence, so a completed trip shows
        // COMPLETED even when hasStarted() is also true.
        val tripState = when {
            isTripCompleted -> TripStatusListItem.TripState.COMPLETED
            trip.hasStarted() -> TripStatusListItem.TripState.STARTED
            else -> TripStatusListItem.TripState.NOT_STARTED
        }
        return TripStatusListItem(tripState, trip.type)
    }

    /**
     * Only a new start checks connectivity; the resume path goes straight to the repository.
     */
    private fun isInternetConnected() {
        if (networkUtils.isInternetConnected()) {
            startTrip(trip)
        } else {
            view?.displayErrorSnackBar()
        }
    }

    /**
     * Layout for trip types other than DDU_SC: a trip with three delivery tasks gives five items,
     * which are the detail header, three stops and the status row.
     */
    private fun prepareRouteList(trip: SortationTrip): List<IFlexible<*>> {
        return listOf(
            buildTripDetailItem(trip),
            *buildStopList(trip),
            buildTripStatusItem(trip)
        )
    }

    /**
     * Layout for DDU_SC trips, with the status row at the end: three delivery tasks give three
     * delivery stop rows, one delivery point row and the status row.
     */
    private fun prepareRouteListForTripDelivered(
        trip: SortationTrip
    ): List<IFlexible<*>> {
        return listOf(
            *buildDeliveryStopList(trip),
            buildDeliveryPointListItem(trip),
            buildTripStatusItem(trip)
        )
    }

    /**
     * A trip that has already started is not started again; it is only set as the current trip
     * before opening the trip flow.
     */
    private fun resumeTripStartedAnotherSession() {
        interactor.setCurrentTrip(trip)
            .applySchedulers()
            .subscribe(
                {
                    view?.navigateToTripFlow()
                },
                {
                    view?.displayErrorSnackBar()
                }
            ).autoDispose()
    }

    private fun startTrip(tripSelected: SortationTrip) {
        interactor.startTrip(tripSelected)
            .applySchedulers()
            .subscribe(
                { view?.navigateToTripFlow() },
                {
                    view?.displayErrorSnackBar()
                }
            ).autoDispose()
    }

    fun handleTripData() {
        view?.showRouteList(
            if (trip.type == TripType.DDU_SC) prepareRouteListForTripDelivered(trip)
            else prepareRouteList(trip))
        // The count comes from totalDeliveryTasks, not from the number of rows in the list.
        view?.setNumberOfStops(trip.totalDeliveryTasks)
    }

    fun startOrResumeTrip() {
        if (trip.hasStarted()) resumeTripStartedAnotherSession()
        else isInternetConnected()
    }
}
