package com.miroro.sparkdriver.features.cspd.tripComplete

import com.miroro.sparkdriver.data.model.Driver
import com.miroro.sparkdriver.data.model.trip.Trip
import com.miroro.sparkdriver.features.trips.completeTrip.ICompleteTripView

import eu.davidea.flexibleadapter.items.AbstractFlexibleItem

/**
 * The presenter calls setupDriverInfo, showOrdersItems and setupTripCompleteButton in that order
 * once the driver and trip load.
 */
interface ITripCompleteView : ICompleteTripView {

    /**
     * Setup the trip complete button
     */
    fun setupTripCompleteButton()

    /**
     * Show the task list of the trip
     */
    fun showOrdersItems(items: List<AbstractFlexibleItem<*>>)

    /**
     * Setup the driver basic information, and trip complete message.
     */
    fun setupDriverInfo(driver: Driver)

    /**
     * Navigate to zubale after the trip has been completed
     */
    fun redirectToZubale(trip: Trip)
}
