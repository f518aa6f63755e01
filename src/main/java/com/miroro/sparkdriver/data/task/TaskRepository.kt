/*
 * Keeps delivery task state in step across a local task store, a remote task service and the
 * stored return items, exposing each step as an RxJava Single or Completable. Most status changes
 * write locally first and then chain the remote send with flatMap, so the server is only told once
 * the local write succeeds; other transitions stay local. Many helpers act on the stored current
 * task, so setAsCurrentTask has to have run before them. Delivery works out its final status by
 * comparing the task's recorded returns with its order lines.
 */
package com.miroro.sparkdriver.data.task

import android.location.Location

import com.miroro.sparkdriver.data.model.DeliveryStatus
import com.miroro.sparkdriver.data.model.IdScanStatus
import com.miroro.sparkdriver.data.model.OrderItem
import com.miroro.sparkdriver.data.model.ProofOfDelivery
import com.miroro.sparkdriver.data.model.ProofOfDeliveryParams
import com.miroro.sparkdriver.data.model.ReturnItem
import com.miroro.sparkdriver.data.model.Task
import com.miroro.sparkdriver.data.model.TaskStatusType
import com.miroro.sparkdriver.data.model.comms.CommsContactInfo
import com.miroro.sparkdriver.data.model.reason.ReturnReason
import com.miroro.sparkdriver.data.model.trip.BaseTask
import com.miroro.sparkdriver.data.model.trip.Trip
import com.miroro.sparkdriver.data.model.version.DropOffLocation
import com.miroro.sparkdriver.data.task.local.LocalTaskData
import com.miroro.sparkdriver.data.task.remote.RemoteTaskData
import com.miroro.sparkdriver.db.ReturnsDataSource
import com.miroro.sparkdriver.extensions.hasAllItemsRejected

import io.reactivex.Completable
import io.reactivex.Single

class TaskRepository(
    private val remoteTaskData: RemoteTaskData,
    private val localTaskData: LocalTaskData,
    private val returnsDataSource: ReturnsDataSource
) {

    /**
     * Built once, when the repository is constructed; every subscriber reuses this same Single
     * rather than getting a fresh getCurrentTask call.
     */
    val currentTask: Single<Task> = localTaskData.getCurrentTask()

    private fun sendTaskStatus(
        trip: Trip,
        task: Task,
        taskStatusType: TaskStatusType,
        location: Location
    ): Single<Task> {
        // The local result is discarded: the remote call gets the original task argument, and its
        // emitted Task becomes the result. If the local update fails, nothing is sent.
        return localTaskData.updateTaskStatus(task, taskStatusType)
            .flatMap {
                remoteTaskData.sendTaskStatus(
                    trip,
                    task,
                    taskStatusType,
                    location
                )
            }
    }

    /**
     * These local-only setters, like the others that call updateTaskStatusLocalOnly(status), act
     * on whatever task getCurrentTask emits at subscription time.
     */
    fun setAtDropoffLocationStatus(): Single<Task> = updateTaskStatusLocalOnly(TaskStatusType.ARRIVED_AT_DROPOFF)

    fun setProofOfDeliveryStatus(): Single<Task> = updateTaskStatusLocalOnly(TaskStatusType.CSPD_PROOF_OF_DELIVERY)

    fun setFeedbackStatus(): Single<Task> = updateTaskStatusLocalOnly(TaskStatusType.FEEDBACK)

    fun setUserThankedStatus(): Single<Task> = updateTaskStatusLocalOnly(TaskStatusType.USER_THANKED)

    fun setReturnItemsStatus(): Single<Task> = updateTaskStatusLocalOnly(TaskStatusType.RETURN_ITEMS)

    /**
     * Unlike the other setters, this one targets a task by id rather than the current task.
     */
    fun setReassignedStatus(taskId: String) = localTaskData.updateTaskStatusDBOnly(taskId, TaskStatusType.REASSIGNED)

    /**
     * The ReturnReason is built from the reasonCode and rejectedDescription of the task emitted by
     * the status update, not from caller input.
     */
    fun setRejectedStatus(status: TaskStatusType = TaskStatusType.REJECTED) =
        updateTaskStatusLocalOnly(status)
            .flatMap {
                localTaskData.updateTaskRejectStatus(
                    it,
                    status = status,
                    returnReason = ReturnReason(it.reasonCode, it.rejectedDescription)
                )
            }

    fun cleanForLogout(): Completable = localTaskData.cleanForLogout()

    fun contactInfo(commsId: String): Single<CommsContactInfo> = remoteTaskData.getCommsContactInfo(commsId)

    fun postponeTask(
        trip: Trip,
        task: Task,
        returnReason: ReturnReason,
        location: Location
    ): Single<Task> {
        // The reject record with the reason is written first, and then sendTaskStatus writes
        // DELIVERY_ON_HOLD locally again before sending it remotely with the original task.
        return localTaskData.updateTaskRejectStatus(
            task = task,
            status = TaskStatusType.DELIVERY_ON_HOLD,
            returnReason = returnReason
        ).flatMap {
            sendTaskStatus(
                trip,
                task,
                TaskStatusType.DELIVERY_ON_HOLD,
                location
            )
        }
    }

    fun delivery(
        trip: Trip,
        task: Task,
        driverUserId: String,
        proofOfDeliveryParams: ProofOfDeliveryParams
    ): Single<Task> {
        // The returns are read when the Single is subscribed, on the subscribing thread; anything
        // thrown in this block reaches subscribers through onError.
        return Single.create<Pair<List<ReturnItem>, TaskStatusType>> { emitter ->
            val returnsByTask = returnsDataSource.getReturnsByTask(task.id)
            // The status is chosen from the returns alone; see
            // getDeliveryStatusAccordingToReturnItems for the cases.
            val deliveryStatusAccordingToReturnItems =
                getDeliveryStatusAccordingToReturnItems(returnsByTask, task.orderLines)
            emitter.onSuccess(Pair(returnsByTask, deliveryStatusAccordingToReturnItems))
        }
            .flatMap { pair ->
                localTaskData.updateTaskStatus(task, pair.second)
                    .map {
                        // Id, status, reason code and order id come from the task after the local
                        // update. Times, proofs, drop-off location and the scan status come from
                        // the params, and every stored return is sent as itemsRejected.
                        DeliveryStatus(
                            taskId = it.id,
                            status = it.taskStatus,
                            deliveryTime = proofOfDeliveryParams.proofOfDeliveryTime,
                            proofOfDeliveryList = proofOfDeliveryParams.proofOfDeliveryList,
                            dropOffLocation = proofOfDeliveryParams.dropOffLocation,
                            unattended = proofOfDeliveryParams.unattended,
                            itemsRejected = pair.first,
                            deliveryReason = it.reasonCode,
                            username = driverUserId,
                            idScanStatus = proofOfDeliveryParams.idScanStatus,
                            orderId = it.orderId,
                        )
                    }
            }
            .flatMap {
                // The remote call receives the original task argument together with the built
                // DeliveryStatus.
                remoteTaskData.sendDeliveryStatus(trip, task, it)
            }
    }

    fun rejectTask(
        trip: Trip,
        task: Task,
        returnReason: ReturnReason,
        location: Location
    ): Single<Task> {
        // This follows the same reject-then-send pattern as postponeTask, but with
        // ENROUTE_TO_RETURN.
        return localTaskData.updateTaskRejectStatus(
            task = task,
            status = TaskStatusType.ENROUTE_TO_RETURN,
            returnReason = returnReason
        ).flatMap {
            sendTaskStatus(trip, task, TaskStatusType.ENROUTE_TO_RETURN, location)
        }
    }

    /**
     * proofOfDeliveryTime is taken when this method is called, not when the returned Single is
     * subscribed.
     */
    fun unattendedDelivery(
        trip: Trip,
        task: Task,
        driverUserId: String,
        proofOfDeliveryList: List<ProofOfDelivery>,
        dropOffLocation: DropOffLocation
    ) = delivery(
        trip = trip,
        task = task,
        driverUserId = driverUserId,
        proofOfDeliveryParams = ProofOfDeliveryParams(
            proofOfDeliveryList = proofOfDeliveryList,
            dropOffLocation = dropOffLocation,
            unattended = true,
            proofOfDeliveryTime = System.currentTimeMillis()
        )
    )

    /**
     * idScanStatus defaults to null. The delivery is marked as not unattended, and the timestamp
     * is again taken at call time.
     */
    fun customerDelivery(
        trip: Trip,
        task: Task,
        driverUserId: String,
        proofOfDeliveryList: List<ProofOfDelivery>,
        idScanStatus: IdScanStatus? = null,
        dropOffLocation: DropOffLocation
    ) = delivery(
        trip = trip,
        task = task,
        driverUserId = driverUserId,
        proofOfDeliveryParams = ProofOfDeliveryParams(
            proofOfDeliveryList = proofOfDeliveryList,
            dropOffLocation = dropOffLocation,
            unattended = false,
            idScanStatus = idScanStatus,
            proofOfDeliveryTime = System.currentTimeMillis()
        )
    )

    /**
     * Both steps run only on subscription, and in this order: the old tasks for the trip are
     * deleted before the trip's deliveryTasks are inserted. If the delete throws, the insert is
     * skipped.
     */
    fun replaceOldTaskListInformation(trip: Trip) =
        Completable.fromAction {
            localTaskData.deleteTasksByTripId(trip.tripId)
            localTaskData.populateTasks(trip.deliveryTasks, trip.tripId)
        }

    fun arrivedAtPickup(tripId: String): Single<String> = localTaskData.setAllTaskStatus(tripId, TaskStatusType.ARRIVED_AT_PICKUP)

    /**
     * Used by deliverCurrentTaskLaterAndStartNextTask after a new current task is set.
     */
    private fun setEnRouteStatus(): Single<Task> = updateTaskStatusLocalOnly(TaskStatusType.ENROUTE_TO_DROPOFF)

    fun getDeliverableTasks(tripId: String) = localTaskData.getDeliverableTasks(tripId)

    fun getRejectedTasks(tripId: String) = localTaskData.getRejectedTasks(tripId)

    fun deleteCurrentTask(): Completable = localTaskData.deleteCurrentTask()

    fun getTask(taskId: String): Single<Task> = localTaskData.getTask(taskId)

    fun isCurrentTaskEmpty() = localTaskData.isCurrentTaskEmpty()

    fun hasMoreTasksToDeliver(tripId: String) = localTaskData.hasMoreTasksToDeliver(tripId)

    fun nextTaskToDeliver(tripId: String) = localTaskData.nextTaskToDeliver(tripId)

    /**
     * Marks every task in the trip DISPATCHED, fetches the next one to deliver, makes it current
     * and reports ENROUTE_TO_DROPOFF remotely. An error at any step stops the rest.
     */
    fun dispatch(trip: Trip, location: Location) =
        localTaskData.setAllTaskStatus(trip.tripId, TaskStatusType.DISPATCHED)
            .flatMap { localTaskData.nextTaskToDeliver(trip.tripId) }
            .flatMap { task -> enRouteToDropOff(trip, task, location) }

    /**
     * Does the same as dispatch, except that the next task is only made current; no status is set
     * and nothing is sent remotely.
     */
    fun dispatchWithoutEnRouteTask(trip: Trip) =
        localTaskData.setAllTaskStatus(trip.tripId, TaskStatusType.DISPATCHED)
            .flatMap { localTaskData.nextTaskToDeliver(trip.tripId) }
            .flatMap { task -> setAsCurrentTask(task) }

    fun loading(tripId: String) = localTaskData.setAllTaskStatus(tripId, TaskStatusType.LOADING)

    fun setAsCurrentTask(task: Task) = localTaskData.setAsCurrentTask(task)

    /**
     * The task emitted by setAsCurrentTask is the one passed on and sent, not the argument.
     */
    fun enRouteToDropOff(trip: Trip, task: Task, location: Location): Single<Task> =
        setAsCurrentTask(task)
            .flatMap {
                sendTaskStatus(
                    trip = trip,
                    task = it,
                    taskStatusType = TaskStatusType.ENROUTE_TO_DROPOFF,
                    location = location
                )
            }

    fun dropOff(trip: Trip, task: Task, location: Location): Single<Task> =
        sendTaskStatus(trip, task, TaskStatusType.ARRIVED_AT_DROPOFF, location)

    /**
     * Steps run strictly in order. The current task goes back to DISPATCHED and is moved to the
     * end of the trip, the next deliverable task is fetched and made current, and then the current
     * task is set ENROUTE_TO_DROPOFF locally. setEnRouteStatus re-reads the current task, so it
     * must follow setAsCurrentTask. No remote call is made.
     */
    fun deliverCurrentTaskLaterAndStartNextTask(trip: Trip): Single<Task> {
        return updateTaskStatusLocalOnly(TaskStatusType.DISPATCHED)
            .flatMap { localTaskData.moveTaskToEnd(trip.tripId, it) }
            .flatMap { nextTaskToDeliver(trip.tripId) }
            .flatMap { setAsCurrentTask(it) }
            .flatMap { setEnRouteStatus() }
    }

    fun returnTask(trip: Trip, task: Task, location: Location): Single<Task> =
        sendTaskStatus(trip, task, TaskStatusType.RETURNED, location)

    fun anyTasksRejected(tripId: String): Single<Boolean> = localTaskData.anyTasksRejected(tripId)

    fun insertOrderLines(taskId: String, orderLines: List<OrderItem>) =
        localTaskData.insertOrderLines(taskId, orderLines)

    fun getOrderLineInfo(taskId: String) = remoteTaskData.getOrderLineInfo(taskId)

    fun getDeliveryManifest(tripId: String): Single<List<Task>> = localTaskData.getDeliveryManifest(tripId)

    /**
     * The counts are compared, not matched item by item. For example, with 3 order lines: no
     * returns gives DELIVERED; 3 returns, all rejected, gives REJECTED; 3 returns with one not
     * rejected gives PARTIAL_DELIVERY; 1 return gives PARTIAL_DELIVERY.
     */
    private fun getDeliveryStatusAccordingToReturnItems(
        returnItemList: List<ReturnItem>,
        orderItems: List<OrderItem>
    ): TaskStatusType =
        when {
            returnItemList.isEmpty() -> TaskStatusType.DELIVERED
            orderItems.size == returnItemList.size && returnItemList.hasAllItemsRejected() -> TaskStatusType.REJECTED
            else -> TaskStatusType.PARTIAL_DELIVERY
        }

    fun setShownContactlessDeliveryAlert(orderId: String) = localTaskData.setShownContactlessDeliveryAlert(orderId)

    fun hasShownContactlessDeliveryAlert(orderId: String) = localTaskData.hasShownContactlessDeliveryAlert(orderId)

    /**
     * The delete is deferred until subscription, and so is deleteTasksByOrderIds below.
     */
    fun deleteTasksByTaskIds(taskIds: Array<String>): Completable =
        Completable.fromAction { localTaskData.deleteTasksByTaskIds(taskIds) }

    fun deleteTasksByOrderIds(orderIds: Array<String>): Completable =
        Completable.fromAction { localTaskData.deleteTasksByOrderIds(orderIds) }

    /**
     * Unlike rejectTask, this records the status through postPickupCancelledOrder and then calls
     * the remote service directly, without a second local status update.
     */
    fun postPickupCancelledOrder(trip: Trip, task: Task, returnReason: ReturnReason, location: Location) =
        localTaskData.postPickupCancelledOrder(task, TaskStatusType.ENROUTE_TO_RETURN, returnReason)
            .flatMap { remoteTaskData.sendTaskStatus(trip, task, TaskStatusType.ENROUTE_TO_RETURN, location) }

    /**
     * This overload reads the current task first; the overload below takes the task explicitly.
     */
    fun updateTaskStatusLocalOnly(status: TaskStatusType) =
        localTaskData.getCurrentTask().flatMap { task -> localTaskData.updateTaskStatusLocalOnly(task, status) }

    fun updateTaskStatusLocalOnly(task: BaseTask, status: TaskStatusType) =
        localTaskData.updateTaskStatusLocalOnly(task, status)

    /**
     * The remote rearrange must succeed before any local change. Then the current task goes back
     * to DISPATCHED, the local order is rewritten, and the next deliverable task is made current.
     * The emitted result of setAsCurrentTask is dropped.
     */
    fun updateRearrangedTasks(currentTask: Task, rearrangedList: List<Task>, tripId: String): Completable =
        remoteTaskData.rearrangeTasks(tripId, rearrangedList).toSingle {
            currentTask
        }.flatMap {
            localTaskData.updateTaskStatus(currentTask, TaskStatusType.DISPATCHED)
        }.flatMapCompletable {
            localTaskData.rearrangeTasks(rearrangedList)
                .andThen(nextTaskToDeliver(tripId))
                .flatMapCompletable { setAsCurrentTask(it).ignoreElement() }
        }
}
