package com.miroro.sparkdriver.ui

import android.location.Location
import com.miroro.sparkdriver.data.model.chaining.tripDetail.ChainTrip
import com.miroro.sparkdriver.data.model.trip.Trip

/**
 * A screen that asks for the device's last location and, when it can't be read, lets the driver
 * enable location; a location got that way goes to the original callback.
 */
interface ICheckTripLocationView {

    fun onRetrieveLocationError(locationData: (Location) -> Unit, trip: Trip, throwable: Throwable)

    /** A chained trip has no trip-scoped sheet, so it takes the trip-less one. */
    fun onRetrieveLocationError(locationData: (Location) -> Unit, chainTrip: ChainTrip, throwable: Throwable) =
        onRetrieveLocationError(locationData, throwable)

    fun onRetrieveLocationError(locationData: (Location) -> Unit, throwable: Throwable)

    fun onRetrieveLocationError(throwable: Throwable)
}
