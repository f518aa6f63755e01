/*
 * Gives the proof-of-delivery flow the current trip as an RxJava Single by delegating to
 * CurrentTripInteractor.
 */
package com.miroro.sparkdriver.features.cspd.pod

import com.miroro.sparkdriver.data.model.trip.Trip
import com.miroro.sparkdriver.data.trip.CurrentTripInteractor
import io.reactivex.Single

class ProofOfDeliveryInteractor(private val currentTripInteractor: CurrentTripInteractor) {

    fun loadTrip(): Single<Trip> {
        return currentTripInteractor.getCurrentTrip()
    }
}
