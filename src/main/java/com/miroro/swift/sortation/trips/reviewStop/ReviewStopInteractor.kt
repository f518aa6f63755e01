/*
 * Serves the stop review: loading the trip from the repository, reading the saved default
 * navigation app, and rejecting a stop. A rejection builds one orderlineFailed call per order line
 * and runs them one at a time with Completable.concat, stopping at the first error; stopRejected
 * is logged only when all finish, and a stop with no order lines completes at once and still logs
 * it. Nothing runs until the result is subscribed.
 */
package com.miroro.swift.sortation.trips.reviewStop

import com.miroro.sparkdriver.analytics.SortationTripAnalyticsManager
import com.miroro.sparkdriver.sharedprefs.SettingsRepository
import com.miroro.swift.sortation.data.trip.SortationTripRepository
import com.miroro.swift.sortation.model.DefaultNavComponentInfo
import com.miroro.swift.sortation.model.SortationTask
import com.miroro.swift.sortation.model.SortationTrip
import com.miroro.swift.sortation.trips.SortationTaskStatusUseCase
import io.reactivex.Completable
import io.reactivex.Single

class ReviewStopInteractor(
    private val tripRepository: SortationTripRepository,
    private val sortationTaskStatusUseCase: SortationTaskStatusUseCase,
    private val settingsRepository: SettingsRepository,
    private val tripAnalyticsManager: SortationTripAnalyticsManager
) {
    fun loadTrip(forceRefresh: Boolean): Single<SortationTrip> = tripRepository.getTrip(forceRefresh)

    /**
     * Nullable, so callers must handle a missing default app.
     */
    fun getDefaultNavInfo(): DefaultNavComponentInfo? = settingsRepository.defaultNavigationInfo

    /**
     * A stop is skipped by reporting each of its containers as failed; the stop's status then comes
     * back with the reloaded trip.
     */
    fun updateTaskStatusAsRejected(trip: SortationTrip, task: SortationTask): Completable =
        Completable.concat(task.orderLines.map { tripRepository.orderlineFailed(trip, it.id, task.id) })
            .doOnComplete { tripAnalyticsManager.stopRejected(trip) }
            .doOnError { tripAnalyticsManager.error(it, "Error on rejecting stop", trip) }
}
