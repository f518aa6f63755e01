/*
 * Wraps the stop repository's parking bay calls so that each request, success and failure is
 * logged to analytics around the network call. The requested and update-requested events are
 * logged as soon as a method is called, before anything subscribes. The result and error events
 * fire only when the returned stream is subscribed and finishes. fetchStop passes the repository
 * call through with no logging.
 */
package com.miroro.sparkdriver.chaining.shared.parkingBay

import com.miroro.sparkdriver.analytics.chaining.ParkingBayAnalyticsManager
import com.miroro.sparkdriver.chaining.repository.stop.StopRepository
import com.miroro.sparkdriver.data.model.chaining.tripDetail.stops.ParkingBayInfoResponse
import com.miroro.sparkdriver.data.model.chaining.tripDetail.stops.Stop

import io.reactivex.Completable
import io.reactivex.Single

class ParkingBayInteractor(
    private val stopRepository: StopRepository,
    private val parkingBayAnalyticsManager: ParkingBayAnalyticsManager,
) {
    fun fetchParkingBayInfo(tripId: String, stopId: String): Single<ParkingBayInfoResponse> {
        // This is logged eagerly at call time, so a Single that is never subscribed still records
        // a request.
        parkingBayAnalyticsManager.logParkingBayInfoRequested(tripId, stopId)

        return stopRepository.getParkingBayInfo(tripId, stopId)
            .doOnSuccess {
                parkingBayAnalyticsManager.logParkingBayInfoResult(tripId, stopId, it)
            }
            .doOnError {
                parkingBayAnalyticsManager.logParkingBayInfoError(tripId, stopId, it)
            }
    }

    fun fetchStop(stopId: String): Single<Stop> = stopRepository.getStop(stopId)

    fun submitChainParkingBayInfo(
        spotId: String,
        stopId: String,
        tripId: String
    ): Completable {
        parkingBayAnalyticsManager.updateParkingBayRequested(tripId, stopId, spotId)

        // On completion or error the logging runs as a side effect, and the original signal still
        // reaches the caller.
        return stopRepository.submitParkingBayInfo(spotId, stopId, tripId)
            .doOnComplete {
                parkingBayAnalyticsManager.updateParkingBayResult(tripId, stopId, spotId)
            }
            .doOnError {
                parkingBayAnalyticsManager.updateParkingBayError(tripId, stopId, spotId, it)
            }
    }
}
