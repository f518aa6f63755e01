/*
 * Gathers the driver, the current trip and the trip-return request into Single operations for the
 * return flow. setTripToReturn also records analytics on success or failure.
 */
package com.miroro.sparkdriver.features.trips.tripToReturn

import android.location.Location
import com.miroro.sparkdriver.analytics.TripAnalyticsManager
import com.miroro.sparkdriver.data.model.Driver
import com.miroro.sparkdriver.data.model.trip.Trip
import com.miroro.sparkdriver.data.trip.CurrentTripInteractor
import com.miroro.sparkdriver.data.trip.TripRepository
import com.miroro.sparkdriver.features.driver.DriverInteractor
import io.reactivex.Single

class TripToReturnInteractor(private val driverInteractor: DriverInteractor,
                             private val tripRepository: TripRepository,
                             private val tripAnalyticsManager: TripAnalyticsManager,
                             private val currentTripInteractor: CurrentTripInteractor) {

    fun loadDriver(): Single<Driver> = driverInteractor.driver

    fun loadTripWithTasks(): Single<Trip> = currentTripInteractor.getCurrentTripWithTasks()

    /**
     * Only the location reaches the repository; the trip argument just tags the error event. The
     * success event gets the Trip the repository returns. Both hooks are side effects, so errors
     * still reach the subscriber.
     */
    fun setTripToReturn(trip: Trip, location: Location): Single<Trip> =
        tripRepository.enRouteToStore(location)
        .doOnSuccess(tripAnalyticsManager::tripToReturnFreelancer)
        .doOnError { e -> tripAnalyticsManager.error(trip, e, "Error on store returning task") }
}
