/*
 * Builds pickup requests from the checked items and sends them through the repository, with
 * analytics hooked on each send. updatePickUpItems takes the store id, trip and task ids from a
 * Task plus an external trip id, while updatePickUpItemsForChaining has only trip and task ids and
 * leaves the store id and external trip id null. Both build the request with
 * getReturnItemPickupRequest and send it with postPickupItems. The remaining two methods pass
 * straight through to the activity and task-detail repositories.
 */
package com.miroro.sparkdriver.features.trips.returnitemschecklist

import com.miroro.sparkdriver.analytics.ReturnChecklistAnalyticManager
import com.miroro.sparkdriver.chaining.repository.activity.ActivityRepository
import com.miroro.sparkdriver.chaining.repository.task.TaskDetailRepository
import com.miroro.sparkdriver.data.model.Task
import com.miroro.sparkdriver.data.model.chaining.tripDetail.activity.Activity
import com.miroro.sparkdriver.data.model.chaining.tripDetail.taskdetails.TaskDetails
import com.miroro.sparkdriver.data.model.trip.returnChecklistItem.ReturnItemPickupRequest
import com.miroro.sparkdriver.data.model.trip.returnChecklistItem.ReturnProductItem
import com.miroro.sparkdriver.features.trips.deliveryDetails.orders.model.OrderItemViewModel
import com.miroro.sparkdriver.util.DateUtils
import io.reactivex.Single

class ReturnChecklistInteractor(
    private val returnChecklistRepository: ReturnChecklistRepository,
    private val returnChecklistAnalyticalManager: ReturnChecklistAnalyticManager,
    private val activityRepository: ActivityRepository,
    private val taskDetailsRepository: TaskDetailRepository
) {

    private fun getReturnItemPickupRequest(
        storeId: Long? = null,
        tripId: String,
        taskId: String,
        selectedReturnItems: List<OrderItemViewModel>,
        tripExternalId: String? = null,
        orderId: String
    ): ReturnItemPickupRequest {
        // Each selected item becomes a product id and quantity pair; an empty selection gives an
        // empty product list that is still sent.
        val productList = selectedReturnItems.map { ReturnProductItem(productId = it.productId, quantity = it.quantity) }
        // The timestamp is taken when the request is built, not when the returned Single is
        // subscribed, so a later or repeated subscription reuses it.
        val timestamp = DateUtils.getCurrentTimeEpoch()
        return ReturnItemPickupRequest(productList, timestamp, storeId, tripExternalId, tripId, taskId, orderId)
    }

    // Reports the request, its result and any error to analytics
    private fun postPickupItems(returnItemPickupRequest: ReturnItemPickupRequest): Single<String> =
        returnChecklistRepository.postPickupItems(returnItemPickupRequest)
            .doOnSubscribe {
                // Runs on every subscription, so subscribing to the same Single twice logs the
                // request twice.
                returnChecklistAnalyticalManager.updatePickupItemsRequestEvent(returnItemPickupRequest)
            }
            .doOnSuccess {
                // The server's response string is logged together with the request that produced
                // it.
                returnChecklistAnalyticalManager.updatePickupItemsResult(returnItemPickupRequest, it)
            }
            .doOnError {
                // The error is only logged here and still reaches the subscriber.
                returnChecklistAnalyticalManager.updatePickupItemsError(
                    it,
                    "Error sending the pickup items to the backend"
                )
            }

    fun getCurrentActivity(): Single<Activity> {
        return activityRepository.getCurrentActivity()
    }

    fun getLocalTask(taskId: String): Single<TaskDetails> {
        return taskDetailsRepository.getLocalTask(taskId)
    }

    fun updatePickUpItems(
        task: Task,
        selectedReturnItems: List<OrderItemViewModel>,
        tripExternalId: String?,
        orderId: String
    ): Single<String> {
        // The request is built eagerly when this method is called, before anyone subscribes.
        val request = getReturnItemPickupRequest(
            storeId = task.storeId.toLong(),
            tripId = task.tripId,
            taskId = task.id,
            selectedReturnItems = selectedReturnItems,
            tripExternalId = tripExternalId,
            orderId = orderId
        )
        return postPickupItems(request)
    }

    fun updatePickUpItemsForChaining(
        taskId: String,
        selectedReturnItems: List<OrderItemViewModel>,
        tripId: String,
        orderId: String
    ): Single<String> {
        // Store id and external trip id keep their null defaults for chained trips.
        val request = getReturnItemPickupRequest(
            tripId = tripId,
            taskId = taskId,
            selectedReturnItems = selectedReturnItems,
            orderId = orderId
        )
        return postPickupItems(request)
    }
}
