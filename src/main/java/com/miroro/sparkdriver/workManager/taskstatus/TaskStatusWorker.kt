/*
 * Runs a background job that posts one task status change for a trip through TaskStatusInteractor.
 * enqueue stores the trip, task and status in WorkManager Data via buildInputData and schedules
 * the job as unique work keyed by the trip id, requiring a network connection. When the job runs,
 * doWork rebuilds the arguments lazily from the same keys and turns the interactor's Completable
 * into a success result; onFailure records a cancellation event with the same arguments.
 */
package com.miroro.sparkdriver.workManager.taskstatus

import android.content.Context
import androidx.work.BackoffPolicy
import androidx.work.Constraints
import androidx.work.Data
import androidx.work.ExistingWorkPolicy
import androidx.work.ListenableWorker
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.Operation
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import com.miroro.sparkdriver.data.model.Task
import com.miroro.sparkdriver.data.model.TaskEventStatus
import com.miroro.sparkdriver.data.model.TaskEventStatusType
import com.miroro.sparkdriver.data.model.trip.Trip
import com.miroro.sparkdriver.extensions.orderIds
import com.miroro.sparkdriver.util.LogMessagesUtil
import com.miroro.sparkdriver.workManager.OnlineWorker
import com.miroro.sparkdriver.workManager.RxWorkerFactory
import io.reactivex.Single
import java.util.concurrent.TimeUnit

class TaskStatusWorker(
    appContext: Context,
    params: WorkerParameters,
    private val interactor: TaskStatusInteractor
) : OnlineWorker(appContext, params) {

    interface Factory : RxWorkerFactory {
        override fun create(appContext: Context, params: WorkerParameters): TaskStatusWorker
    }

    /**
     * Completion maps to Result.success; an error is logged here and then still emitted by the
     * returned Single.
     */
    override fun doWork(): Single<ListenableWorker.Result> {
        LogMessagesUtil.printLog(TAG, "Initiate worker to update task status: " + taskEventStatus.taskId)
        return interactor.postTaskStatus(orderIds, tripId, orderId, taskEventStatus, storeId)
            .toSingle { doWorkSuccess() }
            .doOnError { throwable ->
                LogMessagesUtil.printErrorLog(TAG, throwable)
            }
    }

    override fun onFailure(exception: Throwable) {
        interactor.postTaskStatusCancelled(orderIds, tripId, orderId, taskEventStatus, storeId)
        LogMessagesUtil.printErrorLog(TAG, exception)
    }

    /**
     * No input is rejected up front, so ORDER_ID, TRIP_ID, TASK_ID and EVENT_TIME must be present;
     * a missing one throws when its property is first read.
     */
    override fun validateInput(inputData: Data): Throwable? = null

    private val orderId by lazy { inputData.getString(ORDER_ID)!! }

    private val tripId by lazy { inputData.getString(TRIP_ID)!! }

    /**
     * Optional keys fall back instead of failing: no ORDER_IDS gives an empty list and no STORE_ID
     * gives an empty string.
     */
    private val orderIds by lazy { inputData.getStringArray(ORDER_IDS)?.toList() ?: emptyList() }

    private val storeId by lazy { inputData.getString(STORE_ID) ?: "" }

    /**
     * STATUS holds the enum name written by buildInputData; EVENT_TIME is a hard cast to Long,
     * while latitude and longitude use safe casts and become null when absent or not a Double.
     */
    private val taskEventStatus by lazy {
        TaskEventStatus(
            inputData.getString(TASK_ID)!!,
            TaskEventStatusType.getByValue(inputData.getString(STATUS)),
            inputData.keyValueMap[EVENT_TIME] as Long,
            inputData.getString(REASON_CODE),
            inputData.getString(COMMENTS),
            inputData.keyValueMap[LATITUDE] as? Double,
            inputData.keyValueMap[LONGITUDE] as? Double,
            inputData.getString(ASSOCIATE_NAME)
        )
    }

    private fun doWorkSuccess(): ListenableWorker.Result {
        LogMessagesUtil.printLog(TAG, "TaskStatusWorker ran successfully for trip: $taskEventStatus")
        return ListenableWorker.Result.success()
    }

    companion object {
        private const val TAG = "TaskStatusWorker"
        private const val ORDER_ID = "ORDER_ID"
        private const val ORDER_IDS = "ORDER_IDS"
        private const val TRIP_ID = "TRIP_ID"
        private const val TASK_ID = "TASK_ID"
        private const val STATUS = "STATUS"
        private const val EVENT_TIME = "EVENT_TIME"
        private const val REASON_CODE = "REASON_CODE"
        private const val COMMENTS = "COMMENTS"
        private const val LATITUDE = "LATITUDE"
        private const val LONGITUDE = "LONGITUDE"
        private const val STORE_ID = "STORE_ID"
        private const val ASSOCIATE_NAME = "ASSOCIATE_NAME"

        /**
         * Requests share the unique name trip.tripId, and APPEND_OR_REPLACE makes a second status
         * for trip "T1" wait until the first "T1" request finishes; if the earlier chain has
         * failed or was cancelled, a fresh chain replaces it. Retry delays grow linearly from
         * OnlineWorker.BACKOFF_DELAY milliseconds.
         */
        fun enqueue(
            workManager: WorkManager,
            trip: Trip,
            task: Task,
            status: TaskEventStatus
        ): Operation {
            val inputData = buildInputData(trip, task, status)
            // Only run once the device has a network connection
            val constraints = Constraints.Builder()
                .setRequiredNetworkType(NetworkType.CONNECTED)
                .build()
            return workManager.enqueueUniqueWork(
                trip.tripId,
                ExistingWorkPolicy.APPEND_OR_REPLACE,
                OneTimeWorkRequest.Builder(TaskStatusWorker::class.java)
                    .setBackoffCriteria(BackoffPolicy.LINEAR, OnlineWorker.BACKOFF_DELAY, TimeUnit.MILLISECONDS)
                    .setConstraints(constraints)
                    .addTag(OnlineWorker.WORKER_TAG)
                    .setInputData(inputData)
                    .build()
            )
        }

        /**
         * Writes exactly the keys that the worker's lazy properties read back; reasonCode,
         * comments, the coordinates and the associate name may be null and are then read back as
         * null. ORDER_IDS is stored as a string array built from all of the trip's order ids.
         */
        fun buildInputData(
            trip: Trip,
            task: Task,
            status: TaskEventStatus
        ): Data = Data.Builder()
            .put(ORDER_ID, task.orderId)
            .put(ORDER_IDS, trip.orderIds.toTypedArray())
            .put(TRIP_ID, task.tripId)
            .put(TASK_ID, status.taskId)
            .put(STATUS, status.eventStatus.name)
            .put(EVENT_TIME, status.eventTime)
            .put(REASON_CODE, status.reasonCode)
            .put(COMMENTS, status.comments)
            .put(LATITUDE, status.latitude)
            .put(LONGITUDE, status.longitude)
            .put(STORE_ID, task.storeId)
            .put(ASSOCIATE_NAME, task.associateReceivingReturn)
            .build()
    }
}
