/*
 * Saves a DeliveryStatus and, only after the save completes, enqueues PODUpdateWorker for its task
 * and logs the enqueue. This order means the worker reads a status that is already stored.
 */
package com.miroro.sparkdriver.workManager.chaining.tasks.podUpdate

import androidx.work.WorkManager
import com.miroro.sparkdriver.data.model.DeliveryStatus
import com.miroro.sparkdriver.workManager.deliverystatus.DeliveryStatusRepository
import io.reactivex.Completable

class PODUpdateScheduleInteractor(
        private val workManager: WorkManager,
        private val deliveryStatusRepository: DeliveryStatusRepository,
        private val interactor: PODUpdateInteractor
) {

    fun schedule(deliveryStatus: DeliveryStatus): Completable {

        return deliveryStatusRepository.saveDeliveryStatus(deliveryStatus).doOnComplete {
            val taskId = deliveryStatus.taskId
            // The tripId and orderId values are force-unwrapped, so a status lacking either throws
            // here and fails the Completable after the save.
            PODUpdateWorker.enqueue(workManager, deliveryStatus.tripId!!, deliveryStatus.orderId!!, taskId)
            interactor.postTaskPODStatusEnqueue(deliveryStatus)
        }
    }
}
