/*
 * Bundles the data calls behind the delivery progress screen: loading the current trip with its
 * tasks and the driver, dropping off a task, and checking whether the driver is at the customer's
 * address. Most calls delegate straight to a repository or another interactor. dropOff and the
 * arrival check also record analytics along the way. When the remote ETA still fails after its
 * retries, the arrival check falls back to a local calculation instead of failing.
 */
package com.miroro.sparkdriver.features.trips.deliveryProgress

import android.location.Location
import com.miroro.sparkdriver.analytics.TripAnalyticsManager
import com.miroro.sparkdriver.data.model.Driver
import com.miroro.sparkdriver.data.model.Task
import com.miroro.sparkdriver.data.model.TripStatus
import com.miroro.sparkdriver.data.model.trip.EstimatedArrivalTime
import com.miroro.sparkdriver.data.model.trip.PointOfInterest
import com.miroro.sparkdriver.data.model.trip.Trip
import com.miroro.sparkdriver.data.task.TaskRepository
import com.miroro.sparkdriver.data.trip.CurrentTripInteractor
import com.miroro.sparkdriver.extensions.EtaValidationSource
import com.miroro.sparkdriver.extensions.validateEtaManually
import com.miroro.sparkdriver.features.driver.DriverInteractor
import com.miroro.sparkdriver.features.home.EstimatedArrivalInteractor
import com.miroro.sparkdriver.features.trips.CallCustomerRepository
import com.miroro.sparkdriver.features.trips.orderToPickup.model.TripWithDriver
import io.reactivex.Single
import java.util.TimeZone

class DeliveryProgressInteractor(
    private val estimatedArrivalInteractor: EstimatedArrivalInteractor,
    val driverInteractor: DriverInteractor,
    private val taskRepository: TaskRepository,
    val tripAnalyticsManager: TripAnalyticsManager,
    private val currentTripInteractor: CurrentTripInteractor,
    private val callCustomerRepository: CallCustomerRepository
) {
    internal fun getCurrentTrip(): Single<Trip> = currentTripInteractor.getCurrentTrip()

    /**
     * Analytics are recorded after the repository answers: the arrival event with the returned
     * task on success, or an error event on failure. A failure still reaches the subscriber.
     */
    fun dropOff(trip: Trip, task: Task, currLocation: Location): Single<Task> =
        taskRepository.dropOff(trip, task, currLocation)
            .doOnSuccess { tripAnalyticsManager.arrivedAtCustomersLocation(it, trip) }
            .doOnError { tripAnalyticsManager.error(trip, it, "Error on arrived at customer location") }

    fun deliverCurrentTaskLaterAndStartNextTask(trip: Trip): Single<Task> =
        taskRepository.deliverCurrentTaskLaterAndStartNextTask(trip)

    /**
     * Loads the [Driver] object.
     */
    fun loadDriver(): Single<Driver> = driverInteractor.getDriver()

    /**
     * The screen view is tracked once the trip arrives and before the driver is fetched; a failure
     * in either step fails the whole Single.
     */
    fun loadData(): Single<TripWithDriver> {
        return loadTripWithTasks().flatMap { trip ->
            tripAnalyticsManager.trackScreen(trip, "DeliveryProgressFragment")
            driverInteractor.getDriver().map { driver -> TripWithDriver(trip, driver) }
        }
    }

    fun loadTripWithTasks(): Single<Trip> = currentTripInteractor.getCurrentTripWithTasks()

    fun setCurrentTime() = callCustomerRepository.setCurrentTime()

    /**
     * Validates that the driver has arrived at the customer's location, falling back to a local
     * check when the ETA request fails.
     */
    fun validateDriverAtCustomerLocation(
        trip: Trip,
        currentLocation: Location,
        task: Task
    ): Single<EstimatedArrivalTime> {
        // Requests the ETA to the task's customer coordinates with the ARRIVED_AT_DROPOFF status.
        // retry(3) resubscribes up to three times, so up to four requests go out before the local
        // fallback runs.
        return estimatedArrivalInteractor.getEta(
            trip, currentLocation,
            PointOfInterest(task.customerInfo.latitude, task.customerInfo.longitude, TimeZone.getDefault().displayName),
            TripStatus.ARRIVED_AT_DROPOFF, task.id
        ).retry(3L)
            .onErrorReturn { error ->
                trip.validateEtaManually(currentLocation, task, EtaValidationSource.AT_DROPOFF) { locationInfo ->
                    tripAnalyticsManager.error(
                        trip, error, "Error on arrival at home from the api, so calculating locally"
                    )
                    tripAnalyticsManager.arrivedAtCustomerLocation(
                        trip, locationInfo, "localTransitStatus"
                    )
                }
            }
    }
}
