/*
 * Posts a stored delivery status for a task. It reads the saved status from the repository and
 * sends it to the API under the status's username. It deletes the local copy only after that post
 * completes, and reports each stage and failure to analytics.
 */
package com.miroro.sparkdriver.workManager.deliverystatus

import com.miroro.sparkdriver.rest.ApiService
import com.miroro.sparkdriver.workManager.deliverystatus.analytics.DeliveryStatusAnalytics
import io.reactivex.Completable

class DeliveryStatusInteractor(
    private val apiService: ApiService,
    private val analytics: DeliveryStatusAnalytics,
    private val deliveryStatusRepository: DeliveryStatusRepository
) {
    fun postDeliveryStatus(orderIds: List<String>, taskId: String): Completable {
        analytics.getDeliveryStatusRequested(taskId)
        val operation = deliveryStatusRepository.getDeliveryStatus(taskId)
        return operation
            .doOnError { analytics.getDeliveryStatusError(taskId, it) }
            .flatMapCompletable { deliveryStatus ->
                analytics.postDeliveryStatusRequested(orderIds, deliveryStatus)
                return@flatMapCompletable apiService
                    .postDeliveryStatus(deliveryStatus.username, deliveryStatus)
                    .andThen(Completable.defer {
                        // The delete is subscribed only after the post completes, so a failed post
                        // leaves the stored status in place.
                        deliveryStatusRepository.deleteDeliveryStatus(taskId)
                    })
                    .doOnComplete { analytics.postDeliveryStatusResult(orderIds, deliveryStatus) }
                    .doOnError { analytics.postDeliveryStatusError(orderIds, deliveryStatus, it) }
            }
    }

    /**
     * This only reports the cancellation to analytics; nothing is sent or deleted.
     */
    fun postDeliveryStatusCancelled(orderIds: List<String>, taskId: String) {
        analytics.postDeliveryStatusCancelled(orderIds, taskId)
    }
}
