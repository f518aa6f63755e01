/*
 * Wraps a tote fetch from the repository with analytics logging. The request is logged before the
 * repository call, and the outcome is logged as the returned Single finishes. Callers still
 * receive the repository's value or error as it was emitted.
 */
package com.miroro.sparkdriver.chaining.shared

import com.miroro.sparkdriver.analytics.chaining.ScanItemsAnalyticsManager
import com.miroro.sparkdriver.chaining.repository.tote.ChainToteRepository
import com.miroro.sparkdriver.data.model.chaining.tripDetail.activity.TaskInfoItem
import com.miroro.sparkdriver.data.model.tote.TaskWithTotes

import io.reactivex.Single

class TotesInteractor(
        private val toteRepository: ChainToteRepository,
        private val scanItemsAnalyticsManager: ScanItemsAnalyticsManager) {

    fun fetchTotesForTasks(
            tripId: String,
            taskIds: List<String>,
            taskInfoItemList: List<TaskInfoItem>,
            refresh: Boolean = false,
            fetchLocalOnError: Boolean = false
    ): Single<List<TaskWithTotes>> {
        // This runs when the method is called, not when the Single is subscribed, so the request
        // is logged even if nobody subscribes.
        scanItemsAnalyticsManager.logFetchTotesRequested(tripId, taskIds, taskInfoItemList, refresh)

        return toteRepository.fetchTotes(tripId, taskIds, taskInfoItemList, refresh, fetchLocalOnError)
                .doOnSuccess {
                    scanItemsAnalyticsManager.logFetchTotesResult(tripId, taskIds, refresh, it)
                }
                .doOnError {
                    // doOnError only observes the failure; the same throwable still reaches the
                    // subscriber.
                    scanItemsAnalyticsManager.logFetchTotesError(tripId, taskIds, taskInfoItemList, refresh, throwable = it)
                }
    }
}
