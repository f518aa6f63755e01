/*
 * Refreshes a trip from the remote source and then dispatches the trip and one of its tasks, with
 * each step as an RxJava Single. refreshTripDetails loads the driver, fetches that trip's remote
 * details for the driver, and copies local delivery statuses onto the remote tasks. It then stores
 * the result as the current trip and replaces the saved task information. startDelivery runs that
 * refresh, then tripRepository.dispatch, then taskRepository.dispatch with the location, and
 * reports success or failure to trip analytics.
 */
package com.miroro.sparkdriver.features.trips.startDelivery

import android.location.Location

import com.miroro.sparkdriver.analytics.TripAnalyticsManager
import com.miroro.sparkdriver.data.model.Task
import com.miroro.sparkdriver.data.model.trip.Trip
import com.miroro.sparkdriver.data.task.TaskRepository
import com.miroro.sparkdriver.data.trip.CurrentTripInteractor
import com.miroro.sparkdriver.data.trip.TripRepository
import com.miroro.sparkdriver.features.driver.DriverInteractor

import io.reactivex.Single

import javax.inject.Inject

class StartDeliveryInteractor @Inject constructor(
    private val tripRepository: TripRepository,
    private val taskRepository: TaskRepository,
    private val driverInteractor: DriverInteractor,
    private val tripAnalyticsManager: TripAnalyticsManager,
    private val currentTripInteractor: CurrentTripInteractor
){

    fun refreshTripDetails(trip: Trip): Single<Trip> {
        // zip waits for both sources to emit before combining them; the remote fetch needs the
        // driver first, hence the flatMap inside the first source.
        val refreshTrip = Single.zip(
            driverInteractor.getDriver()
                .flatMap {
                    tripRepository.getTripDetailsFromRemote(trip.tripExternalId, it)
                },
            currentTripInteractor.getCurrentTrip(),
            { remoteTrip: Trip, currentTrip: Trip ->
                // Keep the locally known delivery status of each task
                remoteTrip.deliveryTasks.forEach { remoteTask ->
                    currentTrip.deliveryTasks.find { it.id == remoteTask.id }
                        ?.let { oldTask -> remoteTask.deliveryStatus = oldTask.deliveryStatus }
                }
                // The remote trip is mutated in place and returned; remote tasks whose id has no
                // match in the current trip keep their remote status.
                remoteTrip
            }
        ).flatMap { updatedTrip: Trip ->
            currentTripInteractor.setCurrentTrip(updatedTrip)
        }.flatMap { updatedTrip: Trip ->
            taskRepository.replaceOldTaskListInformation(updatedTrip)
                .toSingleDefault(updatedTrip)
        }.onErrorResumeNext { _: Throwable ->
            currentTripInteractor.getCurrentTrip()
        }
        // Because of onErrorResumeNext, a failure in any step (driver, remote fetch, saving the
        // trip or tasks) emits whatever getCurrentTrip returns instead of an error, so callers
        // cannot tell whether the refresh succeeded.
        return refreshTrip
    }

    /**
     * Because the refresh swallows its own errors, doOnError here sees only errors from either
     * dispatch call or from the fallback getCurrentTrip.
     */
    fun startDelivery(trip: Trip, location: Location): Single<Task> =
        refreshTripDetails(trip).flatMap {
            tripRepository.dispatch(it)
        }.flatMap {
            taskRepository.dispatch(it, location)
        }.doOnSuccess {
            // Analytics gets the dispatched task together with the trip as passed in, not the
            // refreshed trip.
            tripAnalyticsManager.startDelivery(it, trip)
        }.doOnError {
            tripAnalyticsManager.error(trip, it,
                "Error on order to pick up while starting delivery")
        }
}
