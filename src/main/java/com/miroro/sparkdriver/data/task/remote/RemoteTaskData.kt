/*
 * Sends a driver's task actions to the backend and reads task-related data back. Contact info,
 * order lines and route reshuffles go straight to the API services as Rx streams. Delivery and
 * task status updates are handed to background work instead, so the Single they return succeeds
 * once the work is queued, not once a server answers. Both status paths stamp the trip's modified
 * date locally and update trip analytics before emitting the same Task they were given.
 */
package com.miroro.sparkdriver.data.task.remote

import android.location.Location
import androidx.work.WorkManager
import com.miroro.sparkdriver.analytics.TripAnalyticsManager
import com.miroro.sparkdriver.data.model.DeliveryStatus
import com.miroro.sparkdriver.data.model.Task
import com.miroro.sparkdriver.data.model.TaskEventStatus
import com.miroro.sparkdriver.data.model.TaskEventStatusType
import com.miroro.sparkdriver.data.model.TaskStatusType
import com.miroro.sparkdriver.data.model.comms.CommsContactInfo
import com.miroro.sparkdriver.data.model.orderLine.OrderLineResponse
import com.miroro.sparkdriver.data.model.trip.ReshuffleRequest
import com.miroro.sparkdriver.data.model.trip.Trip
import com.miroro.sparkdriver.data.model.trip.mapToDeliveryTask
import com.miroro.sparkdriver.data.trip.local.LocalTripData
import com.miroro.sparkdriver.extensions.captcha
import com.miroro.sparkdriver.extensions.isPostponed
import com.miroro.sparkdriver.extensions.isRejected
import com.miroro.sparkdriver.extensions.isReturned
import com.miroro.sparkdriver.rest.ApiService
import com.miroro.sparkdriver.rest.OrchestratorApiService
import com.miroro.sparkdriver.security.PXManager
import com.miroro.sparkdriver.util.DateUtils
import com.miroro.sparkdriver.util.LogMessagesUtil
import com.miroro.sparkdriver.workManager.deliverystatus.DeliveryStatusWorkScheduleInteractor
import com.miroro.sparkdriver.workManager.taskstatus.TaskStatusWorker
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.SingleEmitter

class RemoteTaskData(
    private val workManager: WorkManager,
    private val localTripData: LocalTripData,
    private val tripAnalyticsManager: TripAnalyticsManager,
    private val orchestratorApiService: OrchestratorApiService,
    private val apiService: ApiService,
    private val deliveryStatusWorkScheduleInteractor: DeliveryStatusWorkScheduleInteractor,
    private val pxManager: PXManager
) {
    /**
     * The contact info request is wrapped by the captcha extension with pxManager before the
     * caller subscribes to it.
     */
    fun getCommsContactInfo(taskId: String): Single<CommsContactInfo> =
        orchestratorApiService.getContactInfo(taskId).captcha(pxManager)

    fun getOrderLineInfo(taskId: String): Single<List<OrderLineResponse>> =
            apiService.getOrderLineByTaskId(taskId)

    /**
     * The tasks are mapped in the order given, so the list order sent is the new sequence; the
     * event time is read when this method is called, not when the Completable is subscribed.
     */
    fun rearrangeTasks(tripId: String, rearrangedList: List<Task>): Completable {
        val list = rearrangedList.map { it.mapToDeliveryTask() }
        val request = ReshuffleRequest(
            tripId = tripId,
            eventTime = DateUtils.getCurrentTimeEpoch(),
            deliveryTasks = list
        )
        return orchestratorApiService.reshuffle(request)
    }

    /**
     * The Task is emitted only after the schedule Completable completes; if it fails, the modified
     * date and analytics are skipped and the error passes downstream.
     */
    fun sendDeliveryStatus(trip: Trip, task: Task, deliveryStatus: DeliveryStatus): Single<Task> {
        return deliveryStatusWorkScheduleInteractor.schedule(trip, deliveryStatus).toSingle {
            localTripData.updateTripModifiedDate(trip.tripId)
            tripAnalyticsManager.updateTaskStatus(trip, task)
            task
        }
    }

    fun sendTaskStatus(
        trip: Trip,
        task: Task,
        taskStatusType: TaskStatusType,
        location: Location
    ): Single<Task> {
        // The body runs on subscription. The status type is found by name, so a TaskStatusType
        // with no TaskEventStatusType of the same name makes valueOf throw, and Single.create
        // turns that into an error instead of a crash.
        return Single.create { emitter: SingleEmitter<Task> ->

            val status = TaskEventStatus(
                id = task.id,
                statusType = taskStatusType.name.run { TaskEventStatusType.valueOf(this) },
                headerDate = System.currentTimeMillis(),
                lat = location.latitude,
                lng = location.longitude,
                associateReceivingReturn = task.associateReceivingReturn
            )

            // The reason code and description are copied only for rejected, returned or postponed
            // tasks; any other status keeps whatever TaskEventStatus sets by default.
            if (task.isRejected() || task.isReturned() || task.isPostponed()) {
                status.apply {
                    reasonCode = task.reasonCode
                    comments = task.rejectedDescription
                }
            }
            // Order: the trip date is stamped, the worker is queued, analytics are updated, and
            // only then does the Single succeed.
            localTripData.updateTripModifiedDate(trip.tripId)
            TaskStatusWorker.enqueue(workManager, trip, task, status)
            tripAnalyticsManager.updateTaskStatus(trip, task)
            LogMessagesUtil.printLog(
                "RemoteTaskData",
                "### sendTaskStatus for trip: ${trip.tripId} taskId: ${task.id} " +
                    "contactlessDelivery: ${task.isContactlessDelivery}"
            )
            emitter.onSuccess(task)
        }
    }
}
