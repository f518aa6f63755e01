/*
 * Reads and updates the current trip held by SortationTripSharedPrefRepository. Each setter loads
 * the trip, changes matching tasks, order lines or the trip status in place, and saves the whole
 * trip back. When no trip is stored, nothing is written.
 */
package com.miroro.swift.sortation.trips

import com.miroro.sparkdriver.data.model.TaskEventStatus
import com.miroro.sparkdriver.data.model.TripStatus
import com.miroro.sparkdriver.data.model.common.CurrentTripNotSetException
import com.miroro.swift.sortation.model.OrderLineStatus
import com.miroro.swift.sortation.model.SortationTask
import com.miroro.swift.sortation.model.SortationTrip
import com.miroro.swift.sortation.sharedprefs.SortationTripSharedPrefRepository

import io.reactivex.Completable
import io.reactivex.Single

class SortationTripUseCase(
    private val tripRepository: SortationTripSharedPrefRepository
) {
    /**
     * The lookup runs on each subscription, and a missing trip fails the Single with
     * CurrentTripNotSetException.
     */
    fun getCurrentTrip() = Single.create<SortationTrip> { emitter ->
        tripRepository.getCurrentTrip()?.let(emitter::onSuccess)
            ?: emitter.onError(CurrentTripNotSetException())
    }

    fun setTaskStatusLocally(task: SortationTask, status: String) {
        tripRepository.getCurrentTrip()?.let { currentTrip ->
            currentTrip.deliveryTasks.forEach {
                // Every task with a matching id is updated, not only the first.
                if (it.id == task.id) {
                    it.deliveryStatus = status
                }
            }
            tripRepository.setCurrentTrip(currentTrip)
        }
    }

    fun setPickupTaskStatusLocally(task: TaskEventStatus) {
        tripRepository.getCurrentTrip()?.let { currentTrip ->
            currentTrip.deliveryTasks.forEach {
                if (it.id == task.taskId) {
                    it.deliveryStatus = task.eventStatus.name
                }
            }
            tripRepository.setCurrentTrip(currentTrip)
        }
    }

    fun setOrderlineStatusLocally(orderLineId: String?, status: OrderLineStatus) {
        tripRepository.getCurrentTrip()?.let { currentTrip ->
            currentTrip.deliveryTasks.forEach { task ->
                task.orderLines.forEach {
                    // Matching uses ==, so a null orderLineId only matches lines whose id is also
                    // null.
                    if (it.id == orderLineId) {
                        it.lineStatus = status
                    }
                }
            }
            tripRepository.setCurrentTrip(currentTrip)
        }
    }

    /**
     * Unlike the other setters, this runs only when the Completable is subscribed, and it
     * completes normally even when no trip is stored.
     */
    fun setTripStatusLocally(tripStatus: TripStatus) = Completable.fromAction {
        tripRepository.getCurrentTrip()?.let {
            it.status = tripStatus
            tripRepository.setCurrentTrip(it)
        }
    }
}
