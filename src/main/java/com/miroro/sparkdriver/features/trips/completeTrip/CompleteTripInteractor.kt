/*
 * Coordinates the end of a trip. The repository first marks the trip complete, either locally or
 * both locally and remotely. The trip it emits then drives clearing the current trip, deleting
 * that trip's totes and the post-completion side effects. The class also loads the current trip
 * together with the driver, recording a screen view on success, and can clear repository data on
 * demand.
 */
package com.miroro.sparkdriver.features.trips.completeTrip

import com.miroro.sparkdriver.analytics.TripAnalyticsManager
import com.miroro.sparkdriver.data.RepositoryDataManager
import com.miroro.sparkdriver.data.model.Driver
import com.miroro.sparkdriver.data.model.trip.Trip
import com.miroro.sparkdriver.data.tote.ToteRepository
import com.miroro.sparkdriver.data.trip.CurrentTripInteractor
import com.miroro.sparkdriver.data.trip.TripRepository
import com.miroro.sparkdriver.features.driver.DriverInteractor
import com.miroro.sparkdriver.features.trips.orderToPickup.model.TripWithDriver
import com.miroro.sparkdriver.sharedprefs.SettingsRepository
import com.miroro.sparkdriver.tracking.TrackingServiceManager
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.internal.operators.single.SingleDoOnError
import io.reactivex.plugins.RxJavaPlugins

open class CompleteTripInteractor(
    private val tripRepository: TripRepository,
    private val driverInteractor: DriverInteractor,
    private val tripAnalyticsManager: TripAnalyticsManager,
    private val settingsRepository: SettingsRepository,
    private val toteRepository: ToteRepository,
    val repositoryDataManager: RepositoryDataManager,
    private val trackingServiceManager: TrackingServiceManager,
    private val currentTripInteractor: CurrentTripInteractor,
) {

    fun completeTripLocalAndRemote(trip: Trip): Completable {
        return tripRepository.completeTripLocalAndRemote(trip)
            .flatMapCompletable { completeTrip(it) }
    }

    /**
     * The current trip is cleared before its totes are deleted. Side effects run only if both
     * steps complete. An error from either step is sent to analytics and still reaches the
     * subscriber.
     */
    private fun completeTrip(trip: Trip): Completable = currentTripInteractor
        .clearCurrentTrip()
        .andThen(toteRepository.deleteTotesForTrip(trip.tripId))
        .doOnComplete { finishTripSideEffects(trip) }
        .doOnError { tripAnalyticsManager.error(trip, it, "Error on complete trip") }

    /**
     * Reached only through doOnComplete, so these effects happen after the current trip and its
     * totes are gone. The bottom sheet display count is reset to zero.
     */
    private fun finishTripSideEffects(trip: Trip) {
        settingsRepository.setTaskBottomSheetDisplayCount(0)
        tripAnalyticsManager.finishTrip(trip)
        trackingServiceManager.stopTripTrackingService()
    }

    /**
     * Uses the same chain as completeTripLocalAndRemote, but with a local-only repository step.
     * The trip handed to completeTrip is the one the repository emits, not the argument.
     */
    fun completeTripLocal(trip: Trip): Completable = tripRepository.completeTripLocal(trip)
        .flatMapCompletable { completeTrip(it) }

    fun clearData(): Completable {
        return repositoryDataManager.cleanData()
    }

    fun loadTrip(): Single<Trip> {
        return currentTripInteractor.getCurrentTrip()
    }

    fun loadData(): Single<TripWithDriver> {
        // The combiner runs only when both sources succeed, so the screen view is tracked only
        // once trip and driver are loaded. If either source fails, the zip errors.
        val zipped = Single.zip(
            currentTripInteractor.getCurrentTripWithTasks(),
            driverInteractor.getDriver()
        ) { trip: Trip, driver: Driver ->
            tripAnalyticsManager.trackScreen(
                trip,
                "CspdTripCompleteFragment"
            )
            val tripWithDriver = TripWithDriver(trip = trip, driver = driver)
            tripWithDriver
        }
        // Report loading failures while letting the error reach subscribers
        return RxJavaPlugins.onAssembly(SingleDoOnError(zipped) {
            tripAnalyticsManager.error(
                it,
                "Error on loading trip with driver"
            )
        })
    }
}
