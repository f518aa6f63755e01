/*
 * Coordinates chained-trip data between a remote source and a local store, and builds requests for
 * location pings, pick-ready status and trip cancellation. A full trip fetch goes to the remote
 * first and rejects completed trips. It then merges the result into the stored copy by
 * last-updated timestamps and re-reads the store, so callers get the stored version. If that chain
 * fails for any reason other than cancellation, the stored trip is returned instead. Lite fetches
 * skip the store and attach each activity's task details. getCurrentTrip depends on a current trip
 * id having been saved through setCurrentTripId.
 */
package com.miroro.sparkdriver.chaining.repository.trip

import android.location.Location
import com.miroro.sparkdriver.chaining.repository.trip.local.LocalChainTripData
import com.miroro.sparkdriver.chaining.repository.trip.remote.RemoteChainTripData
import com.miroro.sparkdriver.data.model.Driver
import com.miroro.sparkdriver.data.model.TrackingType
import com.miroro.sparkdriver.data.model.chaining.PickReadyStatusRequest
import com.miroro.sparkdriver.data.model.chaining.PickupReadyStatusResponse
import com.miroro.sparkdriver.data.model.chaining.locationTracking.PostLocationChainingRequest
import com.miroro.sparkdriver.data.model.chaining.locationTracking.TripInfoChaining
import com.miroro.sparkdriver.data.model.chaining.locationTracking.TripStop
import com.miroro.sparkdriver.data.model.chaining.tripDetail.CancelChainTripRequest
import com.miroro.sparkdriver.data.model.chaining.tripDetail.ChainTrip
import com.miroro.sparkdriver.data.model.chaining.tripDetail.ChainTripStatus
import com.miroro.sparkdriver.data.model.chaining.tripDetail.activity.Activity
import com.miroro.sparkdriver.data.model.chaining.tripDetail.stops.Stop
import com.miroro.sparkdriver.data.model.chaining.tripDetail.taskdetails.TaskDetails
import com.miroro.sparkdriver.data.model.chaining.tripLite.ChainTripDetailLite
import com.miroro.sparkdriver.data.model.common.DefaultHttpException
import com.miroro.sparkdriver.data.model.common.DriverPinAlreadyException
import com.miroro.sparkdriver.data.model.common.TripCancelledException
import com.miroro.sparkdriver.data.model.common.TripNotFoundException
import com.miroro.sparkdriver.data.model.trip.DropTrip
import com.miroro.sparkdriver.data.model.trip.PointOfInterest
import com.miroro.sparkdriver.extensions.isCompleted
import com.miroro.sparkdriver.util.DateUtils
import com.miroro.sparkdriver.util.LocationUtils
import com.miroro.sparkdriver.util.log.LoggerContract
import com.miroro.sparkdriver.util.wrapper.DateUtilsWrapper
import io.reactivex.Completable
import io.reactivex.Single
import java.util.TimeZone

/**
 * The class keeps no mutable state of its own, so every result comes from the injected remote or
 * local source.
 */
class ChainingTripRepository(
    private val remoteTripData: RemoteChainTripData,
    private val localChainTripData: LocalChainTripData,
    private val logger: LoggerContract,
    private val dateUtilsWrapper: DateUtilsWrapper,
    private val locationUtils: LocationUtils,
) {

    /**
     * Fails with TripNotFoundException when no current id is stored; otherwise it behaves exactly
     * like fetchTripDetails.
     */
    fun getCurrentTrip(): Single<ChainTrip> {
        return fetchCurrentTripId()
            .flatMap { tripId -> fetchTripDetails(tripId) }
    }

    /**
     * Fetches trip details from remote; on any error other than a cancelled trip,
     * falls back to the local DB.
     */
    fun fetchTripDetails(tripId: String): Single<ChainTrip> {
        // A TripNotFoundException from the local re-read inside fetchTripDetailsFromRemote also
        // lands here. It retries the local store, which then fails the same way if nothing was
        // stored.
        return fetchTripDetailsFromRemote(tripId).onErrorResumeNext { throwable ->
            if (throwable is TripCancelledException){
                Single.error(TripCancelledException())
            } else{
                fetchLocalTripDetails(tripId)
            }
        }
    }

    /**
     * Completed trips become TripCancelledException before any task details are attached.
     */
    fun fetchTripDetailLite(tripId: String): Single<ChainTripDetailLite> {
        return remoteTripData.getChainTripDetailsLite(tripId)
            .run(::checkIfTripDetailLiteExists)
            .run(::addTaskDetailsToStop)
    }

    fun fetchAosTripDetailsLite(
        tripId: String,
        driverOfferId: String,
        driverId: String,
        pickUpTime: Long
    ): Single<ChainTripDetailLite> {
        // There is no completion check here, unlike fetchTripDetailLite, so a completed trip is
        // emitted normally.
        return remoteTripData.getAosTripDetailsLite(tripId, driverOfferId, driverId, pickUpTime)
            .run(::addTaskDetailsToStop)
    }

    fun fetchTripDetailsFromRemote(tripId: String): Single<ChainTrip> {
        // The steps run in order: the completion check, then the merge against the current local
        // copy, then a re-read. The emitted trip is therefore whatever ended up stored, which is
        // the older local one when the local timestamp wins. The pick-status timestamp is written
        // only when the whole chain succeeds.
        return remoteTripData.getChainTripDetails(tripId)
            .run { checkIfTripExists(this) }
            .map { trip ->
                insertOrUpdateTripDetailsInDB(localChainTripData.getTripById(tripId), trip)
            }.map { localChainTripData.getTripById(tripId) ?: throw TripNotFoundException() }
            .doOnSuccess {
                // setting trip pick statuses lastFetchedTimeStamp on successful trip details api call
                localChainTripData.setTripPickStatusLastFetchedTimeStamp(tripId = tripId)
            }
    }

    private fun checkIfTripExists(single: Single<ChainTrip>): Single<ChainTrip> {
        return single.flatMap {
            // When isCompleted reports true, the trip surfaces as TripCancelledException, so
            // callers see completed and cancelled trips the same way.
            if (it.isCompleted()) {
                Single.error(TripCancelledException())
            } else {
                Single.just(it)
            }
        }
    }

    private fun checkIfTripDetailLiteExists(single: Single<ChainTripDetailLite>): Single<ChainTripDetailLite> {
        return single.flatMap {
            if (it.isCompleted()) {
                Single.error(TripCancelledException())
            } else {
                Single.just(it)
            }
        }
    }

    private fun addTaskDetailsToStop(single: Single<ChainTripDetailLite>): Single<ChainTripDetailLite> {
        // Each activity keeps the task details whose taskId appears in its taskIds, in the order
        // of tasksDetailsList. For example, taskIds [A, C] against details [A, B, C] gives [A, C].
        // An activity with no matches gets an empty list. Because apply sets taskDetailsList on
        // the existing activity objects, the activities inside the incoming stops carry the same
        // values.
        return single.map { chainTripDetailLite ->
            val tasksDetailsList: List<TaskDetails> = chainTripDetailLite.tasksDetailsList
            return@map chainTripDetailLite.copy(
                stops = chainTripDetailLite.stops.map { stop ->
                    val activities = stop.activities.map { activity ->
                        activity.apply {
                            taskDetailsList =
                                tasksDetailsList.filter { taskDetails ->
                                    activity.taskIds.contains(
                                        taskDetails.taskId
                                    )
                                }
                        }
                    }
                    return@map stop.copy(activities = activities)
                },
                tasksDetailsList = chainTripDetailLite.tasksDetailsList
            )
        }
    }

    fun fetchLocalTripDetails(tripId: String): Single<ChainTrip> {
        // The lookup runs at subscription time, not when this method is called.
        return Single.create { subscriber ->
            val trip = localChainTripData.getTripById(tripId)
            if (trip != null) {
                subscriber.onSuccess(trip)
            } else {
                subscriber.onError(TripNotFoundException())
            }
        }
    }

    fun fetchCurrentTripId(): Single<String> {
        return Single.create { subscriber ->
            val currentTripId = getCurrentTripId()
            // A null id and an empty id are both treated as having no current trip.
            if (!currentTripId.isNullOrEmpty()) {
                subscriber.onSuccess(currentTripId)
            } else {
                subscriber.onError(TripNotFoundException())
            }
        }
    }

    fun getCurrentTripId(): String? {
        return localChainTripData.getCurrentTripId()
    }

    fun setCurrentTripId(tripId: String): Single<String> {
        // The id is stored only when the Single is subscribed.
        return Single.create { subscriber ->
            localChainTripData.setCurrentTripId(tripId)
            subscriber.onSuccess(tripId)
        }
    }

    /**
     * By default the scan data is cleared along with the trip; pass false to keep it.
     */
    fun deleteCurrentTrip(shouldClearScanData: Boolean = true)= localChainTripData.deleteCurrentTrip(shouldClearScanData)

    fun getDisplayTripId(tripId: String) = localChainTripData.getDisplayTripId(tripId)

    /**
     * Returns the raw remote result, without the completion check or task-detail attachment that
     * fetchTripDetailLite applies.
     */
    fun getTripDetailsLiteData(tripId: String) = remoteTripData.getChainTripDetailsLite(tripId)

    private fun insertOrUpdateTripDetailsInDB(localTrip: ChainTrip?, remoteTrip: ChainTrip) {
        // With no stored copy, the remote trip is inserted as is, with no merging.
        if (localTrip == null) {
            insertTrip(remoteTrip)
        } else {
            syncTrips(remoteTrip, localTrip)
        }
    }

    private fun syncTrips(remoteTrip: ChainTrip, localTrip: ChainTrip) {
        // On a timestamp tie the remote trip wins, because the comparison uses >=. When the local
        // trip is strictly newer, nothing is written, so remote-only stops and activities from
        // this fetch are not stored.
        if (remoteTrip.isMostUpToDateThan(localTrip)) {
            val mergedStops = syncStops(remoteTrip.stops, localTrip.stops)
            // The stored trip is cleared and then rewritten from the remote trip with the merged
            // stops.
            clearTrip(localTrip.tripId)
            insertTrip(
                remoteTrip.copy(
                    stops = mergedStops
                )
            )
        } else {
            logger.printLog(
                TAG,
                "ChainTrip ${localTrip.tripId} from DB has the latest app modified date"
            )
        }
    }

    /**
     * Merges local and remote stops: stops present in both keep the more up-to-date version
     * with merged activities, remote-only stops are appended after them.
     *
     * @return the merged list of stops
     */
    private fun syncStops(remoteStopList: List<Stop>, localStopList: List<Stop>): List<Stop> {
        // Stops matched by stopId keep the local order, remote-only stops follow, and local-only
        // stops are dropped. For example, local [S1, S2] and remote [S2, S3] give [newer S2, S3].
        // If the remote list repeats a stopId, associateBy keeps the last one.
        val remoteStopsMap = remoteStopList.associateBy { it.stopId }.toMutableMap()
        val newStopList = mutableListOf<Stop>()
        localStopList.forEach { localStop ->
            remoteStopsMap[localStop.stopId]?.let { remoteStop ->
                //Pick the more up-to-date stop between local and remote
                val mostUpToDateStop = pickMostUpToDateStop(remoteStop, localStop)
                // The stop's own fields come from the newer version, but its activities always
                // come from merging both sides.
                newStopList.add(
                    mostUpToDateStop.copy(
                        activities = syncActivities(
                            localStop.activities,
                            remoteStop.activities
                        )
                    )
                )
                // Removing the matched entry leaves only remote-only stops in the map for the
                // append step.
                remoteStopsMap.remove(localStop.stopId)
            }
        }

        remoteStopsMap.values.forEach { remoteStop ->
            newStopList.add(remoteStop)
        }
        return newStopList
    }

    /**
     * Merges local and remote activities: activities present in both keep the more up-to-date
     * version, remote-only activities are appended after them.
     *
     * @return the merged list of activities
     */
    private fun syncActivities(
        localActivityList: List<Activity>,
        remoteActivityList: List<Activity>
    ): List<Activity> {
        // The same rules apply as for stops: matched activities keep the local order, local-only
        // activities are dropped, and a repeated remote activityId keeps its last entry.
        val remoteActivitiesMap =
            remoteActivityList.associateBy { it.activityId }.toMutableMap()
        val newActivityList = mutableListOf<Activity>()
        localActivityList.forEach { localActivity ->
            remoteActivitiesMap[localActivity.activityId]?.let { remoteActivity ->
                newActivityList.add(pickMostUpToDateActivity(remoteActivity, localActivity))
                remoteActivitiesMap.remove(localActivity.activityId)
            }
        }
        newActivityList.addAll(remoteActivitiesMap.values)
        return newActivityList
    }

    /**
     * Every caller passes the remote value as the receiver, so equal timestamps favor the remote
     * activity or stop.
     */
    private fun pickMostUpToDateActivity(remoteActivity: Activity, localActivity: Activity) =
        if (remoteActivity isMostUpToDateThan localActivity) remoteActivity else localActivity

    private fun pickMostUpToDateStop(remoteStop: Stop, localStop: Stop) =
        if (remoteStop isMostUpToDateThan localStop) remoteStop else localStop

    private infix fun Stop.isMostUpToDateThan(stop: Stop) =
        lastUpdatedTimestamp >= stop.lastUpdatedTimestamp

    private infix fun Activity.isMostUpToDateThan(activity: Activity): Boolean {
        return lastUpdatedTimestamp >= activity.lastUpdatedTimestamp
    }

    private infix fun ChainTrip.isMostUpToDateThan(that: ChainTrip) =
        lastUpdatedTimestamp >= that.lastUpdatedTimestamp

    private fun clearTrip(tripId: String) {
        localChainTripData.clearTrip(tripId)
    }

    /**
     * The trip-list entry is cleared only after the trip itself has been cleared. If the first
     * step fails, the second never runs.
     */
    fun clearTripAsync(tripId: String): Completable {
        return localChainTripData.clearTripAsync(tripId)
            .andThen(localChainTripData.clearTripListLocalDB(tripId))
    }

    private fun insertTrip(trip: ChainTrip) {
        localChainTripData.insertTrip(trip)
    }

    fun getPickReadyStatus(
        tripId: String,
        taskIds: List<String>,
        stopId: String
    ): Single<PickupReadyStatusResponse> {

        val pickReadyStatusRequest =
            PickReadyStatusRequest(
                tripId = tripId,
                deliveryTaskIds = taskIds,
                stopId = stopId
            )
        // The local pick-status timestamp is updated only after the remote call succeeds, and the
        // response is emitted once that update completes. A failed update fails the whole Single.
        return remoteTripData.getChainingPickingEnabledPickReadyStatus(pickReadyStatusRequest)
            .flatMap { status ->
                localChainTripData.updateTripPickStatusTimeStampWithTripId(tripId)
                    .andThen(Single.just(status))
            }
    }

    fun updateTripLastUpdatedTimeStamp(tripId: String, timeStamp: Long): Completable {
        // Unlike the write after a full trip fetch, this one uses the caller's timestamp.
        return Completable.fromAction {
            localChainTripData.setTripPickStatusLastFetchedTimeStamp(tripId, timeStamp)
        }
    }

    fun cancelChainTrip(
        tripId: String,
        reasonCode: String,
        reasonComment: String
    ): Completable {
        // The cancellation timestamp is read when cancelChainTrip is called, not when the
        // Completable is subscribed.
        val cancelChainTripRequest = CancelChainTripRequest(
            tripId = tripId,
            cancelReasonType = reasonCode,
            cancellationTimestamp = dateUtilsWrapper.getCurrentTimeEpoch(),
            cancelComment = reasonComment
        )
        return remoteTripData.cancelChainTrip(cancelChainTripRequest).onErrorResumeNext {
            // This matches only an HTTP error whose service description equals
            // DRIVER_PIN_ALREADY_ENTERED, and turns it into DriverPinAlreadyException. Any other
            // error passes through unchanged.
            if (it is DefaultHttpException &&
                it.serviceErrorResponse?.errorDescription
                == DropTrip.DRIVER_PIN_ALREADY_ENTERED.name
            )
                return@onErrorResumeNext Completable.error(DriverPinAlreadyException())
            return@onErrorResumeNext Completable.error(it)
        }
    }

    /**
     * Updates the trip status of the given ChainTrip in the local data source.
     */
    fun updateTripStatus(tripId: String, tripStatus: ChainTripStatus): Single<Unit> {
        return localChainTripData.updateTripStatus(tripId, tripStatus)
    }

    fun postLocation(
        location: Location,
        driver: Driver,
        tripId: String? = null,
        stopId: String? = null
    ): Completable {
        val request =
            buildPostChainingLocationRequest(
                location,
                driver,
                stopId,
                tripId
            )
        val postLocationCompletable = remoteTripData.postLocation(
            request
        )
        // checkLocation runs immediately when postLocation is called, before anyone subscribes to
        // the returned Completable.
        locationUtils.checkLocation(location)
        return postLocationCompletable
    }

    fun buildPostChainingLocationRequest(
        location: Location,
        userDriver: Driver,
        stopId: String? = null,
        tripId: String? = null
    ): PostLocationChainingRequest {
        // A null tripId yields TRACKING with no trip info; any tripId yields TRIP with that id.
        val trip = tripId?.let { TripInfoChaining(it) }
        val trackingType = if (trip == null) TrackingType.TRACKING else TrackingType.TRIP
        // Accuracy is truncated, so 12.8 m becomes 12. The time zone is the device default's
        // display name.
        val pointOfInterest = PointOfInterest(
            location.latitude,
            location.longitude,
            TimeZone.getDefault().displayName,
            location.accuracy.toInt(),
            location.isFromMockProvider
        )
        // The timestamp is read from DateUtils at build time.
        val timestamp = DateUtils.getCurrentTimeEpoch()
        val driverId = userDriver.driverUserId
        val driverType = userDriver.driverType.name
        return PostLocationChainingRequest(
            location = pointOfInterest,
            type = trackingType,
            timestamp = timestamp,
            driverId = driverId,
            driverType = driverType,
            trip = trip,
            stop = stopId?.let { TripStop(it) }
        )
    }

    fun updateTaskDetailsWithItemAndUnitQty(
        taskId: String,
        itemCount: Int,
        unitCount: Int
    ) {
        // The update is called directly, not wrapped in Rx, so it runs as part of this method
        // call.
        localChainTripData.updateTaskDetailsItemAndUnitQty(
            taskId,
            itemCount,
            unitCount
        )
    }

    companion object {
        /**
         * Used as the log tag when a newer local trip is kept in syncTrips.
         */
        private const val TAG = "ChainingTripRepository"
    }

}
