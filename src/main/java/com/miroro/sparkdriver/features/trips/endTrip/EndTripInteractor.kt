/*
 * Extends the shared trip-completion logic with one extra step, clearing the stored customer-call
 * time. This class keeps only the call repository; every other constructor argument goes straight
 * to CompleteTripInteractor. That constructor's parameter order differs from this one's: the trip
 * repository comes before the driver interactor.
 */
package com.miroro.sparkdriver.features.trips.endTrip

import com.miroro.sparkdriver.analytics.TripAnalyticsManager
import com.miroro.sparkdriver.data.RepositoryDataManager
import com.miroro.sparkdriver.data.tote.ToteRepository
import com.miroro.sparkdriver.data.trip.CurrentTripInteractor
import com.miroro.sparkdriver.data.trip.TripRepository
import com.miroro.sparkdriver.features.driver.DriverInteractor
import com.miroro.sparkdriver.features.trips.CallCustomerRepository
import com.miroro.sparkdriver.features.trips.completeTrip.CompleteTripInteractor
import com.miroro.sparkdriver.sharedprefs.SettingsRepository
import com.miroro.sparkdriver.tracking.TrackingServiceManager

/**
 * Completes the trip at its end screen; also clears the customer-call wait timer.
 */
class EndTripInteractor(
    private val callCustomerRepository: CallCustomerRepository,
    driverInteractor: DriverInteractor,
    tripRepository: TripRepository,
    tripAnalyticsManager: TripAnalyticsManager,
    settingsRepository: SettingsRepository,
    toteRepository: ToteRepository,
    repositoryDataManager: RepositoryDataManager,
    trackingServiceManager: TrackingServiceManager,
    currentTripInteractor: CurrentTripInteractor,
) : CompleteTripInteractor(
    tripRepository,
    driverInteractor,
    tripAnalyticsManager,
    settingsRepository,
    toteRepository,
    repositoryDataManager,
    trackingServiceManager,
    currentTripInteractor,
) {

    /**
     * Delegates to the repository's clearTime and returns its result; this class never calls it
     * itself, so it runs only when a caller asks.
     */
    fun clearTimer() = callCustomerRepository.clearTime()
}
