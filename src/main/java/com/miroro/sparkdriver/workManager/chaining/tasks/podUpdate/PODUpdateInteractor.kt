/*
 * Posts the stored POD status of a task and reports each stage to PodAnalyticsManager.
 * postTaskPODDetails first reads the DeliveryStatus saved for the task and then posts it. It
 * deletes the stored copy only once the post completes, so a failed post leaves the status in the
 * repository. The other two methods only forward cancellation and enqueue events to analytics.
 */
package com.miroro.sparkdriver.workManager.chaining.tasks.podUpdate

import com.miroro.sparkdriver.analytics.chaining.PodAnalyticsManager
import com.miroro.sparkdriver.data.model.DeliveryStatus
import com.miroro.sparkdriver.rest.ApiService
import com.miroro.sparkdriver.workManager.deliverystatus.DeliveryStatusRepository
import io.reactivex.Completable

class PODUpdateInteractor(
        internal val apiService: ApiService,
        internal val deliveryStatusRepository: DeliveryStatusRepository,
        internal val analyticsManager: PodAnalyticsManager
) {

    /**
     * An error while reading the stored status is logged with all three ids and still fails the
     * returned Completable, and no post is attempted.
     */
    fun postTaskPODDetails(orderId: String, taskId: String, tripId: String): Completable {
        return deliveryStatusRepository.getDeliveryStatus(taskId)
                .doOnError { throwable ->
                    analyticsManager.logDeliveryStatusError(
                            throwable,
                            orderId,
                            taskId,
                            tripId
                    )
                }
                .flatMapCompletable { deliveryStatus ->
                    analyticsManager.onPODPostRequest(deliveryStatus)
                    // The defer means the delete call is only made after the post completes.
                    // Success is reported only after the post and the delete both finish. The
                    // trailing doOnError sees a failure from either step.
                    apiService.postTaskPODDetails(deliveryStatus)
                            // the stored status is only deleted once the post has completed
                            .andThen(Completable.defer { deliveryStatusRepository.deleteDeliveryStatus(taskId) })
                            .doOnComplete { analyticsManager.onPODPostSuccess(deliveryStatus) }
                            .doOnError { exception -> analyticsManager.onPODPostError(exception, deliveryStatus) }
                }
    }

    fun postTaskPODDetailsCancelled(orderId: String, taskId: String, tripId: String) {
        analyticsManager.postPODCancelled(orderId, taskId, tripId)
    }

    fun postTaskPODStatusEnqueue(deliveryStatus: DeliveryStatus) {
        analyticsManager.postPODEnqueue(deliveryStatus)
    }
}
