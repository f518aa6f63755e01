/*
 * Declares what the completed trip details screen must show, which TripDetailsCompletedActivity
 * implements with a snackbar, an adapter update and a header setup.
 */
package com.miroro.sparkdriver.features.trips.tripDetails.completed

import com.miroro.sparkdriver.data.model.Driver
import com.miroro.sparkdriver.data.model.trip.Trip
import com.miroro.sparkdriver.features.home.IProgress
import com.miroro.sparkdriver.features.home.IRestrictedItemsView
import eu.davidea.flexibleadapter.items.AbstractFlexibleItem

interface ITripDetailsCompletedView : IRestrictedItemsView, IProgress {
    fun showTripDetailsFailureMessage()
    /**
     * The activity passes these items to the adapter's updateDataSet, replacing the whole list.
     */
    fun showTripDetailsListView(listItems: List<AbstractFlexibleItem<*>>)
    fun setupHeader(trip: Trip, driver: Driver)
}
