/*
 * Gives the presenter its data operations. These are loading the current trip, posting an arrived
 * status for one task, marking a trip en route and reading the saved default navigation app. Both
 * status updates add analytics side effects that log success, or the error with the trip, before
 * the subscriber sees the result. No schedulers are chosen here; the presenter applies them.
 */
package com.miroro.swift.sortation.trips.tripInProgress

import com.miroro.sparkdriver.analytics.SortationTripAnalyticsManager
import com.miroro.sparkdriver.data.model.TaskEventStatusType
import com.miroro.sparkdriver.sharedprefs.SettingsRepository
import com.miroro.swift.sortation.data.trip.SortationTripRepository
import com.miroro.swift.sortation.model.DefaultNavComponentInfo
import com.miroro.swift.sortation.model.SortationTask
import com.miroro.swift.sortation.model.SortationTrip
import com.miroro.swift.sortation.trips.SortationTaskStatusUseCase
import io.reactivex.Completable
import io.reactivex.Single

class TripProgressInteractor constructor(
    private val tripRepository: SortationTripRepository,
    private val sortationTaskStatusUseCase: SortationTaskStatusUseCase,
    private val settingsRepository: SettingsRepository,
    private val tripAnalyticsManager: SortationTripAnalyticsManager
) {
    /**
     * forceRefresh goes straight to the repository, which decides whether to bypass any cached
     * trip.
     */
    fun loadTrip(forceRefresh: Boolean): Single<SortationTrip> = tripRepository.getTrip(forceRefresh)

    fun updateAllTasksAsEnRouteToPickup(
        trip: SortationTrip,
    ): Single<String> {
        // Analytics runs in doOnSuccess and doOnError, so it fires before the subscriber's own
        // callbacks.
        return tripRepository.enRouteToDropOff(trip)
            .doOnSuccess {
                tripAnalyticsManager.enRouteToPickup(trip)
            }
            .doOnError {
                tripAnalyticsManager.error(it, "Error on enRoute to Pickup", trip)
            }
    }


    fun updateTaskStatusAsArrived(
        trip: SortationTrip,
        task: SortationTask,
        statusToUpdate: TaskEventStatusType,
    ): Completable = sortationTaskStatusUseCase.postTaskStatus(
        trip, task, statusToUpdate,
    )
        .doOnComplete {
            // Fires only when the posted status completes, before the presenter opens the scan
            // screen.
            tripAnalyticsManager.arrivedAtCustomerLocation(trip)
        }.doOnError {
            tripAnalyticsManager.error(it, "Error on arrived at customers location", trip)
        }

    /**
     * When this returns null, the presenter calls launchNavigationApp instead of
     * launchSelectedNavigationApp.
     */
    fun getDefaultNavInfo(): DefaultNavComponentInfo? = settingsRepository.defaultNavigationInfo
}
