/*
 * Submits a chosen parking bay for a trip through the repository and logs analytics around the
 * call. Each event is tagged with the trip, store, flow name and bay.
 */
package com.miroro.sparkdriver.features.parkingBayNumber

import com.miroro.sparkdriver.analytics.ParkingBayNumberAnalyticsManager
import com.miroro.sparkdriver.data.model.trip.ParkingBayNumber
import com.miroro.sparkdriver.data.trip.TripRepository

class ParkingNumberInteractor(
    private val tripRepository: TripRepository,
    private val analyticsManager: ParkingBayNumberAnalyticsManager
) {

    fun saveParkingBayNumber(
        tripId: String,
        storeId: String,
        parkingBayNumber: ParkingBayNumber,
        source: ParkingBayNumberCallerSource
    ): io.reactivex.Completable {
        // The request is logged as soon as this method runs, even if the returned Completable is
        // never subscribed. The success or error event is logged only when the submission later
        // completes or fails.
        analyticsManager.logParkingBayRequest(tripId, storeId, source.name, parkingBayNumber)
        return tripRepository
            .submitTripParkingBayNumber(tripId, parkingBayNumber)
            .doOnComplete {
                analyticsManager.logResponseApiSuccess(tripId, storeId, source.name, parkingBayNumber)
            }
            .doOnError {
                analyticsManager.logResponseApiError(it, tripId, storeId, source.name, parkingBayNumber)
            }
    }
}
