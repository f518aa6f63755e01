/*
 * Wraps a shared-preferences trip store in RxJava Singles so callers can read or replace the
 * current sortation trip inside a reactive chain, while status updates write to the store
 * directly. Reading with no stored trip fails with CurrentTripNotSetException.
 */
package com.miroro.swift.sortation.data.trip.local

import com.miroro.sparkdriver.data.model.TripStatus
import com.miroro.sparkdriver.data.model.common.CurrentTripNotSetException
import com.miroro.swift.sortation.model.SortationTrip
import com.miroro.swift.sortation.sharedprefs.SortationTripSharedPrefRepository
import io.reactivex.Single
import io.reactivex.SingleEmitter

class SortationLocalTripData(
    private val tripRepository: SortationTripSharedPrefRepository
) {

    /**
     * Single.create defers the read until subscription, and each new subscriber reads the store
     * again.
     */
    fun getCurrentTrip(): Single<SortationTrip> {
        return Single.create { emitter ->
            emitCurrentTrip(emitter)
        }
    }

    fun setCurrentTrip(trip: SortationTrip): Single<SortationTrip> {
        return Single.create { emitter ->
            emitSetCurrentTrip(trip, emitter)
        }
    }

    fun updateTripStatus(tripStatus: TripStatus) {
        // When no trip is stored, nothing happens. Otherwise the loaded trip's status is changed
        // and the trip is written back.
        tripRepository.getCurrentTrip()?.let { trip ->
            trip.status = tripStatus
            tripRepository.setCurrentTrip(trip)
        }
    }

    private fun emitSetCurrentTrip(
        trip: SortationTrip,
        emitter: SingleEmitter<SortationTrip>
    ) {
        tripRepository.setCurrentTrip(trip)
        // Emits the instance that was passed in, not a fresh read from the store.
        emitter.onSuccess(trip)
    }

    private fun emitCurrentTrip(emitter: SingleEmitter<SortationTrip>) {
        tripRepository.getCurrentTrip()?.let { trip ->
            emitter.onSuccess(trip)
        } ?: run {
            emitter.onError(CurrentTripNotSetException())
        }
    }
}
