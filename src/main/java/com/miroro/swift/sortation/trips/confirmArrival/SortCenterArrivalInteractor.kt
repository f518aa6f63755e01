/*
 * Gives the arrival screen access to the trip repository, the trip use case and the saved default
 * navigation settings. It adds analytics to the two arrival calls: success or completion is
 * tracked as an arrival, and any error is reported together with the trip. The door methods set
 * ARRIVED_AT_DOCK_DOOR or DOOR_SCAN_COMPLETED through setTripStatusLocally.
 */
package com.miroro.swift.sortation.trips.confirmArrival

import com.miroro.sparkdriver.analytics.SortationTripAnalyticsManager
import com.miroro.sparkdriver.data.model.TripStatus
import com.miroro.sparkdriver.sharedprefs.SettingsRepository
import com.miroro.swift.sortation.data.trip.SortationTripRepository
import com.miroro.swift.sortation.model.DefaultNavComponentInfo
import com.miroro.swift.sortation.model.SortationTrip
import com.miroro.swift.sortation.trips.SortationTripUseCase
import io.reactivex.Completable
import io.reactivex.Single

class SortCenterArrivalInteractor(
    private val tripRepository: SortationTripRepository,
    private val tripUseCase: SortationTripUseCase,
    private val settingsRepository: SettingsRepository,
    private val tripAnalyticsManager: SortationTripAnalyticsManager
) {

    fun getDefaultNavInfo(): DefaultNavComponentInfo? = settingsRepository.defaultNavigationInfo

    fun loadTrip(forceLoad: Boolean): Single<SortationTrip> = tripRepository.getTrip(forceLoad)

    fun arrivedAtDockDoor() = tripUseCase.setTripStatusLocally(TripStatus.ARRIVED_AT_DOCK_DOOR)

    fun doorScanCompleted() = tripUseCase.setTripStatusLocally(TripStatus.DOOR_SCAN_COMPLETED)

    /**
     * doOnSuccess and doOnError only add side effects. The emitted string or the error still
     * reaches the subscriber unchanged.
     */
    fun confirmArrivalAtSortCenterForPickup(trip: SortationTrip): Single<String> {
        return tripRepository.arrivedAtSortCenter(trip)
            // track the arrival once the call succeeds
            .doOnSuccess {
                tripAnalyticsManager.arrivedAtSortCenter(trip)
            }
            // report the failure
            .doOnError {
                tripAnalyticsManager.error(it, "Error on arrival at customer's location ", trip)
            }
    }

    /**
     * The repository call takes no trip, so the trip is used here only for the analytics events.
     */
    fun confirmArrival(trip: SortationTrip): Completable {
        return tripRepository.arrivedAtPickup()
            // track the arrival once the call completes
            .doOnComplete {
                tripAnalyticsManager.arrivedAtStore(trip)
            }
            // report the failure
            .doOnError {
                tripAnalyticsManager.error(it, "Error on confirming arrival at store", trip)
            }
    }
}
