/*
 * Puts one class in front of a remote task source and a local task store, and forwards each call
 * to one of them. Reads, deletes and shopping-status changes go to the local store, and nothing is
 * sent to the server for them. Proof-of-delivery, return and rejection updates go to the remote
 * side, which hands them to scheduled or queued work. Loaded locations, order lines and contact
 * info are fetched over the network. Most methods return Rx types and do nothing until subscribed,
 * but getAllLocalTasks and deleteLocalTaskByTaskId call the store directly.
 */
package com.miroro.sparkdriver.chaining.repository.task

import com.miroro.sparkdriver.chaining.repository.task.local.LocalTaskDetailData
import com.miroro.sparkdriver.chaining.repository.task.remote.RemoteTaskDetailData
import com.miroro.sparkdriver.data.model.DeliveryStatus
import com.miroro.sparkdriver.data.model.chaining.loadedLocation.LoadedLocationRequest
import com.miroro.sparkdriver.data.model.chaining.loadedLocation.LoadedLocationResponse
import com.miroro.sparkdriver.data.model.chaining.returns.TaskReturnUpdateRequest
import com.miroro.sparkdriver.data.model.chaining.tripDetail.activity.TaskInfoItem
import com.miroro.sparkdriver.data.model.chaining.tripDetail.stops.LatLong
import com.miroro.sparkdriver.data.model.chaining.tripDetail.taskdetails.ShoppingStatus
import com.miroro.sparkdriver.data.model.chaining.tripDetail.taskdetails.TaskDetails
import com.miroro.sparkdriver.data.model.chaining.tripDetail.trip.RejectRequest
import com.miroro.sparkdriver.data.model.comms.CommsContactInfo
import com.miroro.sparkdriver.data.model.notification.chaining.TaskData
import com.miroro.sparkdriver.data.model.orderLine.OrderLineRequest
import com.miroro.sparkdriver.data.model.orderLine.OrderLineResponse

import io.reactivex.Completable
import io.reactivex.Single

class TaskDetailRepository constructor(
    private val remoteTaskData: RemoteTaskDetailData,
    private val localTaskData: LocalTaskDetailData
) {

    /**
     * When the store has no row for taskId, the Single fails with TaskNotFoundException instead of
     * emitting null.
     */
    fun getLocalTask(taskId: String): Single<TaskDetails> {
        return localTaskData.getTaskById(taskId)
    }

    fun sendTaskPODStatus(deliveryStatus: DeliveryStatus): Completable {
        return remoteTaskData.postTaskPODDetails(deliveryStatus)
    }

    fun fetchLoadedLocation(loadedLocationReq: LoadedLocationRequest): Single<List<LoadedLocationResponse>> {
        return remoteTaskData.fetchLoadedLocation(loadedLocationReq)
    }

    fun getOrderLinesInfo(
        taskIds: List<String>,
        taskInfoItemList: List<TaskInfoItem>
    ): Single<List<OrderLineResponse>> {
        // The ids are copied into a mutable list of nullable strings to match the type
        // OrderLineRequest is built with, and the info items are passed on unchanged.
        return remoteTaskData.getOrderLinesInfo(OrderLineRequest(taskIds.toMutableList<String?>(), taskInfoItemList))
    }

    fun markTasksAsAcceptedByAssociate(
        associateName: String, taskIds: List<String>, stopId: String,
        infoItems: List<TaskInfoItem>?
    ): Completable {
        // A null infoItems becomes an empty list, so the request always carries a list. stopId
        // travels beside the request, not inside it. The Completable finishes once the work is
        // queued.
        return remoteTaskData.doTaskReturnUpdate(
            TaskReturnUpdateRequest(
                taskIds,
                associateName,
                infoItems.orEmpty()
            ), stopId
        )
    }

    fun updateShoppingTaskStatusLocalOnly(
        taskIds: List<String>,
        status: ShoppingStatus
    ): Single<List<TaskDetails>> {
        // Only the enum name is passed down, and the local store turns it back through
        // ShoppingStatus.getByValue before writing.
        return localTaskData.updateShoppingTaskStatus(taskIds, status.name)
    }

    fun rejectTaskUpdate(
        tripId: String, taskData: TaskData, location: LatLong, reasonCode: String, timestamp: Long
    ): Single<TaskData> {
        // The stop, activity and task ids come from the taskData payload, while the trip id,
        // location, time and reason come from the caller.
        val stopId = taskData.stopId
        val activityId = taskData.activityId
        val taskId = taskData.taskId

        val rejectRequest =
            RejectRequest(tripId, stopId, activityId, taskId, location, timestamp, reasonCode)
        // After the rejection is queued, this emits the same taskData it was given, so callers can
        // keep chaining on it. A failure while queuing surfaces as the Single's error.
        return remoteTaskData.postTaskRejected(rejectRequest).toSingle { taskData }
    }

    fun getCommscontactInfo(commsId: String): Single<CommsContactInfo> {
        return remoteTaskData.getCommsContactInfo(commsId)
    }

    fun getAllLocalTasks(tripId: String): List<TaskDetails> {
        // Runs synchronously on the calling thread, unlike the Rx-based reads above.
        return localTaskData.getAllTasks(tripId)
    }

    fun deleteLocalTaskByTaskId(taskId: String) {
        localTaskData.deleteTaskDetailsByTaskId(taskId)
    }

    fun clearAllLocalTasks(): Completable {
        return localTaskData.clearTasks()
    }
}
