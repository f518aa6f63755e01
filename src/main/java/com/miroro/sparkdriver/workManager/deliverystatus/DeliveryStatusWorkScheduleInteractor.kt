/*
 * Saves a delivery status and enqueues the worker that posts it only after the save completes, so
 * the status is stored under its task id before the work is queued.
 */
package com.miroro.sparkdriver.workManager.deliverystatus

import androidx.work.WorkManager
import com.miroro.sparkdriver.data.model.DeliveryStatus
import com.miroro.sparkdriver.data.model.trip.Trip
import io.reactivex.Completable

class DeliveryStatusWorkScheduleInteractor(
    private val workManager: WorkManager,
    private val deliveryStatusRepository: DeliveryStatusRepository
) {
    fun schedule(trip: Trip, deliveryStatus: DeliveryStatus): Completable {
        return deliveryStatusRepository
            .saveDeliveryStatus(deliveryStatus)
            .doOnComplete { DeliveryStatusWorker.enqueue(workManager, trip, deliveryStatus.taskId) }
    }
}
