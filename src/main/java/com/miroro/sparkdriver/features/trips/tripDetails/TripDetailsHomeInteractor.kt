/*
 * Builds Rx Singles and Completables for the trip details screen by passing each request to a
 * trip, task, ETA or fraud-detection repository or interactor and attaching analytics logging. The
 * logging hooks are doOnSubscribe, doOnSuccess and doOnError, so nothing runs or gets logged until
 * the caller subscribes. Errors are logged and then still reach the subscriber. The class keeps no
 * state of its own beyond the injected dependencies, so its methods can be called in any order.
 */
package com.miroro.sparkdriver.features.trips.tripDetails

import android.location.Location

import com.miroro.sparkdriver.analytics.SourceScreen
import com.miroro.sparkdriver.analytics.TripAnalyticsManager
import com.miroro.sparkdriver.analytics.chaining.FraudDetectionAnalyticsManager
import com.miroro.sparkdriver.chaining.repository.frauddetection.FraudDetectionRepository
import com.miroro.sparkdriver.data.model.TripStatus
import com.miroro.sparkdriver.data.model.trip.EstimatedArrivalTime
import com.miroro.sparkdriver.data.model.trip.EstimatedArrivalTimeResponse
import com.miroro.sparkdriver.data.model.trip.EstimatedArrivalTimeValidationSource
import com.miroro.sparkdriver.data.model.trip.PointOfInterest
import com.miroro.sparkdriver.data.model.trip.Trip
import com.miroro.sparkdriver.data.model.trip.TripPickupReadyStatusResponse
import com.miroro.sparkdriver.data.task.TaskRepository
import com.miroro.sparkdriver.data.trip.CurrentTripInteractor
import com.miroro.sparkdriver.data.trip.TripRepository
import com.miroro.sparkdriver.features.home.EstimatedArrivalInteractor
import com.miroro.sparkdriver.mapper.toLatLong

import io.reactivex.Completable
import io.reactivex.Single

import java.util.TimeZone

class TripDetailsHomeInteractor(
    private val tripRepository: TripRepository,
    private val tripAnalyticsManager: TripAnalyticsManager,
    private val estimatedArrivalInteractor: EstimatedArrivalInteractor,
    private val currentTripInteractor: CurrentTripInteractor,
    private val taskRepository: TaskRepository,
    private val fraudDetectionRepository: FraudDetectionRepository,
    private val fraudDetectionAnalyticsManager: FraudDetectionAnalyticsManager
) {
    /**
     * Passes the repository's Single straight through, with no analytics attached.
     */
    fun getAnyTripInProgress(): Single<Boolean> =
        tripRepository.anyTripInProgress

    /**
     * Gets the ETA from the remote trip-start validation instead of a local calculation. The
     * Location is converted with toLatLong for the request but is passed unchanged to every
     * analytics call.
     */
    fun getChainingEta(tripId: String, location: Location): Single<EstimatedArrivalTime> =
        fraudDetectionRepository.validateTripStart(tripId, location.toLatLong())
            .map {
                // Copies only transitStatus and deltaTime from the validation result and tags the
                // value REMOTE, so callers can tell it apart from ETAs produced by
                // EstimatedArrivalInteractor.
                EstimatedArrivalTime(
                    EstimatedArrivalTimeResponse(
                        it.transitStatus,
                        it.deltaTime
                    ), EstimatedArrivalTimeValidationSource.REMOTE
                )
            }
            .doOnSubscribe {
                // Runs once per subscription, before the request, so each retry or resubscription
                // logs a new request event.
                fraudDetectionAnalyticsManager.logValidateTripStartRequested(
                    tripId, location, SourceScreen.TRIP_DETAILS
                )
            }
            .doOnSuccess {
                // Logs the raw validation result rather than the mapped EstimatedArrivalTime.
                fraudDetectionAnalyticsManager.logValidateTripStartResult(
                    tripId, location, SourceScreen.TRIP_DETAILS, it
                )
            }
            .doOnError {
                fraudDetectionAnalyticsManager.logValidateTripStartError(
                    tripId, location, SourceScreen.TRIP_DETAILS, it
                )
            }

    /**
     * Passes straight through to CurrentTripInteractor with no analytics.
     */
    fun getCurrentTrip(): Single<Trip> {
        return currentTripInteractor.getCurrentTrip()
    }

    fun setCurrentTrip(trip: Trip): Single<Trip> {
        return currentTripInteractor.setCurrentTrip(trip)
    }

    /**
     * Asks for the ETA to the delivery start point, with the trip in the ENROUTE_TO_PICKUP stage.
     */
    fun getEta(
        trip: Trip,
        location: Location
    ): Single<EstimatedArrivalTime> {
        // The let block refers to trip directly rather than to it, so the block only serves to
        // return the chained Single.
        return trip.let {
            // The point of interest uses the device's default time zone display name rather than
            // one taken from the trip.
            estimatedArrivalInteractor.getEta(
                trip, location, PointOfInterest(
                    trip.deliveryStartPoint.latitude, trip.deliveryStartPoint.longitude,
                    TimeZone.getDefault().displayName
                ), TripStatus.ENROUTE_TO_PICKUP
            )
                .doOnSuccess { response ->
                    tripAnalyticsManager.sendEstimatedArrivalTime(
                        trip,
                        response.estimatedArrivalTimeResponse
                    )
                }.doOnError { throwable ->
                    tripAnalyticsManager.error(
                        trip,
                        throwable,
                        "Error on get Eta"
                    )
                }
        }
    }

    /**
     * Logs the returned pick-ready status together with the trip id on success, and the full trip
     * on failure.
     */
    fun pickReadyStatus(trip: Trip): Single<TripPickupReadyStatusResponse> {
        return tripRepository.pickReadyStatus(trip)
            .doOnSuccess { response ->
                tripAnalyticsManager.tripPickReadyStatus(
                    response.tripPickReadyStatus,
                    trip.tripId
                )
            }.doOnError { throwable ->
                tripAnalyticsManager.error(
                    trip,
                    throwable,
                    "Error on get pickReadyStatus"
                )
            }
    }

    fun startTripAssociate(
        trip: Trip,
        location: Location
    ): Single<Trip> {
        // Inside doOnSuccess the lambda's trip is the emitted trip, which shadows the parameter,
        // while doOnError reports the trip that was passed in.
        return tripRepository.startTripAssociate(trip, location)
            .doOnSuccess { trip ->
                tripAnalyticsManager.arrivedAtStore(trip)
            }.doOnError { throwable ->
                tripAnalyticsManager.error(
                    trip,
                    throwable,
                    "Error on confirm arrival at store"
                )
            }
    }

    /**
     * Calls startTrip rather than startTripAssociate and logs an en-route-to-pickup event instead
     * of an arrival at the store. As in startTripAssociate, success reports the emitted trip and
     * errors report the argument.
     */
    fun startTripNonAssociate(
        trip: Trip,
        location: Location
    ): Single<Trip> {
        return tripRepository.startTrip(trip, location)
            .doOnSuccess { trip ->
                tripAnalyticsManager.enRouteToPickup(trip)
            }.doOnError { throwable ->
                tripAnalyticsManager.error(
                    trip,
                    throwable,
                    "Error on en route to pickup"
                )
            }
    }

    /**
     * Deletes the tasks through TaskRepository by order id only. The tripId is used for nothing
     * but analytics and the error text.
     */
    fun cancelTasks(tripId: String, orderIds: Array<String>): Completable {
        return taskRepository.deleteTasksByOrderIds(orderIds)
            .doOnComplete {
                // Runs only when the deletion completes. With an empty array the event is still
                // logged if the repository completes.
                tripAnalyticsManager.deleteCanceledTasks(tripId, orderIds)
            }
            .doOnError { throwable ->
                tripAnalyticsManager.error(
                    throwable,
                    "Error on delete canceled orderIds:" + orderIds.contentToString() + " from trip:" + tripId
                )
            }
    }
}
