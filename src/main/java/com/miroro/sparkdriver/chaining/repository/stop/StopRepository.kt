/*
 * Reads and updates the stops of a chained trip by combining a local store (LocalStopData and
 * StopDataSource), a remote API (RemoteStopData) and the trip's local last-modified timestamp.
 * Most status changes write the new status locally first, post a request built from the stored
 * stop to the remote side, and then update the trip's last-modified time with the same timestamp.
 * An ETA refresh fetches the remote ETA, copies its display times into the stored stops and
 * persists them before the ETA is emitted. Local data also keeps the current stop id, the last
 * completed or rejected stop id and the last store-pickup stop id for other callers to read back.
 */
package com.miroro.sparkdriver.chaining.repository.stop

import com.miroro.sparkdriver.chaining.repository.stop.local.LocalStopData
import com.miroro.sparkdriver.chaining.repository.stop.remote.RemoteStopData
import com.miroro.sparkdriver.chaining.repository.trip.local.LocalChainTripData
import com.miroro.sparkdriver.data.model.chaining.pin.PinStatus
import com.miroro.sparkdriver.data.model.chaining.tripDetail.latesteta.LatestETA
import com.miroro.sparkdriver.data.model.chaining.tripDetail.stops.ChainParkingBaySubmitRequest
import com.miroro.sparkdriver.data.model.chaining.tripDetail.stops.IdvStatus
import com.miroro.sparkdriver.data.model.chaining.tripDetail.stops.LatLong
import com.miroro.sparkdriver.data.model.chaining.tripDetail.stops.ParkingBayInfoResponse
import com.miroro.sparkdriver.data.model.chaining.tripDetail.stops.Stop
import com.miroro.sparkdriver.data.model.chaining.tripDetail.stops.StopUpdateRequest
import com.miroro.sparkdriver.data.model.chaining.tripDetail.trip.RejectRequest
import com.miroro.sparkdriver.data.model.common.StopNotFoundException
import com.miroro.sparkdriver.extensions.isInCreatedState
import com.miroro.sparkdriver.room.chaining.stop.StopDataSource
import com.miroro.sparkdriver.util.wrapper.DateUtilsWrapper
import io.reactivex.Completable
import io.reactivex.Single

/**
 *Utility Class To fetch the Stops Data(From Local or Remote Source as Applicable).
 */

class StopRepository(
    private val remoteStopData: RemoteStopData,
    private val localStopData: LocalStopData,
    private val stopDataSource: StopDataSource,
    private val dateUtilsWrapper: DateUtilsWrapper,
    private val localTripData: LocalChainTripData
) {

    /**
     * Changes only local data, with no remote call; a null timeStamp becomes the current epoch
     * time, and that same value is used for the trip's last-modified update.
     */
    fun updateStopStatusLocally(
        tripId: String,
        stopId: String,
        status: String,
        timeStamp: Long? = null
    ): Single<Stop> {
        val timestamp = timeStamp ?: dateUtilsWrapper.getCurrentTimeEpoch()
        return localStopData.updateStatusAndTimeStamp(stopId, status, timestamp)
            .flatMap {
                // This call runs as a side effect inside flatMap, and the Single emits the stop
                // returned by the local status write.
                localTripData.updateLastModifiedTimestamp(tripId, timestamp)
                Single.just(it)
            }
    }

    /**
     * This overload changes only the status and leaves the stop's timestamp and the trip's
     * last-modified time alone.
     */
    fun updateStopStatusLocally(stopId: String, status: String): Single<Stop> {
        return localStopData.updateStatus(stopId, status)
    }

    fun getAllStops(tripId: String): Single<List<Stop>> {
        return localStopData.getStopsList(tripId = tripId)
    }

    /**
     * Fails with StopNotFoundException when no current stop id is stored; otherwise it loads that
     * stop from local data.
     */
    fun getCurrentStop(): Single<Stop> {
        val currentStopId =
            getCurrentStopId() ?: return Single.error(StopNotFoundException())
        return getStop(currentStopId)
    }

    fun getCurrentStopId(): String? {
        return localStopData.getCurrentStopId()
    }
    fun getLastCompletedOrRejectedStopId(): Single<String> {
        return localStopData.getLastCompletedOrRejectedStopId()
    }
    fun getLastStorePickupCompletedStopId(): Single<String> {
        return localStopData.getLastStorePickupCompletedStopId()
    }

    /**
     * Chooses the created-state stop with the lowest seqNo. For example, if seqNo 1 is completed
     * and seqNo 2 and 3 are created, it returns stop 2. An empty list, or a list with no created
     * stops, gives StopNotFoundException.
     */
    fun getNextPendingStop(tripId: String): Single<Stop> {
        return localStopData.getStopsList(tripId).flatMap { stops ->
            stops.sortedBy { it.seqNo }
                .firstOrNull { it.isInCreatedState() }?.let {
                    Single.just(it) }
                ?: Single.error(StopNotFoundException())
        }
    }

    fun getParkingBayInfo(tripId: String, stopId: String): Single<ParkingBayInfoResponse> {
        return remoteStopData.fetchParkingBayInfo(tripId, stopId)
    }

    fun getStop(stopId: String): Single<Stop> {
        return localStopData.getStopById(stopId)
    }

    fun getWaitTimeExpiryBottomSheetShownFlag(stopId: String): Boolean {
        return localStopData.getWaitTimeExpiryBottomSheetShownFlag(stopId)
    }

    /**
     * The ETA is emitted only after updateStopsBasedOnLatestETA completes, so a failed persist
     * fails the whole Single.
     */
    fun latestETA(tripId: String, lastCompletedStopId: String): Single<LatestETA> {
        return remoteStopData.latestETA(tripId, lastCompletedStopId).flatMap { latestETA: LatestETA ->
            updateStopsBasedOnLatestETA(tripId, latestETA).andThen(Single.just(latestETA))
        }
    }

    fun rejectStopUpdate(
        tripId: String,
        stopId: String,
        location: LatLong,
        reasonCode: String,
        timestamp: Long
    ): Single<Stop> {
        // The stop is marked REJECTED_LOCALLY before the remote post, so the local change stays
        // even if the post fails. The trip timestamp is updated only on success (doOnSuccess),
        // while updateStopStatus does it in doFinally.
        return localStopData.updateStatusAndTimeStamp(
            stopId,
            com.miroro.sparkdriver.data.model.chaining.tripDetail.stops.StopStatus.REJECTED_LOCALLY.name,
            timestamp
        )
            .flatMap { stop ->
                remoteStopData.postRejectStatus(
                    RejectRequest(
                        tripId = tripId,
                        stopId = stop.stopId,
                        driverLocation = location,
                        activityActionTime = timestamp,
                        reasonCode = reasonCode
                    )
                ).toSingle { stop }
            }.doOnSuccess { localTripData.updateLastModifiedTimestamp(tripId, timestamp) }
    }

    /**
     * The id is stored when the Single is subscribed, not when this method is called, because the
     * write is inside Single.create.
     */
    fun setCurrentStop(stopId: String): Single<String> {
        return Single.create {
            localStopData.setCurrentStopId(stopId)
            it.onSuccess(stopId)
        }
    }

    fun setWaitTimeExpiryBottomSheetShownFlag(stopId: String) {
        localStopData.setWaitTimeExpiryBottomSheetShownFlag(stopId)
    }

    fun statusArrived(
        tripId: String,
        stopId: String,
        location: LatLong,
        timeStamp: Long
    ): Single<Stop> {
        return updateStopStatus(
            tripId,
            stopId,
            com.miroro.sparkdriver.data.model.chaining.tripDetail.stops.StopStatus.ARRIVED.name,
            location,
            timeStamp
        )
    }

    /**
     * On success, the stop is recorded as the last completed or rejected stop for ETA
     * recalibration, and getLastCompletedOrRejectedStopId reads it back.
     */
    fun statusCompleted(
        tripId: String,
        stopId: String,
        location: LatLong,
        timeStamp: Long,
        pinStatus: PinStatus = PinStatus.NOT_AVAILABLE
    ): Single<Stop> {
        return updateStopStatus(
            tripId,
            stopId,
            com.miroro.sparkdriver.data.model.chaining.tripDetail.stops.StopStatus.COMPLETED.name,
            location,
            timeStamp,
            pinStatus
        ).doOnSuccess {
            updateLastCompletedOrRejectedStopForEtaRecalibration(stopId)
        }
    }

    /**
     * No timestamp is passed, so updateStopStatus stamps the change with the current epoch time.
     */
    fun statusEnroute(
        tripId: String,
        stopId: String,
        location: LatLong
    ): Single<Stop> {
        return updateStopStatus(
            tripId,
            stopId,
            com.miroro.sparkdriver.data.model.chaining.tripDetail.stops.StopStatus.ENROUTE.name,
            location
        )
    }

    /**
     * This rejection is local only. The recalibration id is recorded only when the local write
     * succeeds, but doFinally updates the trip timestamp on success, error or dispose.
     */
    fun statusRejectedLocally(
        tripId: String,
        stopId: String,
        timeStamp: Long
    ): Single<Stop> {
        return localStopData.updateStatusAndTimeStamp(
            stopId,
            com.miroro.sparkdriver.data.model.chaining.tripDetail.stops.StopStatus.REJECTED_LOCALLY.name,
            timeStamp
        ).doOnSuccess {
            updateLastCompletedOrRejectedStopForEtaRecalibration(stopId)
        }
            .doFinally { localTripData.updateLastModifiedTimestamp(tripId, timeStamp) }
    }

    fun submitParkingBayInfo(spotId: String, stopId: String, tripId: String): Completable {
        return ChainParkingBaySubmitRequest(
            spotId = spotId,
            stopId = stopId,
            tripId = tripId
        ).let { remoteStopData.submitParkingBayInfo(it) }
    }

    fun updateStopIdvStatusLocally(tripId: String, stopId: String, idvStatus: IdvStatus): Completable {
        return localStopData.updateStopIdvStatus(tripId, stopId, idvStatus)
    }

    /**
     * The request takes stopType and stopStatus from the stop returned by the local write, not
     * from the status argument. toSingle turns the remote Completable back into that stop.
     * doFinally updates the trip timestamp whether the post succeeds, fails or is disposed.
     */
    fun updateStopStatus(
        tripId: String,
        stopId: String,
        status: String,
        location: LatLong,
        timeStamp: Long? = null,
        pinStatus: PinStatus = PinStatus.NOT_AVAILABLE
    ): Single<Stop> {

        val timestamp = timeStamp ?: dateUtilsWrapper.getCurrentTimeEpoch()
        return localStopData.updateStatusAndTimeStamp(stopId, status, timestamp)
            .flatMap { stop ->
                remoteStopData.postStopStatus(
                    StopUpdateRequest(
                        tripId = tripId,
                        stopId = stop.stopId,
                        stopType = stop.type,
                        driverLocation = location,
                        stopStatus = stop.status,
                        stopActionTime = timestamp,
                        pinValidationStatus = pinStatus.name
                    )
                ).toSingle { stop }
            }.doFinally { localTripData.updateLastModifiedTimestamp(tripId, timestamp) }
    }

    /**
     * The stops are read from stopDataSource and changed right away, before the Completable is
     * returned, not when it is subscribed. Upcoming entries whose stop is not found are skipped.
     */
    fun updateStopsBasedOnLatestETA(tripId: String, latestEta: LatestETA): Completable {
        val list = mutableListOf<Stop>()
        latestEta.upcomingStopsEta?.forEach { upcomingStopEta ->
            stopDataSource.getStop(upcomingStopEta.stopId)?.let {
                // Each found upcoming stop gets the display time from the ETA response before it
                // is persisted.
                it.schedule.displayTimeStamp = upcomingStopEta.displayTimeStamp
                list.add(it)
            }
        }
        // The last store-pickup stop is flagged as having an updated upcoming ETA. A stop that is
        // both upcoming and the last store pickup is added to the list twice.
        stopDataSource.getStop(latestEta.lastStorePickUpStopId)?.let {
            it.stopMetaData?.isUpcomingETAUpdated = true
            list.add(it)
        }
        return localStopData.persistStops(tripId, list)
    }

    /**
     * Stores the id that getLastStorePickupCompletedStopId later returns.
     */
    fun updateStorePickupCompletedForEtaRecalibration(stopId: String) {
        localStopData.updateStorePickupCompletedStopId(stopId)
    }

    /**
     * Both statusCompleted and statusRejectedLocally call this after a successful local status
     * change.
     */
    private fun updateLastCompletedOrRejectedStopForEtaRecalibration(stopId: String){
        localStopData.updateLastCompletedOrRejectedStopId(stopId)
    }

}
