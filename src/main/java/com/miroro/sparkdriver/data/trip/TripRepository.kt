/*
 * Keeps trip data in step between the remote service and two local stores, a full-trip table and a
 * lighter trip-list table, and sends trip status changes and driver locations. Trip lists are read
 * from local storage unless a refresh is forced or the store is empty. A remote list passes
 * through three steps in order: drop local trips the remote no longer has, skip locally completed
 * ones, then upsert by last-modified date. Status calls rely on a current trip that must be stored
 * first. Each status change is written to both local tables before it is sent remotely.
 */
package com.miroro.sparkdriver.data.trip

import android.location.Location

import com.miroro.sparkdriver.analytics.TripAnalyticsManager
import com.miroro.sparkdriver.analytics.TripLiteAnalyticsManager
import com.miroro.sparkdriver.common.featureflag.FeatureFlagProvider
import com.miroro.sparkdriver.data.feedback.remote.RemoteFeedback
import com.miroro.sparkdriver.data.model.Driver
import com.miroro.sparkdriver.data.model.PostLocationRequest
import com.miroro.sparkdriver.data.model.Task
import com.miroro.sparkdriver.data.model.TrackingType
import com.miroro.sparkdriver.data.model.TripInfo
import com.miroro.sparkdriver.data.model.TripStatus
import com.miroro.sparkdriver.data.model.common.TripNotFoundException
import com.miroro.sparkdriver.data.model.name
import com.miroro.sparkdriver.data.model.pauseOffer.PauseOfferEligiblityResponse
import com.miroro.sparkdriver.data.model.trip.CancelTripRequest
import com.miroro.sparkdriver.data.model.trip.ParkingBayNumber
import com.miroro.sparkdriver.data.model.trip.PointOfInterest
import com.miroro.sparkdriver.data.model.trip.Trip
import com.miroro.sparkdriver.data.model.trip.TripLite
import com.miroro.sparkdriver.data.model.trip.TripPickupReadyStatusResponse
import com.miroro.sparkdriver.data.trip.local.LocalTripData
import com.miroro.sparkdriver.data.trip.local.LocalTripLiteData
import com.miroro.sparkdriver.data.trip.remote.RemoteTripData
import com.miroro.sparkdriver.extensions.isEqual
import com.miroro.sparkdriver.util.LocationUtils
import com.miroro.sparkdriver.util.LogMessagesUtil

import io.reactivex.Completable
import io.reactivex.Single

import java.util.TimeZone

class TripRepository(
    private val remoteTripData: RemoteTripData,
    private val localTripData: LocalTripData,
    private val tripAnalyticsManager: TripAnalyticsManager,
    private val tripLiteAnalyticsManager: TripLiteAnalyticsManager,
    private val remoteFeedback: RemoteFeedback,
    private val localTripLiteData: LocalTripLiteData,
    private val featureFlagProvider: FeatureFlagProvider,
    private val locationUtils: LocationUtils
) {
    companion object {
        const val TAG = "TripRepository"
    }

    /**
     * Asks for the trip list, then fetches full details for only its first entry and caches them.
     * An empty list makes first() throw inside flatMap, so the Single errors and nothing is
     * inserted.
     */
    fun getTripSnapshot(driver: Driver): Single<Trip> {
        return remoteTripData.getTripLiteList(driver)
            .flatMap { tripLite ->
                val tripLiteFirst = tripLite.first()
                remoteTripData.getTripDetails(
                    tripLiteFirst.tripExternalId,
                    driver
                )
            }.doOnSuccess {
                localTripData.insertTrip(it)
            }
    }

    fun getCurrentTaskFromRemote(driver: Driver): Single<Task> {
        return getTripSnapshot(driver)
            .flatMap { trip ->
                Single.just(trip.deliveryTasks?.firstOrNull())
            }
    }

    /**
     * Local data wins unless forceRefreshData is true. An empty local list is filtered to empty,
     * so switchIfEmpty falls back to the same remote path the forced refresh uses; defer keeps
     * that remote call from being built until it is needed.
     */
    fun getTripLiteList(forceRefreshData: Boolean, driver: Driver): Single<List<TripLite>> {
        return Single.just(forceRefreshData)
            .flatMap { forceRefresh ->
                if (forceRefresh) {
                    remoteTripData
                        .getTripLiteList(driver)
                        .flatMap(
                            ::handleTripLiteList
                        )
                } else {
                    Single.fromCallable { localTripLiteData.getAllTrips() }
                        .filter(List<TripLite>::isNotEmpty)
                        .switchIfEmpty(Single.defer {
                            remoteTripData
                                .getTripLiteList(driver)
                                .flatMap(
                                    ::handleTripLiteList
                                )
                        })
                }
            }
    }

    /**
     * The result is read back from the local store after the sync steps run, not taken from the
     * remote list. The last step returns Unit, so the final map ignores its input.
     */
    private fun handleTripLiteList(tripLiteList: List<TripLite>): Single<List<TripLite>> {
        val data = Single.just(tripLiteList.toMutableList())
            .map(::removeTripsWhichAreNotOnRemote)
            .map(::modifyTripListWithLocalCompletedTrips)
            .map(::updateTripDataBasedOnLastModifiedTime)
        return data.map { localTripLiteData.selectAllDeliverableTrips() }
    }

    private fun removeTripsWhichAreNotOnRemote(it: MutableList<TripLite>): MutableList<TripLite> {
        // Runs first, so local trips the remote list lacks are gone before the later steps compare
        // against the store.
        localTripLiteData.removeLocalTripAccordingToRemoteData(it)
        LogMessagesUtil.printLog(TAG, "tripsRemote:${it.size}")
        LogMessagesUtil.printLog(TAG, "removeLocalTripsAccordingToRemoteData")
        return it
    }

    private fun modifyTripListWithLocalCompletedTrips(it: MutableList<TripLite>): MutableList<TripLite> {
        val completedFromDB = localTripLiteData.selectAllCompletedTrips()
        tripLiteAnalyticsManager.completedTrips(completedFromDB)
        LogMessagesUtil.printLog(TAG, "Completed trips:${completedFromDB.size}")
        // Drops remote entries equal to a locally completed trip, so the upsert that follows
        // cannot overwrite or re-insert them. removedAny is true if at least one entry was
        // dropped.
        val removedAny = it.removeAll(completedFromDB)
        tripAnalyticsManager.deletedAnyCompletedTrip(removedAny)
        LogMessagesUtil.printLog(TAG, "RemovedAny:$removedAny")
        return it
    }

    /**
     * For each remote trip, looks for a matching deliverable trip in the store using isEqual. A
     * remote trip with no match is inserted. A matched trip is replaced only when the remote date
     * is strictly later: remote 200 against local 150 is inserted, but 150 against 150 keeps the
     * local row.
     */
    private fun updateTripDataBasedOnLastModifiedTime(remoteTrips: List<TripLite>) {
        val deliverableTripsDb = localTripLiteData.selectAllDeliverableTrips()
        LogMessagesUtil.printLog(TAG, "selectAllDeliverableTrips:${deliverableTripsDb.size}")
        remoteTrips.forEach { tripRemote ->
            var handled = false
            // Sets handled only when a match is found, and handled decides whether the
            // insert-as-new branch below runs.
            deliverableTripsDb.firstOrNull { tripDb ->
                tripDb.isEqual(tripRemote)
            }?.let { tripDb ->
                if (tripRemote.lastModifiedDate > tripDb.lastModifiedDate) {
                    //update the trip if tripDb is old according to last update time date field
                    localTripLiteData.insertTrip(tripRemote)
                    LogMessagesUtil.printLog(
                        TAG,
                        "TripLite ${tripDb.tripId} from BE has the latest app modified date"
                    )
                    tripLiteAnalyticsManager.tripBackendLastTimestamp(tripDb)
                } else {
                    LogMessagesUtil.printLog(
                        TAG,
                        "TripLite ${tripDb.tripId} from DB has the latest app modified date"
                    )
                    tripLiteAnalyticsManager.tripAppLastTimestamp(tripDb)
                }
                handled = true
            }
            if (!handled) {
                localTripLiteData.insertTrip(tripRemote)
                LogMessagesUtil.printLog(
                    TAG,
                    "TripLite ${tripRemote.tripId} from BE is not inserted in the DB yet"
                )
                tripLiteAnalyticsManager.tripNotInsertYet(tripRemote)
            }
        }
    }

    /**
     * Fetches remote details, merges them into the store, then re-reads the stored row, so the
     * caller gets whichever copy the date check kept. Any error, whether remote or from the
     * re-read, falls back to a cached row for tripId. With no cached row, the original error is
     * passed on.
     */
    fun fetchTripDetails(
        tripId: String,
        tripExternalId: String?,
        driver: Driver
    ): Single<Trip> {
        return getTripDetailsFromRemote(tripExternalId, driver)
            .map { tripRemote ->
                val tripsDb = localTripData.selectTripByTripId(tripId)
                insertOrUpdateTripDetailsInDB(tripsDb, tripRemote)
            }
            .map { localTripData.selectTripByTripId(tripId).first() }
            .doOnSuccess { localTripData.setTripPickStatusLastFetchedTimeStamp(tripId) }
            .onErrorResumeNext { error ->
                val trip = localTripData.selectTripByTripId(tripId).firstOrNull()
                trip?.let {
                    Single.just(it)
                } ?: Single.error(error)
            }
    }

    /**
     * Reads only local storage. If no row exists for tripId, the Single fails with
     * TripNotFoundException instead of emitting null.
     */
    fun fetchTripDetailsByTripId(tripId: String): Single<Trip> {
        return Single.create { single ->
            val trip = localTripData.selectTripByTripId(tripId).firstOrNull()
            trip?.let {
                single.onSuccess(it)
                // Returns early so onError is not also called after onSuccess.
                return@create
            }
            single.onError(TripNotFoundException())
        }
    }

    /**
     * Mirrors the trip-list upsert but matches with ==. A newer remote copy replaces the stored
     * one by deleting the old trip's data first and then inserting.
     */
    private fun insertOrUpdateTripDetailsInDB(tripsDb: List<Trip>, tripRemote: Trip) {
        var handled = false
        tripsDb.firstOrNull { tripDb ->
            tripDb == tripRemote
        }?.let { tripDb ->
            if (tripRemote.lastModifiedDate > tripDb.lastModifiedDate) {
                //update the trip if tripDb is old according to last update time date field
                deleteTrip(tripDb)
                localTripData.insertTrip(tripRemote)
                LogMessagesUtil.printLog(
                    TAG,
                    "TripLite ${tripDb.tripId} from BE has the latest app modified date"
                )
                tripAnalyticsManager.tripBackendLastTimestamp(tripDb)
            } else {
                LogMessagesUtil.printLog(
                    TAG,
                    "TripLite ${tripDb.tripId} from DB has the latest app modified date"
                )
                tripAnalyticsManager.tripAppLastTimestamp(tripDb)
            }
            handled = true
        }
        if (!handled) {
            localTripData.insertTrip(tripRemote)
            LogMessagesUtil.printLog(
                TAG,
                "TripLite ${tripRemote.tripId} from BE is not inserted in the DB yet"
            )
            tripAnalyticsManager.tripNotInsertYet(tripRemote)
        }
    }

    fun fetchOfferPauseEligibility(driverUserId: String): Single<PauseOfferEligiblityResponse> {
        return remoteTripData.fetchOfferPauseEligibility(driverUserId)
    }

    fun fetchTripDetailsLite(tripExternalId: String): Single<Trip> {
        return remoteTripData.fetchTripDetailsLite(tripExternalId)
    }

    fun fetchTripDetailsV1Lite(tripExternalId: String): Single<Trip> {
        return remoteTripData.fetchTripDetailsV1Lite(tripExternalId)
    }

    fun submitTripParkingBayNumber(
        tripID: String,
        parkedSpotInfo: ParkingBayNumber
    ): Completable {
        // The local parked-spot update is subscribed only after the remote submit completes, so a
        // remote failure leaves the stored spot unchanged.
        return remoteTripData.submitParkingBayInfo(tripID, parkedSpotInfo.id)
            .andThen(localTripData.updateParkedSpot(tripID, parkedSpotInfo))
    }

    /**
     * Always uses the picking-enabled endpoint whatever the feature flag says, then stores the
     * status by trip id before emitting the response.
     */
    fun getPickReadyStatus(tripId: String): Single<TripPickupReadyStatusResponse> {
        val pickuReadyResponse = remoteTripData.getPickingEnabledPickReadyStatus(tripId)

        return pickuReadyResponse.flatMap { pickReadyResponse ->
            localTripData.updateTripPickReadyStatusWithTripId(
                tripId, pickReadyResponse.tripPickReadyStatus
            ).andThen(Single.just(pickReadyResponse))
        }
    }

    /**
     * Reads the time set by fetchTripDetails on its success path.
     */
    fun getTripPickStatusLastFetchedTimeStamp(tripId: String): Long {
        return localTripData.getTripPickStatusLastFetchedTimeStamp(tripId)
    }

    fun getTripDetailsFromRemote(
        tripExternalId: String?,
        driver: Driver
    ): Single<Trip> {
        return remoteTripData
            .getTripDetails(
                tripExternalId,
                driver
            )
    }

    /**
     * JvmOverloads gives Java callers versions without trip and task. Analytics record the request
     * before sending, then record either completion or the error.
     */
    @JvmOverloads
    fun postLocation(
        location: Location,
        driver: Driver,
        trip: Trip? = null,
        task: Task? = null
    ): Completable {
        val request = buildPostLocationRequest(
            location,
            driver,
            task,
            trip
        )
        tripAnalyticsManager.postLocationRequested(request)
        return remoteTripData.postLocation(request)
            .doOnComplete {
                tripAnalyticsManager.postLocationResult(request)
            }
            .doOnError {
                tripAnalyticsManager.postLocationError(it, request)
            }
            .doFinally { locationUtils.checkLocation(location) }
    }

    /**
     * The request's tracking type follows whether a trip is given. With no trip, tripInfo is null
     * and the type is TRACKING. With a trip, the type is TRIP, and its tripExternalId falls back
     * to tripId.
     */
    private fun buildPostLocationRequest(
        location: Location,
        userDriver: Driver,
        task: Task? = null,
        trip: Trip? = null
    ): PostLocationRequest {
        val tripInfo = trip?.let {
            TripInfo(
                tripId = it.tripId,
                tripExternalId = it.tripExternalId ?: it.tripId,
                orderId = task?.orderId,
                tenantId = task?.tenantId ?: getTenantID(it)
            )
        }

        return PostLocationRequest(
            poi = PointOfInterest(
                latitude = location.latitude,
                longitude = location.longitude,
                timeZone = TimeZone.getDefault().displayName,
                accuracy = location.accuracy.toInt()
            ),
            tripInfo = tripInfo,
            trackingType = if (tripInfo == null) TrackingType.TRACKING else TrackingType.TRIP,
            time = System.currentTimeMillis(),
            driverId = userDriver.driverUserId,
            driverType = userDriver.driverType.name()
        )
    }

    private fun getTenantID(trip: Trip?): Int {
        // Any null along the chain gives a tenant id of 1.
        return trip?.deliveryStartPoint?.tenantDetails?.tenantId
                    ?: "1".toInt()
    }

    /**
     * Each read returns a new Single from the local store.
     */
    val currentTrip: Single<Trip>
        get() = localTripData.getCurrentTrip()

    fun setCurrentTrip(trip: Trip): Single<Trip> {
        return localTripData.setCurrentTrip(trip)
    }

    val anyTripInProgress: Single<Boolean>
        get() = Single.fromCallable {
            localTripData.getAnyTripInProgress()
        }

    fun resetParkedSpot(): Completable {
        return Completable.fromAction {
            localTripData.updateCurrentTripParkedSpot()
        }
    }

    fun deleteCurrentTrip(): Completable {
        return Completable.fromAction {
            localTripData.deleteCurrentTrip()
        }
    }

    fun getArrivedAtStoreTime() =
        localTripData.getArrivedAtStoreTime()

    fun setArrivedAtStoreTime() {
        localTripData.setArrivedAtStoreTime()
    }

    /**
     * Runs the delete at once on the calling thread, unlike deleteTripFromDB, which defers it
     * until subscription and also logs analytics.
     */
    fun deleteTrip(trip: Trip) {
        localTripData.deleteTripDataFromDB(trip.tripId)
    }

    fun deleteTripFromDB(trip: Trip): Completable {
        return Completable.fromAction {
            localTripData.deleteTripDataFromDB(trip.tripId)
            tripAnalyticsManager.tripDeleted(trip)
        }
    }

    fun deleteTripFromTripLite(tripId: String): Completable {
        return localTripLiteData.deleteTripByIdCompletable(tripId)
    }

    fun deleteTripLiteFromDB(trip: Trip): Completable {
        return Completable.fromAction {
            localTripLiteData.deleteTripById(trip.tripId)
        }
    }

    /**
     * The current trip must be stored before sendTripStatus runs, because that method reads the
     * current trip from local storage; flatMap ensures this order.
     */
    fun startTrip(trip: Trip, location: Location): Single<Trip> {
        return setCurrentTrip(trip)
            .flatMap { sendTripStatus(TripStatus.ENROUTE_TO_PICKUP, location) }
    }

    /**
     * Skips the en-route step and goes straight to arrived-at-pickup for the stored trip.
     */
    fun startTripAssociate(trip: Trip, location: Location): Single<Trip> {
        return setCurrentTrip(trip)
            .flatMap { arrivedAtPickup(location) }
    }

    fun cancelTrip(cancelTripRequest: CancelTripRequest): Completable {
        return remoteFeedback.cancelTrip(cancelTripRequest)
    }

    fun enRouteToStore(location: Location): Single<Trip> {
        return sendTripStatus(TripStatus.ENROUTE_TO_STORE, location)
    }

    fun loading(location: Location): Single<Trip> {
        return sendTripStatus(TripStatus.LOADING, location)
    }

    /**
     * The feature flag chooses the endpoint. The response is stored against the trip and then
     * emitted unchanged.
     */
    fun pickReadyStatus(trip: Trip): Single<TripPickupReadyStatusResponse> {
        return if (featureFlagProvider.isPickingEnabled) {
            remoteTripData.getPickingEnabledPickReadyStatus(tripId = trip.tripId)
        } else {
            remoteTripData.getPickReadyStatus(tripId = trip.tripId)
        }.flatMap { tripPickReadyStatusResponse ->
            localTripData.updateTripPickReadyStatus(
                trip, tripPickReadyStatusResponse.tripPickReadyStatus
            )
                .map { tripPickReadyStatusResponse }
        }
    }

    /**
     * Changes only the local status; nothing is sent to the remote side.
     */
    fun dispatch(trip: Trip): Single<Trip> {
        return localTripData.updateTripStatusLocalOnly(trip, TripStatus.DISPATCHED)
    }

    fun returnedToStore(location: Location): Single<Trip> {
        return sendTripStatus(TripStatus.RETURNED_TO_STORE, location)
    }

    /**
     * Completes locally first, then sends the locally updated trip to the remote side. A remote
     * error leaves the local COMPLETED status in place.
     */
    fun completeTripLocalAndRemote(trip: Trip): Single<Trip> {
        return completeTripLocal(trip)
            .flatMap {
                remoteTripData.complete(it)
            }
    }

    /**
     * Makes the trip current, then marks it COMPLETED in the full-trip table and then in the
     * trip-list table, passing each step's result to the next.
     */
    fun completeTripLocal(trip: Trip): Single<Trip> {
        return this.setCurrentTrip(trip)
            .flatMap {
                localTripData.updateTripStatus(it, TripStatus.COMPLETED)
            }
            .flatMap {
                localTripLiteData.updateTripStatus(it, TripStatus.COMPLETED)
            }
    }

    fun arrivedAtPickup(location: Location): Single<Trip> {
        return sendTripStatus(TripStatus.ARRIVED_AT_PICKUP, location)
    }

    /**
     * Loads the current trip, updates its status in the full-trip table, then in the trip-list
     * table, then sends it remotely with the location. The local updates are not undone if the
     * send fails, and analytics record only a successful send.
     */
    private fun sendTripStatus(status: TripStatus, location: Location): Single<Trip> {
        return localTripData.getCurrentTrip()
            .flatMap { localTripData.updateTripStatus(it, status) }
            .flatMap { localTripLiteData.updateTripStatus(it, status) }
            .flatMap {
                remoteTripData.sendTripStatus(it, location)
            }
            .doOnSuccess(tripAnalyticsManager::updateTripStatus)
    }
}
