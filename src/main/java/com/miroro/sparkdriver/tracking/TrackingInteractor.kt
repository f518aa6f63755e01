/*
 * Decides whether the driver may be tracked by combining the driver's tracking eligibility with
 * the state of the current trip. Both checks return a Single that yields false instead of an error
 * when eligibility cannot be read.
 */
package com.miroro.sparkdriver.tracking

import com.miroro.sparkdriver.chaining.repository.trip.interactor.CurrentChainTripInteractor
import com.miroro.sparkdriver.extensions.isCompleted
import com.miroro.sparkdriver.features.driver.DriverInteractor
import com.miroro.sparkdriver.sharedprefs.TripRepository
import io.reactivex.Single

class TrackingInteractor(private val tripRepository: TripRepository, private val driverInteractor: DriverInteractor, internal val currentChainTripInteractor: CurrentChainTripInteractor) {

    /**
     * Check if driver is available for tracking.
     * Tracking is not allowed if driver is actively delivering an order.
     */
    fun isDriverAvailable(): Single<Boolean> {
        return driverInteractor.isDriverTrackingEligible().map { driverTrackingEligible ->
            val currentTrip = tripRepository.currentTrip
            // A missing trip counts the same as a completed one: a null trip with an eligible
            // driver gives true.
            val isTripCompletedOrNull = currentTrip == null || currentTrip.isCompleted()
            isTripCompletedOrNull && driverTrackingEligible
        }.onErrorReturn { falseOnError(it) }
    }

    /**
     * Unlike isDriverAvailable, this reads the chain trip. If that trip lookup errors, the inner
     * onErrorReturn falls back to eligibility alone, so an eligible driver still gives true.
     */
    fun isDriverAvailableForTracking(): Single<Boolean> {
        return driverInteractor.isDriverTrackingEligible().flatMap { driverTrackingEligible ->
            currentChainTripInteractor.getCurrentTrip().map { trip ->
                trip.isCompleted() && driverTrackingEligible
            }.onErrorReturn { driverTrackingEligible }
        }.onErrorReturn { falseOnErrorForTracking(it) }
    }

    private fun falseOnError(throwable: Throwable) = false

    private fun falseOnErrorForTracking(throwable: Throwable) = false
}
