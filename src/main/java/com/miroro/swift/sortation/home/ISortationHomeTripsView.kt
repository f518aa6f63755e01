/*
 * Contract that the home trips screen implements for its presenter: it toggles the loading, empty
 * and list states, shows errors, sets the welcome text and opens the trip screens.
 */
package com.miroro.swift.sortation.home

import com.miroro.swift.sortation.model.SortationTrip
import eu.davidea.flexibleadapter.items.IFlexible

interface ISortationHomeTripsView {

    fun clearTripList()

    fun hideNoTripsView()

    fun hideProgressBar()

    fun launchTripReport(trip: SortationTrip)

    fun navigateToTripFlow()

    fun showErrorSnackBar()

    fun showNoTripsView()

    fun showProgressBar()

    fun showTripList(tripListItems: List<IFlexible<*>>)

    fun setWelcomeText(displayName: String?)

    fun onStartTripClicked(trip: SortationTrip)
}
