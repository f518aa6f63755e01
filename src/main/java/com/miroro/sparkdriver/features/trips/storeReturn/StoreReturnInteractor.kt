/*
 * Exposes the store-return step of a trip as RxJava Singles, mostly by delegating to the injected
 * interactors, repository and use case. Marking the return sends the current location to the trip
 * repository and records success or failure in analytics against the trip the caller passed in.
 * Arrival validation requests an ETA toward the trip's delivery start point and falls back to a
 * local check when the remote call keeps failing. The class keeps no state of its own beyond its
 * collaborators.
 */
package com.miroro.sparkdriver.features.trips.storeReturn

import android.location.Location

import com.miroro.sparkdriver.analytics.TripAnalyticsManager
import com.miroro.sparkdriver.data.model.Driver
import com.miroro.sparkdriver.data.model.ReturnItem
import com.miroro.sparkdriver.data.model.TripStatus
import com.miroro.sparkdriver.data.model.trip.EstimatedArrivalTime
import com.miroro.sparkdriver.data.model.trip.PointOfInterest
import com.miroro.sparkdriver.data.model.trip.Trip
import com.miroro.sparkdriver.data.trip.CurrentTripInteractor
import com.miroro.sparkdriver.data.trip.TripRepository
import com.miroro.sparkdriver.extensions.EtaValidationSource
import com.miroro.sparkdriver.extensions.validateEtaManually
import com.miroro.sparkdriver.features.driver.DriverInteractor
import com.miroro.sparkdriver.features.home.EstimatedArrivalInteractor
import com.miroro.sparkdriver.features.trips.ReturnsUseCase

import io.reactivex.Single

import java.util.TimeZone

class StoreReturnInteractor(
    private val driverInteractor: DriverInteractor,
    private val tripRepository: TripRepository,
    private val returnsUseCase: ReturnsUseCase,
    internal val tripAnalyticsManager: TripAnalyticsManager,
    private val currentTripInteractor: CurrentTripInteractor,
    private val estimatedArrivalInteractor: EstimatedArrivalInteractor
) {

    /**
     * The getter calls the use case again on every read, so each access yields a new Single.
     */
    val allReturnItemsByCurrentTrip: Single<List<ReturnItem>>
        get() = returnsUseCase.getReturnItemsByCurrentTrip()

    fun loadDriver(): Single<Driver> = driverInteractor.driver

    fun getCurrentTrip(): Single<Trip> = currentTripInteractor.getCurrentTrip()

    fun setReturnedToStoreStatus(currentTrip: Trip, currentLocation: Location): Single<Trip> {
        // Analytics is keyed to the currentTrip argument, not to the trip the repository emits.
        return tripRepository.returnedToStore(currentLocation)
            .doOnSuccess { trip -> tripAnalyticsManager.associateReturnedToStore(currentTrip) }
            .doOnError { error ->
                tripAnalyticsManager.error(
                    currentTrip,
                    error,
                    "Error on en route to return to store"
                )
            }
    }

    fun validateDriverArrival(
        currentTrip: Trip,
        currentLocation: Location
    ): Single<EstimatedArrivalTime> {
        // The destination is the delivery start point, converted to Double and labelled with the
        // device's default time zone name; retry(3) allows up to four attempts before
        // onErrorReturn takes over.
        return estimatedArrivalInteractor.getEta(
            currentTrip,
            currentLocation,
            PointOfInterest(
                currentTrip.deliveryStartPoint.latitude.toDouble(),
                currentTrip.deliveryStartPoint.longitude.toDouble(),
                TimeZone.getDefault().displayName
            ),
            TripStatus.RETURNED_TO_STORE
        ).retry(3).onErrorReturn { t ->
            // The API call failed, so the arrival is validated locally
            currentTrip.validateEtaManually(
                currentLocation, null, EtaValidationSource.AT_STORE_RETURN
            ) { etaInfo ->
                tripAnalyticsManager.error(
                    currentTrip, t, "Error on arrival for return at store from the api, so calculating locally"
                )
                // Inside the validateEtaManually callback, the API error is logged first and then
                // the arrival, tagged as a local status.
                tripAnalyticsManager.arrivedAtStoreReturn(
                    currentTrip,
                    etaInfo,
                    "localTransitStatus"
                )
            }
        }
    }

}
