package com.miroro.sparkdriver.features.trips.tripDetails.completed

import com.miroro.sparkdriver.analytics.TripAnalyticsManager
import com.miroro.sparkdriver.data.model.Driver
import com.miroro.sparkdriver.data.model.trip.Trip
import com.miroro.sparkdriver.data.trip.TripRepository
import com.miroro.sparkdriver.features.driver.DriverInteractor
import io.reactivex.Single

/**
 * Interactor for [TripDetailsCompletedPresenter]. Fetches the completed trip V1Lite details together
 * with the current [Driver] and logs the analytics events of that request.
 */
class TripDetailsCompletedInteractor(private val tripRepository: TripRepository,
                                     private val driverInteractor: DriverInteractor,
                                     private val tripAnalyticsManager: TripAnalyticsManager) {


    /**
     * Fetches the completed trip V1Lite details for [tripExternalId] and pairs the [Trip] with the current [Driver].
     *
     *  @return [Single] of type [Pair] which is a wrapper for [Trip] and [Driver].
     */
    fun fetchTripDetailsV1Lite(tripExternalId: String): Single<Pair<Trip, Driver>> {
        // The trip is requested only after the driver emits; if the driver fetch fails, no
        // request, analytics or error event happens.
        return driverInteractor.driver.flatMap { driver ->
            tripAnalyticsManager.logTripDetailsLiteRequested("completedOffers")
            // The doOnError and doOnSuccess below cover only this trip request and its pairing,
            // not the driver fetch.
            tripRepository.fetchTripDetailsV1Lite(tripExternalId).map { trip ->
                Pair(trip, driver)
            }.doOnError { error ->
                tripAnalyticsManager.logTripDetailsLiteError(tripExternalId, "completedOffers", error)
            }.doOnSuccess {
                tripAnalyticsManager.logTripDetailsLiteSuccess(it.first, "completedOffers")
            }
        }
    }
}
