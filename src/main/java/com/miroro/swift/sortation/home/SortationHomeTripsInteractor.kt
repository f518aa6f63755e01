/*
 * Groups the trip, driver and settings operations the sortation home screen needs, mostly passing
 * calls through to the trip repository, the driver interactor or the settings repository. Loading
 * upcoming trips and both trip-start calls attach analytics side effects through doOnSuccess or
 * doOnComplete and doOnError. These record events without changing the emitted value or swallowing
 * the error, so callers still receive failures. The home-screen refresh flag and the dispatcher
 * number are kept in the settings repository rather than in this object.
 */
package com.miroro.swift.sortation.home

import com.miroro.sparkdriver.analytics.SortationTripAnalyticsManager
import com.miroro.sparkdriver.data.model.Driver
import com.miroro.sparkdriver.features.driver.DriverInteractor
import com.miroro.sparkdriver.sharedprefs.SettingsRepository
import com.miroro.sparkdriver.util.LogMessagesUtil
import com.miroro.swift.sortation.data.trip.SortationTripRepository
import com.miroro.swift.sortation.model.SortationHomeTripResponse
import com.miroro.swift.sortation.model.SortationTrip
import io.reactivex.Completable
import io.reactivex.Single

class SortationHomeTripsInteractor constructor(
    private val tripRepository: SortationTripRepository,
    private val settingsRepository: SettingsRepository,
    private val driverInteractor: DriverInteractor,
    private val tripAnalyticsManager: SortationTripAnalyticsManager

) {

    /**
     * Emits the repository's upcoming trips unchanged; loadHomeTripData then wraps this list in a
     * SortationHomeTripResponse.
     */
    private fun fetchTripsData(forceRefresh: Boolean): Single<List<SortationTrip>> {
        return tripRepository.getUpcomingTrips().doOnSuccess {
            tripAnalyticsManager.getUpcomingTrips(it)
        }.doOnError {
            tripAnalyticsManager.error(it, "Error on getting upcoming trips")
        }
    }

    private fun loadHomeTripData(forceRefresh: Boolean): Single<SortationHomeTripResponse> {
        return fetchTripsData(forceRefresh).map { trips ->
            SortationHomeTripResponse(trips)
        }
    }

    internal fun getCurrentTrip(): Single<SortationTrip> {
        return tripRepository.getCurrentTrip()
    }

    fun getFreshDriverState(): Single<Driver> {
        return driverInteractor.getDriver(refreshData = true)
    }

    fun loadSortationHomeTripData(forceRefresh: Boolean): Single<SortationHomeTripResponse> {
        // Adds a log entry on failure on top of the analytics error already recorded in
        // fetchTripsData; the error still reaches the subscriber.
        return loadHomeTripData(forceRefresh).doOnError {
            LogMessagesUtil.printErrorLog(
                "Error loading trip data"
            )
        }
    }

    /**
     * Stores the dispatcher number.
     * @param dispatchNumber String.
     */
    fun saveDispatcherNumber(dispatchNumber: String) {
        settingsRepository.dispatcherNumber = dispatchNumber
    }

    fun setCurrentTrip(trip: SortationTrip): Single<SortationTrip> {
        return tripRepository.setCurrentTrip(trip)
    }

    fun setRefreshHomeScreen(refresh: Boolean) {
        // Stored through the settings repository, so shouldRefreshHomeScreen reads back whatever
        // value was last set here.
        settingsRepository.setRefreshHomeScreen(refresh)
    }

    fun shouldRefreshHomeScreen(): Boolean {
        return settingsRepository.getRefreshHomeScreen()
    }

    fun startTrip(trip: SortationTrip): Completable {
        return tripRepository.startTrip(trip).doOnComplete {
            tripAnalyticsManager.enRouteToPickup(trip)
        }.doOnError {
            tripAnalyticsManager.error(it, "Error on en route to pickup", trip)
        }
    }

    /**
     * Records the same analytics as startTrip, but the repository call emits a String on success
     * instead of only completing.
     */
    fun startTripForPickup(trip: SortationTrip): Single<String> {
        return tripRepository.startTripForPickup(trip).doOnSuccess {
            tripAnalyticsManager.enRouteToPickup(trip)
        }.doOnError {
            tripAnalyticsManager.error(it, "Error on en route to pickup", trip)
        }
    }
}
