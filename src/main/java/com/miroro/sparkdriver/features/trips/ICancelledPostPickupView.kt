/*
 * Declares the callbacks for cancellations after pickup on a single trip: asking for a location
 * for cancelled tasks or the whole trip, and showing the matching bottom sheet.
 */
package com.miroro.sparkdriver.features.trips

import com.miroro.sparkdriver.data.model.Task
import com.miroro.sparkdriver.data.model.trip.Trip

interface ICancelledPostPickupView {
    fun askForLocationForCancelledTasks(trip: Trip, cancelledTasks: List<Task>)
    fun askForLocationForCancelledTrip(trip: Trip)
    fun showTripCanceledBottomSheetPostPickup(trip: Trip)
    fun showOrderCanceledBottomSheetPostPickup(trip: Trip, orderIdsToDisplay: String)
}
