/*
 * Adds the data steps for returning a trip's rejected tasks to the store on top of
 * CompleteTripInteractor. Most constructor dependencies go straight to the superclass, and only
 * three are kept here. loadRejectedTasks fetches the rejected tasks for a trip. returnTasks first
 * records the drop-off confirmation, then returns each task with the given location, logging
 * analytics for each return, on error and on completion.
 */
package com.miroro.sparkdriver.features.trips.returnItems.nonAssociate

import android.location.Location
import com.miroro.sparkdriver.analytics.TripAnalyticsManager
import com.miroro.sparkdriver.data.RepositoryDataManager
import com.miroro.sparkdriver.data.model.Task
import com.miroro.sparkdriver.data.model.trip.Trip
import com.miroro.sparkdriver.data.task.TaskRepository
import com.miroro.sparkdriver.data.tote.ToteRepository
import com.miroro.sparkdriver.data.trip.CurrentTripInteractor
import com.miroro.sparkdriver.data.trip.TripRepository
import com.miroro.sparkdriver.features.driver.DriverInteractor
import com.miroro.sparkdriver.features.trips.TripUseCase
import com.miroro.sparkdriver.features.trips.completeTrip.CompleteTripInteractor
import com.miroro.sparkdriver.sharedprefs.SettingsRepository
import com.miroro.sparkdriver.tracking.TrackingServiceManager
import io.reactivex.Flowable
import io.reactivex.Single

class ReturnItemsInteractor(
    private val tripUseCase: TripUseCase,
    private val tripAnalyticsManager: TripAnalyticsManager,
    private val taskRepository: TaskRepository,
    driverInteractor: DriverInteractor,
    tripRepository: TripRepository,
    settingsRepository: SettingsRepository,
    toteRepository: ToteRepository,
    repositoryDataManager: RepositoryDataManager,
    trackingServiceManager: TrackingServiceManager,
    currentTripInteractor: CurrentTripInteractor
) : CompleteTripInteractor(
    tripRepository,
    driverInteractor,
    tripAnalyticsManager,
    settingsRepository,
    toteRepository,
    repositoryDataManager,
    trackingServiceManager,
    currentTripInteractor
) {
    /**
     * Looks the tasks up by the trip's tripId; the trip object itself is not passed on.
     */
    fun loadRejectedTasks(trip: Trip): Single<List<Task>> =
        taskRepository.getRejectedTasks(trip.tripId)

    fun returnTasks(trip: Trip, rejectedTasks: List<Task>, location: Location): Flowable<Task> {
        // andThen starts the returns only after this Completable finishes; if it fails, no task is
        // returned and the Flowable errors.
        return tripUseCase.setConfirmDropOffRejectedOrders()
            .andThen(
                Flowable.fromIterable(rejectedTasks).flatMapSingle {
                    taskRepository.returnTask(
                        trip,
                        it,
                        location
                    )
                }
                    .doOnNext { tripAnalyticsManager.confirmDropOff(it, trip) }
                    .doOnError { tripAnalyticsManager.error(trip, it, "Error on returning tasks") }
                    // Logged once, after every rejected task has been returned
                    .doOnComplete { tripAnalyticsManager.returnedToStore(trip) }
            )
    }
}
