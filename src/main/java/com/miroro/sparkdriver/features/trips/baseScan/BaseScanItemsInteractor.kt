/*
 * Loads stop details and fetches totes for chaining scans, wrapping the tote fetch with analytics
 * for the request, its result and its failure. The doOnSuccess and doOnError hooks only observe,
 * so the value or error passes through to subscribers unchanged.
 */
package com.miroro.sparkdriver.features.trips.baseScan

import com.miroro.sparkdriver.analytics.chaining.ScanItemsAnalyticsManager
import com.miroro.sparkdriver.chaining.repository.stop.StopRepository
import com.miroro.sparkdriver.chaining.repository.tote.ChainToteRepository
import com.miroro.sparkdriver.data.model.chaining.tripDetail.activity.TaskInfoItem
import com.miroro.sparkdriver.data.model.chaining.tripDetail.stops.Stop
import com.miroro.sparkdriver.data.model.tote.TaskWithTotes
import io.reactivex.Single

class BaseScanItemsInteractor(
    private val stopRepository: StopRepository,
    private val chainToteRepository: ChainToteRepository,
    private val scanItemsAnalyticsManager: ScanItemsAnalyticsManager,
) {
    fun fetchStopDetails(stopId: String): Single<Stop> = stopRepository.getStop(stopId)

    fun getScannedContainersForChaining(
        tripId: String,
        taskIds: List<String>,
        taskInfoItemList: List<TaskInfoItem>,
        refresh: Boolean = false
    ): Single<List<TaskWithTotes>> {
        // Logged when this method is called, not on subscription, so the request is recorded even
        // if the returned Single is never subscribed.
        scanItemsAnalyticsManager.logFetchTotesRequested(tripId, taskIds, taskInfoItemList, refresh)
        return chainToteRepository.fetchTotes(tripId, taskIds, taskInfoItemList, refresh)
            .doOnSuccess {
                scanItemsAnalyticsManager.logFetchTotesResult(tripId, taskIds, refresh, it)
            }
            .doOnError {
                // Logs the failure with the request's parameters and the throwable. The error
                // still reaches subscribers.
                scanItemsAnalyticsManager.logFetchTotesError(tripId, taskIds, taskInfoItemList, refresh, throwable = it)
            }
    }
}
