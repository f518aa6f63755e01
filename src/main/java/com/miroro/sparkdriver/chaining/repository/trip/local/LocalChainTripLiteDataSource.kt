/*
 * Wraps the lite trip-list store so trip summaries can be read as Singles, and written or deleted
 * with direct calls. The reads run on subscription, and getTripLite fails with
 * TripNotFoundException when no row matches the id.
 */
package com.miroro.sparkdriver.chaining.repository.trip.local

import com.miroro.sparkdriver.data.model.chaining.tripDetail.ChainTripLite
import com.miroro.sparkdriver.data.model.chaining.tripDetail.ChainTripStatus
import com.miroro.sparkdriver.data.model.common.TripNotFoundException
import com.miroro.sparkdriver.room.chaining.chainTripLite.ChainTripListLiteDataSource
import io.reactivex.Single

class LocalChainTripLiteDataSource(private val chainTripLiteDataSource: ChainTripListLiteDataSource) {

    fun getTripLiteList(): Single<List<ChainTripLite>> {
        return Single.fromCallable {
            chainTripLiteDataSource.getAllTrips()
        }
    }

    fun insertTrips(tripLiteList: List<ChainTripLite>) {
        // Persisted one at a time, with one store call per trip.
        for (trip in tripLiteList) {
            chainTripLiteDataSource.persistLiteTrip(trip)
        }
    }

    fun deleteTripsById(tripIdList: List<String>) {
        chainTripLiteDataSource.deleteTripList(tripIdList)
    }

    fun getTripLite(tripId: String): Single<ChainTripLite> {
        return Single.create<ChainTripLite> { emitter ->
            val trip = chainTripLiteDataSource.getTrip(tripId)
            if (trip != null) {
                emitter.onSuccess(trip)
            } else {
                emitter.onError(TripNotFoundException())
            }
        }
    }

    fun updateTripStatus(tripId: String, status: ChainTripStatus): Single<Unit> {
        return Single.create { emitter ->
            chainTripLiteDataSource.updateTripStatus(tripId, status.name)
            emitter.onSuccess(Unit)
        }
    }
}
