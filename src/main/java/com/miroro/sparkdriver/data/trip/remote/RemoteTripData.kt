/*
 * Wraps the app's three API services, the trip-complete repository and WorkManager behind RxJava
 * Single and Completable calls for trip screens. Most methods pass a server call straight through.
 * Trip-detail and trip-list fetches go through captcha(pxManager) first and are then checked or
 * filtered against the given driver. complete and sendTripStatus make no network call themselves:
 * they store or build data, enqueue a WorkManager worker, then emit the same trip they were given.
 */
package com.miroro.sparkdriver.data.trip.remote

import android.location.Location
import androidx.work.WorkManager
import com.miroro.sparkdriver.analytics.TripAnalyticsManager
import com.miroro.sparkdriver.data.model.Driver
import com.miroro.sparkdriver.data.model.PostLocationRequest
import com.miroro.sparkdriver.data.model.TripLiteResponse
import com.miroro.sparkdriver.data.model.pauseOffer.PauseOfferEligiblityResponse
import com.miroro.sparkdriver.data.model.trip.ParkingBaySubmitRequest
import com.miroro.sparkdriver.data.model.trip.Trip
import com.miroro.sparkdriver.data.model.trip.TripEventStatus
import com.miroro.sparkdriver.data.model.trip.TripLite
import com.miroro.sparkdriver.data.model.trip.TripPickupReadyStatusResponse
import com.miroro.sparkdriver.extensions.captcha
import com.miroro.sparkdriver.extensions.filterTrip
import com.miroro.sparkdriver.extensions.isPickerFlow
import com.miroro.sparkdriver.extensions.isQualifiedToBeSaved
import com.miroro.sparkdriver.rest.ApiService
import com.miroro.sparkdriver.rest.FailsafeApiService
import com.miroro.sparkdriver.rest.OrchestratorApiService
import com.miroro.sparkdriver.security.PXManager
import com.miroro.sparkdriver.util.DateUtils
import com.miroro.sparkdriver.workManager.tripcomplete.TripCompleteRepository
import com.miroro.sparkdriver.workManager.tripcomplete.TripCompleteWorker
import com.miroro.sparkdriver.workManager.tripstatus.TripStatusWorker
import io.reactivex.Completable
import io.reactivex.Single

class RemoteTripData(
    private val apiService: ApiService,
    private val orchestratorApiService: OrchestratorApiService,
    private val failSafeApiService: FailsafeApiService,
    private val workManager: WorkManager,
    private val tripAnalyticsManager: TripAnalyticsManager,
    private val tripCompleteRepository: TripCompleteRepository,
    private val pxManager: PXManager
) {

    /**
     * Saving the trip must finish before the worker is enqueued, so if saveTrip fails the Single
     * errors and no completion worker is scheduled; on success it emits the input trip unchanged.
     */
    fun complete(trip: Trip): Single<Trip> {
        return tripCompleteRepository
            .saveTrip(trip)
            .toSingle {
                TripCompleteWorker.enqueue(workManager, trip.tripId)
                trip
            }
    }

    fun fetchOfferPauseEligibility(driverUserId: String): Single<PauseOfferEligiblityResponse> {
        return orchestratorApiService.getOfferPauseAlertEligibility(driverUserId)
    }

    /**
     * Same path as fetchTripDetailsV1Lite below, differing only in the orchestrator endpoint it
     * calls.
     */
    fun fetchTripDetailsLite(tripExternalId: String): Single<Trip> {
        return orchestratorApiService.fetchTripDetailsLite(tripExternalId).captcha(pxManager)
    }

    fun fetchTripDetailsV1Lite(tripExternalId: String): Single<Trip> {
        return orchestratorApiService.fetchTripDetailsV1Lite(tripExternalId).captcha(pxManager)
    }

    fun getPickReadyStatus(tripId: String): Single<TripPickupReadyStatusResponse> {
        return failSafeApiService.getTripPickReadyStatus(tripId)
    }

    /**
     * Variant of getPickReadyStatus that calls the V1 pick-ready endpoint, for the picking-enabled
     * flow.
     */
    fun getPickingEnabledPickReadyStatus(tripId: String): Single<TripPickupReadyStatusResponse> {
        return failSafeApiService.getTripPickReadyStatusV1(tripId)
    }

    /**
     * A trip that fails isQualifiedToBeSaved (which is also handed the analytics manager) becomes
     * an error, so subscribers get a failure instead of an incomplete trip.
     */
    fun getTripDetails(tripExternalId: String?, driver: Driver): Single<Trip> {
        return orchestratorApiService.getTripDetails(tripExternalId)
            .captcha(pxManager)
            .flatMap { trip ->
                if (trip.isQualifiedToBeSaved(driver, tripAnalyticsManager)) {
                    Single.just(trip)
                } else {
                    Single.error(Exception("Trip Details fields are missing"))
                }
            }
    }

    /**
     * Takes the trips list out of the response and returns only those that filterTrip keeps for
     * this driver.
     */
    fun getTripLiteList(driver: Driver): Single<List<TripLite>> {
        return orchestratorApiService.getTripLite(driver.driverUserId)
            .captcha(pxManager)
            .map { response: TripLiteResponse -> response.trips }
            .map { trips -> trips.filterTrip(driver) }
    }

    fun postLocation(postLocationRequest: PostLocationRequest): Completable {
        return orchestratorApiService.postLocation(postLocationRequest)
    }

    /**
     * Nothing runs until subscription, and each subscription builds a new status event and
     * enqueues another worker. The Single succeeds as soon as the worker is enqueued, without
     * waiting for the status to reach the server.
     */
    fun sendTripStatus(trip: Trip, location: Location): Single<Trip> {
        return Single.create { emitter ->
            val tripStatus = TripEventStatus()
            // Only one identifier is set: picker-flow trips send tripExternalId (plus storeId when
            // known), all other trips send tripId.
            if (trip.isPickerFlow()) {
                tripStatus.tripExternalId = trip.tripExternalId
                // Picker trips are identified by the store of their first delivery task, when known
                trip.deliveryTasks.firstOrNull()?.storeId?.let { storeId ->
                    tripStatus.storeId = storeId.toLong()
                }
            } else {
                tripStatus.tripId = trip.tripId
            }
            // deliveryDate is in epoch seconds, while eventTime below uses
            // System.currentTimeMillis() and so is in milliseconds.
            tripStatus.deliveryDate = DateUtils.getEpochInSecondsFromCurrentDate()
            tripStatus.latitude = location.latitude
            tripStatus.longitude = location.longitude
            // The status sent is whatever the caller has already set on the trip; it is not
            // changed here.
            tripStatus.status = trip.status
            tripStatus.eventTime = System.currentTimeMillis()

            TripStatusWorker.enqueue(workManager, trip, tripStatus)

            emitter.onSuccess(trip)
        }
    }

    fun submitParkingBayInfo(tripId: String, parkingSpotId: String): Completable {
        return apiService.updateParkingNumber(tripId, ParkingBaySubmitRequest(parkingSpotId))
    }
}
