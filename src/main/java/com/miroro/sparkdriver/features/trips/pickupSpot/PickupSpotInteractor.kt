/*
 * Gives the pickup spot presenter the current trip as a Single by passing the call straight to
 * CurrentTripInteractor.
 */
package com.miroro.sparkdriver.features.trips.pickupSpot

import com.miroro.sparkdriver.data.model.trip.Trip
import com.miroro.sparkdriver.data.trip.CurrentTripInteractor
import io.reactivex.Single

class PickupSpotInteractor(private val currentTripInteractor: CurrentTripInteractor) {

    fun getCurrentTrip(): Single<Trip> {
        return currentTripInteractor.getCurrentTrip()
    }

}
