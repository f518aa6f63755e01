/*
 * Wraps the synchronous local data source in Completable and Single, so each write, delete or read
 * runs only when subscribed, on the subscriber's scheduler.
 */
package com.miroro.sparkdriver.workManager.tripcomplete

import com.miroro.sparkdriver.data.model.trip.Trip
import io.reactivex.Completable
import io.reactivex.Single

class TripCompleteRepository(private val tripCompleteLocalDataSource: TripCompleteLocalDataSource) {
    fun saveTrip(trip: Trip): Completable {
        return Completable.fromAction { tripCompleteLocalDataSource.putTrip(trip) }
    }

    fun deleteTrip(tripId: String): Completable {
        return Completable.fromAction { tripCompleteLocalDataSource.deleteTrip(tripId) }
    }

    fun getTrip(tripId: String) : Single<Trip> {
        return Single.fromCallable { tripCompleteLocalDataSource.getTrip(tripId) }
    }
}
