/*
 * Stores trips locally. A TripDataSource holds the trip rows, and a TripRepository holds the
 * current trip, the arrived-at-store time and a pick-status fetch timestamp for each trip. Several
 * writes touch both stores: deleting or pruning trips also drops their timestamps, and parked-spot
 * and status updates change both the database row and the stored current trip. Methods that return
 * Single or Completable do nothing until they are subscribed, so calling them without subscribing
 * writes nothing.
 */
package com.miroro.sparkdriver.data.trip.local

import com.miroro.sparkdriver.data.model.TripStatus
import com.miroro.sparkdriver.data.model.common.CurrentTripNotSetException
import com.miroro.sparkdriver.data.model.trip.ParkingBayNumber
import com.miroro.sparkdriver.data.model.trip.Trip
import com.miroro.sparkdriver.data.model.trip.TripPickReadyStatus
import com.miroro.sparkdriver.db.TripDataSource
import com.miroro.sparkdriver.extensions.anyTripInProgress
import com.miroro.sparkdriver.sharedprefs.TripRepository
import com.miroro.sparkdriver.util.wrapper.DateUtilsWrapper

import io.reactivex.Completable
import io.reactivex.Single

class LocalTripData(
    private val tripDataSource: TripDataSource,
    private val tripRepository: TripRepository,
    private val dateUtilsWrapper: DateUtilsWrapper
) {

    fun insertTrip(trip: Trip) {
        tripDataSource.populateTrip(trip)
    }

    fun selectAllTrips() = tripDataSource.selectAllTrips()

    fun selectTripByTripId(tripId: String) = tripDataSource.selectTripByTripId(tripId)

    fun selectAllDeliverableTrips() = tripDataSource.selectAllDeliverableTrips()

    fun selectAllCompletedTrips() = tripDataSource.selectAllCompletedTrips()

    fun updateTripModifiedDate(tripId: String) {
        tripDataSource.updateModifiedTripDate(tripId)
    }

    fun updateParkedSpot(tripId: String, parkedSpot: ParkingBayNumber) =
        Completable.fromAction {
            // The database row keeps only the spot number, while the current trip copy keeps the
            // whole ParkingBayNumber.
            tripDataSource.updateParkedSpotInfo(tripId, parkedSpot.spotNumber)
            updateCurrentTripParkedSpot(parkedSpot)
        }

    /**
     * The default of null clears the parked spot. With no current trip, or no deliveryStartPoint,
     * nothing is changed, but the value that was read is still assigned back.
     */
    fun updateCurrentTripParkedSpot(parkedSpot: ParkingBayNumber? = null) {
        val currentTrip = tripRepository.currentTrip
        currentTrip?.deliveryStartPoint?.parkedSpotInfo = parkedSpot
        // The trip is assigned back so the repository's setter receives the changed parked spot.
        tripRepository.currentTrip = currentTrip
    }

    fun deleteTripDataFromDB(tripId: String) {
        tripDataSource.deleteTrip(tripId)
        // The fetch timestamp is keyed by trip id, so it is removed here to keep it from outliving
        // the deleted row.
        tripRepository.removeTripPickStatusLastFetchedTimeStamp(tripId)
    }

    /**
     * Removed trips are worked out before the database prune, because afterwards selectAllTrips
     * would no longer return them. For example, local A, B, C and remote B give A and C as
     * removed. An empty remote list marks every local trip as removed.
     */
    fun removeLocalTripsAccordingToRemoteData(trips: List<Trip>) {
        val remoteTripIds = trips.map { it.tripId }.toSet()
        val removedTrips = selectAllTrips().filter { it.tripId !in remoteTripIds }
        tripDataSource.removeLocalTripsAccordingToRemoteData(trips)
        removedTrips.forEach {
            tripRepository.removeTripPickStatusLastFetchedTimeStamp(it.tripId)
        }
    }

    fun getArrivedAtStoreTime(): Long {
        return tripRepository.getArrivedAtStoreTime()
    }

    fun getTripPickStatusLastFetchedTimeStamp(tripId: String) =
        tripRepository.getTripPickStatusLastFetchedTimeStamp(tripId)

    fun setArrivedAtStoreTime() {
        tripRepository.setArrivedAtStoreTime()
    }

    fun setTripPickStatusLastFetchedTimeStamp(tripId: String) {
        // The time comes from dateUtilsWrapper, not read directly from the system clock.
        val timeStamp = dateUtilsWrapper.getCurrentTimeEpoch()
        tripRepository.setTripPickStatusLastFetchedTimeStamp(timeStamp, tripId)
    }

    /**
     * The repository is read when the Single is subscribed. It emits the stored trip, or fails
     * with CurrentTripNotSetException when none is set.
     */
    fun getCurrentTrip(): Single<Trip> = Single.create { emitter ->
        tripRepository.currentTrip?.run {
            emitter.onSuccess(this)
        } ?: emitter.onError(CurrentTripNotSetException())
    }

    /**
     * This stamps the trip's pick-status fetch time with now before making it the current trip.
     */
    fun setCurrentTrip(trip: Trip): Single<Trip> = Single.create { emitter ->
        setTripPickStatusLastFetchedTimeStamp(trip.tripId)
        tripRepository.currentTrip = trip
        emitter.onSuccess(trip)
    }

    /**
     * This changes the passed trip, writes the enum name to the database, and then stores that
     * trip as the current trip, even if a different trip was current before.
     */
    fun updateTripStatus(trip: Trip, status: TripStatus) =
        Single.create<Trip> { emitter ->
            trip.status = status
            tripDataSource.updateTripStatus(trip.tripId, status.name)
            tripRepository.currentTrip = trip
            emitter.onSuccess(trip)
        }

    /**
     * Same as updateTripStatus without the database write, so the stored row keeps its old status.
     */
    fun updateTripStatusLocalOnly(trip: Trip, status: TripStatus) =
        Single.create<Trip> { emitter ->
            trip.status = status
            tripRepository.currentTrip = trip
            emitter.onSuccess(trip)
        }

    /**
     * Works by id for callers without a Trip object. It updates only the timestamp and the
     * database row, so the stored current trip is not changed.
     */
    fun updateTripPickReadyStatusWithTripId(
        tripId: String,
        tripPickReadyStatus: TripPickReadyStatus
    ) =
        Completable.create { emitter ->
            setTripPickStatusLastFetchedTimeStamp(tripId)
            tripDataSource.updateTripPickReadyStatus(tripId, tripPickReadyStatus.name)
            emitter.onComplete()
        }

    fun deleteCurrentTrip() {
        tripRepository.deleteCurrentTrip()
    }

    /**
     * Unlike the status updates, this does not assign the trip to tripRepository.currentTrip.
     */
    fun updateTripPickReadyStatus(
        trip: Trip,
        tripPickReadyStatus: TripPickReadyStatus
    ) =
        Single.create<Trip> { emitter ->
            setTripPickStatusLastFetchedTimeStamp(trip.tripId)
            trip.tripPickReadyStatus = tripPickReadyStatus
            tripDataSource.updateTripPickReadyStatus(trip.tripId, tripPickReadyStatus.name)
            emitter.onSuccess(trip)
        }

    fun getAnyTripInProgress(): Boolean {
        return selectAllTrips().anyTripInProgress()
    }

}
