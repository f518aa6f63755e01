/*
 * Wraps TripLiteDB for the lightweight trip records, mostly by direct delegation. The status
 * update and one delete variant are offered as Rx types that put off the database work until
 * subscription. Pruning against remote data deletes stale rows one id at a time.
 */
package com.miroro.sparkdriver.data.trip.local

import com.miroro.sparkdriver.data.model.TripStatus
import com.miroro.sparkdriver.data.model.trip.Trip
import com.miroro.sparkdriver.data.model.trip.TripLite
import com.miroro.sparkdriver.room.triplite.TripLiteDB

import io.reactivex.Completable
import io.reactivex.Single

class LocalTripLiteData(private val tripLiteDB: TripLiteDB) {

    fun insertTrip(tripLite: TripLite) = tripLiteDB.insertTrip(tripLite)

    fun insertTripLiteList(tripLite: List<TripLite>) {
        tripLiteDB.insertTripLite(tripLite)
    }

    fun getAllTrips() = tripLiteDB.getAllTrips()

    fun deleteAll() = tripLiteDB.deleteAll()

    fun deleteTripById(tripId: String) {
        tripLiteDB.deleteTripById(tripId)
    }

    fun deleteTripByIdCompletable(tripId: String) =
        Completable.fromAction { tripLiteDB.deleteTripById(tripId) }

    fun selectAllDeliverableTrips() = tripLiteDB.selectAllDeliverableTrips()

    fun selectAllCompletedTrips() = tripLiteDB.selectAllCompletedTrips()

    /**
     * The timestamp is taken at subscription. The returned trip is the same object passed in, and
     * its status field is left unchanged.
     */
    fun updateTripStatus(trip: Trip, tripStatus: TripStatus): Single<Trip> = Single.fromCallable {
        tripLiteDB.updateTripStatus(
            trip.tripId,
            tripStatus,
            System.currentTimeMillis()
        )
        trip
    }

    fun removeLocalTripAccordingToRemoteData(remoteTrips: List<TripLite>) {
        // An empty remote list deletes every local row. Otherwise only rows absent from it go, so
        // local A and B with remote B delete only A.
        val localTrips = if (remoteTrips.isEmpty()) {
            getAllTrips()
        } else {
            tripLiteDB.getAllTripsNotInRemote(remoteTrips.map { it.tripId }.toTypedArray())
        }

        localTrips.forEach {
            deleteTripById(it.tripId)
        }
    }

}
