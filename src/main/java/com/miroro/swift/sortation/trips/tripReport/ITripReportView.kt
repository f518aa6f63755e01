/*
 * Callbacks the trip report presenter uses to show the route list, the stop count and errors, and
 * to leave the screen.
 */
package com.miroro.swift.sortation.trips.tripReport

import eu.davidea.flexibleadapter.items.IFlexible

interface ITripReportView {
    fun displayErrorSnackBar()
    fun navigateToTripFlow()
    fun setNumberOfStops(deliveryStopCount: Int)
    fun showRouteList(routeList: List<IFlexible<*>>)
}
