package com.miroro.sparkdriver.associate.feature.trips.tripDetails.completed

import com.miroro.sparkdriver.data.model.Driver
import com.miroro.sparkdriver.data.model.trip.Trip
import com.miroro.sparkdriver.features.home.IProgress
import eu.davidea.flexibleadapter.items.IFlexible

/**
 * Trip details view responsible for Completed trips.
 */
interface ITripDetailsCompletedView : IProgress {
    /**
     * Shows trip details failure message.
     */
    fun showTripDetailsFailureMessage()

    /**
     * Shows Trip Details list view.
     *
     * @param listItems List of Trip Details items to display.
     */
    fun showTripDetailsListView(listItems: List<IFlexible<*>>)

    /**
     * Sets header data.
     *
     * @param trip Details of the trip.
     * @param driver Driver information.
     */
    fun setupHeader(trip: Trip, driver: Driver)
}
