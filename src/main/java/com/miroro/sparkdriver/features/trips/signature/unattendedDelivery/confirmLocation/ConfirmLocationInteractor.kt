/*
 * Rejects a task when there is no safe place to leave the package, and records analytics about the
 * result. The repository call does the rejection itself. The analytics run as side effects on the
 * returned Single and do not change its value or its error.
 */
package com.miroro.sparkdriver.features.trips.signature.unattendedDelivery.confirmLocation

import android.location.Location
import com.miroro.sparkdriver.analytics.TripAnalyticsManager
import com.miroro.sparkdriver.data.model.Task
import com.miroro.sparkdriver.data.model.reason.ReturnReason
import com.miroro.sparkdriver.data.model.trip.Trip
import com.miroro.sparkdriver.data.task.TaskRepository
import io.reactivex.Single

class ConfirmLocationInteractor(
    private val taskRepository: TaskRepository,
    private val tripAnalyticsManager: TripAnalyticsManager
) {

    fun confirmNoSafeLocation(
        trip: Trip,
        task: Task,
        returnReason: ReturnReason,
        location: Location
    ): Single<Task> {
        // On success, both analytics events use the task returned by the repository, not the input
        // task. On failure, the error is logged with the trip id and still reaches the subscriber.
        return taskRepository.rejectTask(trip, task, returnReason, location)
            .doOnSuccess { rejectedTask ->
                tripAnalyticsManager.apply {
                    rejectOrder(rejectedTask, trip, returnReason)
                    enRouteToReturn(rejectedTask, trip)
                }
            }
            .doOnError {
                tripAnalyticsManager.error(trip, it, "Error on rejecting task for trip:${trip.tripId}")
            }
    }
}
