/*
 * Exposes the stored current trip and wraps cleanup of trips, trip-lite data and totes in RxJava
 * Completables, plus a local status update. The status update reads the current trip from the
 * repository, changes it and assigns it back. Each deletion clears one store, so callers combine
 * them when clearing everything.
 */
package com.miroro.sparkdriver.features.trips

import com.miroro.sparkdriver.data.model.TripStatus
import com.miroro.sparkdriver.data.model.common.CurrentTripNotSetException
import com.miroro.sparkdriver.data.model.trip.Trip
import com.miroro.sparkdriver.data.tote.ToteRepository
import com.miroro.sparkdriver.data.trip.local.LocalTripLiteData
import com.miroro.sparkdriver.db.TripDataSource
import com.miroro.sparkdriver.sharedprefs.TripRepository
import io.reactivex.Completable
import io.reactivex.Single

class TripUseCase(
    private val tripRepository: TripRepository,
    private val tripDataSource: TripDataSource,
    private val tripLiteData: LocalTripLiteData,
    private val toteRepository: ToteRepository,
) {
    // Emits the stored trip, or fails when no current trip is set
    val currentTrip: Single<Trip>
        get() = Single.create<Trip> { emitter ->
            tripRepository.currentTrip?.let { emitter.onSuccess(it) }
                ?: emitter.onError(CurrentTripNotSetException())
        }

    private fun setTripStatusLocally(tripStatus: TripStatus): Completable =
        Completable.fromAction {
            // Requires a current trip. If none is set, the null assertion throws inside fromAction
            // and the Completable errors.
            val currentTrip = tripRepository.currentTrip!!
            currentTrip.status = tripStatus
            tripRepository.currentTrip = currentTrip
        }

    fun setConfirmDropOffRejectedOrders() =
        setTripStatusLocally(TripStatus.CONFIRM_DROPOFF_REJECTED_ORDERS)

    fun deleteCurrentTrip(): Completable =
        Completable.fromAction { tripRepository.deleteCurrentTrip() }

    fun deleteTripsFromTripLite(): Completable =
        Completable.fromAction { tripLiteData.deleteAll() }

    /**
     * Returned as-is, so scheduling and errors come from ToteRepository.
     */
    fun deleteTotes(): Completable = toteRepository.deleteTotes()


    fun deleteTrips(): Completable =
        Completable.create { emitter ->
            tripDataSource.deleteTrips()
            // Completes only after deleteTrips returns. A thrown exception reaches onError through
            // Completable.create.
            emitter.onComplete()
        }

    /**
     * Runs immediately on the caller's thread, unlike the other deletions, which wait for
     * subscription.
     */
    fun deleteTrip(trip: Trip) {
        tripDataSource.deleteTrip(trip.tripId)
    }
}
