/*
 * Wraps the trip repository for the report screen. When the repository's start call completes,
 * startTrip logs an en-route-to-pickup analytics event, and when it fails it logs an error event.
 */
package com.miroro.swift.sortation.trips.tripReport

import com.miroro.sparkdriver.analytics.SortationTripAnalyticsManager
import com.miroro.swift.sortation.data.trip.SortationTripRepository
import com.miroro.swift.sortation.model.SortationTrip
import io.reactivex.Completable
import io.reactivex.Single

class TripReportInteractor(
    private val tripRepository: SortationTripRepository,
    private val tripAnalyticsManager: SortationTripAnalyticsManager
) {
    fun setCurrentTrip(trip: SortationTrip): Single<SortationTrip> = tripRepository.setCurrentTrip(trip)

    fun startTrip(trip: SortationTrip): Completable {
        return tripRepository.startTrip(trip)
            .doOnComplete { tripAnalyticsManager.enRouteToPickup(trip) }
           .doOnError { tripAnalyticsManager.error(it, "Error on en route to pickup", trip) }
    }
}
