/*
 * Fetches light trip details from the chaining repository. Assigned trips are fetched by trip id
 * alone; offers first resolve the current driver so the driver's user id can go with the request.
 */
package com.miroro.sparkdriver.chaining.tripdetails

import com.miroro.sparkdriver.chaining.repository.trip.ChainingTripRepository
import com.miroro.sparkdriver.data.model.chaining.tripLite.ChainTripDetailLite
import com.miroro.sparkdriver.features.driver.DriverInteractor

import io.reactivex.Single

class TripDetailsInteractor(private val driverInteractor: DriverInteractor,
                            private val repository: ChainingTripRepository) {


    fun fetchAosTripDetailsLite(tripId: String, driverOfferId: String, pickUpTime: Long): Single<ChainTripDetailLite> {
        // The driver lookup runs first, so if it errors the repository is never called and the
        // Single fails with that error.
        return driverInteractor.getDriver().flatMap { driver -> repository.fetchAosTripDetailsLite(tripId, driverOfferId, driver.driverUserId, pickUpTime) }
    }

    fun fetchTripDetailsLite(tripId: String): Single<ChainTripDetailLite> {
        return repository.fetchTripDetailLite(tripId)
    }
}
