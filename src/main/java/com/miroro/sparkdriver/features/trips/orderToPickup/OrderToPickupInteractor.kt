/*
 * Gathers data and actions for the orders-to-pickup flow from trip, task, driver, settings and
 * delivery collaborators. loadData and loadTrip fetch the current trip, and loadData also fetches
 * the driver. Only while the trip's pick-ready status is GETTING_READY do they ask the repository
 * for a fresher status and write it onto the Trip object itself. pickReadyStatus fetches the same
 * status but reports analytics and lets errors through. The start-delivery methods hand off to
 * StartDeliveryInteractor, and one of them chains a refresh and two dispatch calls.
 */
package com.miroro.sparkdriver.features.trips.orderToPickup

import android.location.Location
import com.miroro.sparkdriver.analytics.TripAnalyticsManager
import com.miroro.sparkdriver.data.model.Driver
import com.miroro.sparkdriver.data.model.Task
import com.miroro.sparkdriver.data.model.trip.Trip
import com.miroro.sparkdriver.data.model.trip.TripPickReadyStatus
import com.miroro.sparkdriver.data.model.trip.TripPickupReadyStatusResponse
import com.miroro.sparkdriver.data.task.TaskRepository
import com.miroro.sparkdriver.data.trip.CurrentTripInteractor
import com.miroro.sparkdriver.data.trip.TripRepository
import com.miroro.sparkdriver.features.driver.DriverInteractor
import com.miroro.sparkdriver.features.trips.orderToPickup.model.TripWithDriver
import com.miroro.sparkdriver.features.trips.startDelivery.StartDeliveryInteractor
import com.miroro.sparkdriver.sharedprefs.SettingsRepository
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.functions.BiFunction
import io.reactivex.schedulers.Schedulers

class OrderToPickupInteractor(
    private val driverInteractor: DriverInteractor,
    private val taskRepository: TaskRepository,
    internal val tripRepository: TripRepository,
    private val settingsRepository: SettingsRepository,
    private val tripAnalyticsManager: TripAnalyticsManager,
    private val currentTripInteractor: CurrentTripInteractor,
    private val startDeliveryInteractor: StartDeliveryInteractor
) {
    fun checkTimeSlotFlag() =
        settingsRepository.isCheckedDoNotShowMeTimeSlotAgain()

    /**
     * Read from the repository on every access, not cached here.
     */
    val arrivedAtStoreTimeStamp: Long
        get() = tripRepository.getArrivedAtStoreTime()

    fun loadData(): Single<TripWithDriver> {
        val currentTripWithTasks = currentTripInteractor.getCurrentTripWithTasks()
        val driver = driverInteractor.driver
        // Both Singles must succeed for the zip to emit; the screen is tracked for analytics once
        // per successful combine, before any status refresh.
        val dataZip = Single.zip(
            currentTripWithTasks,
            driver,
            BiFunction<Trip, Driver, TripWithDriver> { trip, loadedDriver ->
                tripAnalyticsManager.trackScreen(trip, "OrdersToPickupFragment")
                TripWithDriver(trip, loadedDriver)
            })
        return dataZip.flatMap { driverWithTrip ->
            if (driverWithTrip.trip.tripPickReadyStatus == TripPickReadyStatus.GETTING_READY) {
                 // Runs the status request on the io scheduler and overwrites the trip's status in
                 // place, so a GETTING_READY trip takes whatever status the response holds; on any
                 // error the unchanged trip is returned, so this step never fails the load.
                 tripRepository.pickReadyStatus(driverWithTrip.trip)
                    .subscribeOn(Schedulers.io())
                    .map { response ->
                        driverWithTrip.trip.tripPickReadyStatus = response.tripPickReadyStatus
                        driverWithTrip
                    }
                    .onErrorReturn {
                        driverWithTrip
                    }
            } else {
                Single.just(driverWithTrip)
            }
        }
    }

    fun loadTrip(): Single<Trip> {
        return currentTripInteractor.getCurrentTrip().flatMap { trip ->
            if (trip.tripPickReadyStatus == TripPickReadyStatus.GETTING_READY) {
                // Same refresh as in loadData, but with no subscribeOn, so it runs on whatever
                // thread the current-trip Single emits on, and with no analytics.
                tripRepository.pickReadyStatus(trip)
                        .map { tripPickupReadyStatusResponse ->
                            trip.tripPickReadyStatus = tripPickupReadyStatusResponse.tripPickReadyStatus
                            trip
                        }
                        .onErrorReturn {
                            trip
                        }
            } else {
                Single.just(trip)
            }
        }
    }

    fun pickReadyStatus(trip: Trip): Single<TripPickupReadyStatusResponse> {
        val pickReadyStatusWithTimestamp =  tripRepository.pickReadyStatus(trip)
        // doOnSuccess and doOnError only log; an error still reaches the subscriber, unlike in
        // loadData and loadTrip.
        return pickReadyStatusWithTimestamp
                .doOnSuccess { tripPickupReadyStatusResponse ->
                    tripAnalyticsManager.tripPickReadyStatus(tripPickupReadyStatusResponse.tripPickReadyStatus, trip.tripId)
                }
                .doOnError { error ->
                    tripAnalyticsManager.error(trip, error, "Error on get pickReadyStatus")
                }
    }

    fun resetParkingBayNumberFromCurrent(): Completable =
        tripRepository.resetParkedSpot()

    fun startDelivery(trip: Trip, location: Location): Single<Task> =
        startDeliveryInteractor.startDelivery(trip, location)

    /**
     * Each step starts only after the previous one succeeds. The value from dispatch is dropped,
     * and dispatchWithoutEnRouteTask receives the trip argument. A failure at any step is logged
     * and then passed on.
     */
    fun startDeliveryWithoutEnRouteTask(trip: Trip): Single<Task> =
        startDeliveryInteractor.refreshTripDetails(trip)
            .flatMap { tripRepository.dispatch(it) }
            .flatMap { taskRepository.dispatchWithoutEnRouteTask(trip) }
            .doOnError { tripAnalyticsManager.error(trip, it,"Error on order to pickup") }

}
