/*
 * Gets a trip's pickup-ready status from TripRepository and, when that succeeds, logs the returned
 * status with the trip's id through TripAnalyticsManager. The caller receives the Single built by
 * doTryOnSuccess and must subscribe to it for the analytics call to run.
 */
package com.miroro.sparkdriver.features.trips.ui

import com.miroro.sparkdriver.analytics.TripAnalyticsManager
import com.miroro.sparkdriver.data.model.trip.Trip
import com.miroro.sparkdriver.data.model.trip.TripPickupReadyStatusResponse
import com.miroro.sparkdriver.data.trip.TripRepository
import com.miroro.sparkdriver.extensions.doTryOnSuccess
import io.reactivex.Single

class TripPickupReadyStatusInteractor(
        private val tripRepository: TripRepository,
        private val tripAnalyticsManager: TripAnalyticsManager
) {

    fun getOrderPickupReadyStatus(trip: Trip): Single<TripPickupReadyStatusResponse> =
            tripRepository.pickReadyStatus(trip).doTryOnSuccess() {
                        tripAnalyticsManager.tripPickReadyStatus(it.tripPickReadyStatus, trip.tripId)
            }
}
