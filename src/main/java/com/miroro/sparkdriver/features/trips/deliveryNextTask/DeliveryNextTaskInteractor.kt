/*
 * Business operations for the next-task screen, built on task, settings, call, and current-trip
 * sources. It decides whether the reject sheet should appear and loads the current trip with its
 * tasks. It also records the current time for customer calls and marks a task as en route to
 * drop-off. Marking a task en route also reports success or failure to trip analytics.
 */
package com.miroro.sparkdriver.features.trips.deliveryNextTask

import android.location.Location
import com.miroro.sparkdriver.analytics.TripAnalyticsManager
import com.miroro.sparkdriver.data.model.Task
import com.miroro.sparkdriver.data.model.trip.Trip
import com.miroro.sparkdriver.data.task.TaskRepository
import com.miroro.sparkdriver.data.trip.CurrentTripInteractor
import com.miroro.sparkdriver.features.trips.CallCustomerRepository
import com.miroro.sparkdriver.sharedprefs.SettingsRepository
import io.reactivex.Single

class DeliveryNextTaskInteractor(private val taskRepository: TaskRepository,
                                 private val tripAnalyticsManager: TripAnalyticsManager,
                                 private val settingsRepository: SettingsRepository,
                                 private val callCustomerRepository: CallCustomerRepository,
                                 private val currentTripInteractor: CurrentTripInteractor) {

    /**
     * The settings are read each time the Single is subscribed. The result is true only when
     * rejectedTasks is strictly above the threshold and the user has not opted out. With a
     * threshold of 3, three rejections give false and four give true.
     */
    fun checkRejectBottomSheetCanBeDisplayed(rejectedTasks: Int): Single<Boolean> = Single.create { emitter ->
        val taskCountToShowBottomSheet = settingsRepository.getTaskBottomSheetDisplayCount()
        val doNotShowMeAgain = settingsRepository.getDoNotShowMeRejectTaskAgain()
        emitter.onSuccess(rejectedTasks > taskCountToShowBottomSheet && !doNotShowMeAgain)
    }

    fun loadTripWithTasks() = currentTripInteractor.getCurrentTripWithTasks()

    fun setCurrentTime() {
        callCustomerRepository.setCurrentTime()
    }

    /**
     * The analytics call receives the Task the repository returns, not the one passed in.
     * doOnError only logs, so the error still reaches the subscriber.
     */
    fun setStartNextTaskStatus(trip: Trip, task: Task, location: Location): Single<Task> {
        return taskRepository.enRouteToDropOff(trip, task, location)
                .doOnSuccess {
                    tripAnalyticsManager.startDelivery(it, trip)
                }
                .doOnError { error ->
                    tripAnalyticsManager.error(trip, task, error, "Error on start next task")
                }
    }

}
