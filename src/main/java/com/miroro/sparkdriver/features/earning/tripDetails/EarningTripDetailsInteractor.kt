/*
 * Loads the lite details of one trip and records analytics for the request, its success and its
 * failure, each tagged with the earnings source.
 */
package com.miroro.sparkdriver.features.earning.tripDetails

import io.reactivex.Single
import com.miroro.sparkdriver.analytics.TripAnalyticsManager
import com.miroro.sparkdriver.data.model.trip.Trip
import com.miroro.sparkdriver.data.trip.TripRepository

class EarningTripDetailsInteractor constructor(
    private val tripRepository: TripRepository,
    private val tripAnalyticsManager: TripAnalyticsManager
) {

    fun getTripDetails(tripId: String): Single<Trip> {
        // This is logged when getTripDetails is called, not on subscription. The success and error
        // logs run only as the returned Single settles, and they do not change its value or error.
        tripAnalyticsManager.logTripDetailsLiteRequested("earnings")
        return tripRepository.fetchTripDetailsLite(tripId)
            .doOnSuccess { trip ->
                tripAnalyticsManager.logTripDetailsLiteSuccess(trip, "earnings")
            }
            .doOnError { throwable ->
                tripAnalyticsManager.logTripDetailsLiteError(tripId, "earnings", throwable)
            }
    }
}
