/*
 * Fetches the latest ETA for a trip from the stop repository and reports the request, any failure
 * and the result to analytics around that single call, without changing the emitted value or
 * error.
 */
package com.miroro.swift.sortation.trips.latesteta

import com.miroro.sparkdriver.analytics.LatestETAAnalyticsManager
import com.miroro.sparkdriver.chaining.repository.stop.StopRepository
import com.miroro.sparkdriver.data.model.chaining.tripDetail.latesteta.LatestETA

import io.reactivex.Single

class LatestETAInteractor(private val stopRepository: StopRepository,
                          private val latestETAAnalyticsManager: LatestETAAnalyticsManager) {

    fun getLatestETA(tripId: String, lastCompletedStopId: String): Single<LatestETA> {
        return stopRepository.latestETA(tripId, lastCompletedStopId)
                .doOnSubscribe {
                    latestETAAnalyticsManager.latestETARequest(tripId, lastCompletedStopId)
                }
                .doOnError {
                    latestETAAnalyticsManager.latestETAError(tripId, lastCompletedStopId, it)
                }
                .doOnSuccess {
                    latestETAAnalyticsManager.latestETAResult(it)
                }
    }
}
