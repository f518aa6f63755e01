/*
 * Drives the driver's arrival at the pickup store: it confirms the arrival, reloads the current
 * trip and refreshes its pick-ready status, checks the driver's ETA and marks a task locally.
 * Confirmation runs through the trip repository first and the task repository second, and it
 * records analytics and the store arrival time only around success. ETA checks go to the
 * estimated-arrival interactor, and when those calls keep failing they fall back to a local
 * validation on the trip. No state is kept between calls apart from the injected collaborators and
 * the caller's Trip, which loadTrip changes in place.
 */
package com.miroro.sparkdriver.features.trips.confirmArrival

import android.location.Location

import com.miroro.sparkdriver.analytics.TripAnalyticsManager
import com.miroro.sparkdriver.data.model.TaskStatusType
import com.miroro.sparkdriver.data.model.TripStatus
import com.miroro.sparkdriver.data.model.trip.BaseTask
import com.miroro.sparkdriver.data.model.trip.EstimatedArrivalTime
import com.miroro.sparkdriver.data.model.trip.PointOfInterest
import com.miroro.sparkdriver.data.model.trip.Trip
import com.miroro.sparkdriver.data.model.trip.TripPickReadyStatus
import com.miroro.sparkdriver.data.model.trip.TripPickupReadyStatusResponse
import com.miroro.sparkdriver.data.task.TaskRepository
import com.miroro.sparkdriver.data.trip.CurrentTripInteractor
import com.miroro.sparkdriver.data.trip.TripRepository
import com.miroro.sparkdriver.extensions.EtaValidationSource
import com.miroro.sparkdriver.extensions.asSingle
import com.miroro.sparkdriver.extensions.doTryOnSuccess
import com.miroro.sparkdriver.extensions.validateEtaManually
import com.miroro.sparkdriver.features.home.EstimatedArrivalInteractor

import io.reactivex.Completable
import io.reactivex.Single

import java.util.TimeZone

class ConfirmArrivalInteractor(
    private val tripRepository: TripRepository,
    private val taskRepository: TaskRepository,
    private val estimatedArrivalInteractor: EstimatedArrivalInteractor,
    private val tripAnalyticsManager: TripAnalyticsManager,
    private val currentTripInteractor: CurrentTripInteractor
) {

    /**
     * Runs from doAfterSuccess, so a failed confirmation never records a store arrival time, and
     * nothing is recorded when the flag is false.
     */
    private fun setStoreArrivalTime(orderNotReadyEnabled: Boolean) {
        if (orderNotReadyEnabled) {
            tripRepository.setArrivedAtStoreTime()
        }
    }

    /**
     * The task call needs the tripId returned by the trip call, so the two calls run one after the
     * other. Their result is dropped and the caller's trip is emitted, so analytics and the
     * arrival-time flag read that object. A failure in either call is logged once and passed on.
     */
    fun confirmArrival(trip: Trip, location: Location): Single<Trip> {

        return tripRepository.arrivedAtPickup(location)
            .flatMap { taskRepository.arrivedAtPickup(it.tripId) }
            .map {
                trip
            }
            .doOnError { tripAnalyticsManager.error(trip, it, "Error on confirm arrival at store") }
            .doOnSuccess { tripAnalyticsManager.arrivedAtStore(it) }
            .doAfterSuccess { setStoreArrivalTime(trip.orderNotReadyEnabled) }
    }
    fun loadTrip(): Single<Trip> {
        return currentTripInteractor.getCurrentTrip()
            .flatMap { trip ->
                // Tracking screen
                tripAnalyticsManager.trackScreen(trip,
                    "ConfirmArrivalFragment")
                // Only GETTING_READY trips ask the server for a fresh status, and any other status
                // is used as cached.
                when (trip.tripPickReadyStatus) {
                    TripPickReadyStatus.GETTING_READY -> {
                        tripRepository.pickReadyStatus(trip)
                            .map {
                                // This changes the shared Trip in place, so any caller holding it
                                // sees the new status. If the request fails, the trip comes back
                                // with its old status and the screen still loads.
                                trip.tripPickReadyStatus = it.tripPickReadyStatus
                                trip
                            }
                            .onErrorReturn { trip }
                    }
                    else -> trip.asSingle()
                }
            }
    }

    fun pickReadyStatus(trip: Trip): Single<TripPickupReadyStatusResponse> {
        // Unlike loadTrip, this lets errors reach the caller once they are logged.
        return tripRepository.pickReadyStatus(trip)
            .doOnError { tripAnalyticsManager.error(trip, it, "Error on confirm arrival at store") }
            .doTryOnSuccess { tripAnalyticsManager.tripPickReadyStatus(it.tripPickReadyStatus, trip.tripId) }
    }

    fun updateTaskStatus(task: BaseTask): Completable {
        // This changes only the local copy of the task, and its status becomes START_SHOPPING.
        return taskRepository.updateTaskStatusLocalOnly(task,
            TaskStatusType.START_SHOPPING
        )
    }

    fun validateDriverArrival(
        trip: Trip,
        driverLocation: Location
    ): Single<EstimatedArrivalTime> {
        // The store (deliveryStartPoint) is passed as the ETA end point, and its coordinates must
        // not be null. The !! checks run while the request is built, before retry applies.
        // retry(3) resubscribes up to three times, which allows four attempts, and only then does
        // the local check replace the error.
        return estimatedArrivalInteractor.getEta(
            trip,
            currentLocation =  driverLocation,
            deliveryEndPoint = PointOfInterest(
                trip.deliveryStartPoint.latitude!!,
                trip.deliveryStartPoint.longitude!!,
                TimeZone.getDefault().displayName
            ),
            tripStatus = TripStatus.ARRIVED_AT_PICKUP
        ).retry(3L)
            .onErrorReturn { validateDriverArrivalEta(trip, driverLocation, it) }
    }

    // Falls back to a local ETA check when the API call keeps failing.
    private fun validateDriverArrivalEta(
        trip: Trip,
        location: Location,
        error: Throwable
    ) = trip.validateEtaManually(
        location,
        null,
        EtaValidationSource.AT_PICKUP
    ) {
        // The API error that triggered the fallback is logged first, and then the locally computed
        // result is reported as a store arrival with the source "localTransitStatus".
        tripAnalyticsManager.error(
            trip,
            error,
            "Error on arrival at store from the api, so calculating locally"
        )
        tripAnalyticsManager.arrivedAtStore(
            trip,
            it,
            "localTransitStatus"
        )
    }
}
