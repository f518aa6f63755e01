/*
 * Runs PODUpdateInteractor.postTaskPODDetails for one task in the background once the device has a
 * network connection. enqueue packs the order, task and trip ids into input data. It schedules a
 * one-time request named after the task id, with linear backoff and the shared OnlineWorker tag.
 * The worker reads the ids back lazily and maps a completed post to Result.success. Errors are
 * logged and passed on through the Single, and onFailure reports the task as cancelled to
 * analytics.
 */
package com.miroro.sparkdriver.workManager.chaining.tasks.podUpdate

import android.content.Context
import androidx.work.BackoffPolicy
import androidx.work.Constraints
import androidx.work.Data
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.Operation
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import androidx.work.workDataOf
import com.miroro.sparkdriver.util.log.LoggerContract
import com.miroro.sparkdriver.workManager.OnlineWorker
import com.miroro.sparkdriver.workManager.RxWorkerFactory
import io.reactivex.Single
import java.util.concurrent.TimeUnit

class PODUpdateWorker(
    appContext: Context,
    params: WorkerParameters,
    private val interactor: PODUpdateInteractor,
    private val logger: LoggerContract
) : OnlineWorker(appContext, params) {

    /**
     * The ids are read lazily and force-unwrapped, so a missing key throws on first use rather
     * than when the worker is constructed.
     */
    private val orderId: String by lazy {
        inputData.getString(ORDER_ID)!!
    }
    private val taskId: String by lazy {
        inputData.getString(TASK_ID)!!
    }

    private val tripId: String by lazy {
        inputData.getString(TRIP_ID)!!
    }

    override fun doWork(): Single<Result> {
        logger.printLog(TAG, "Initiate job to update task status:$taskId")
        // Result.success is emitted only when the whole post-and-delete chain completes. Any error
        // reaches the caller unchanged after being logged.
        return interactor.postTaskPODDetails(orderId, taskId, tripId).toSingle {
            logger.printLog(TAG, "TaskStatusWorker ran successfully for task: $taskId")
            Result.success()
        }.doOnError {
            logger.printErrorLog(TAG, it)
        }

    }

    /**
     * Reports cancellation using the same lazily read ids, so it also depends on the input keys
     * being present.
     */
    override fun onFailure(exception: Throwable) {
        interactor.postTaskPODDetailsCancelled(orderId, taskId, tripId)
        logger.printErrorLog(TAG, exception)

    }

    override fun validateInput(inputData: Data): Throwable? {
        return null
    }

    /**
     * Implementations supply the interactor and logger when WorkManager asks for a worker from
     * context and parameters alone.
     */
    interface Factory : RxWorkerFactory {
        override fun create(appContext: Context, params: WorkerParameters): PODUpdateWorker
    }

    companion object {
        private const val TAG = "PODUpdateWorker"
        private const val ORDER_ID = "ORDER_ID"
        private const val TASK_ID = "TASK_ID"
        private const val TRIP_ID = "TRIP_ID"


        /**
         * The parameter order here (tripId, orderId, taskId) differs from buildInputData. The
         * unique work name is the task id, so under APPEND_OR_REPLACE a second request for the
         * same task is chained after the pending one. If the existing chain has failed or been
         * cancelled, it is replaced instead.
         */
        fun enqueue(workManager: WorkManager, tripId: String, orderId: String, taskId: String): Operation {
            val inputData = buildInputData(orderId, taskId, tripId)
            val constraints = Constraints.Builder()
                .setRequiredNetworkType(NetworkType.CONNECTED)
                .build()
            val request = OneTimeWorkRequestBuilder<PODUpdateWorker>()
                .setBackoffCriteria(BackoffPolicy.LINEAR, OnlineWorker.BACKOFF_DELAY, TimeUnit.MILLISECONDS)
                .setConstraints(constraints)
                .addTag(OnlineWorker.WORKER_TAG)
                .setInputData(inputData)
                .build()
            return workManager.enqueueUniqueWork(taskId, ExistingWorkPolicy.APPEND_OR_REPLACE, request)
        }

        /**
         * These keys must match the ones the lazy properties read, or the worker throws when it
         * first uses an id.
         */
        fun buildInputData(orderId: String, taskId: String, tripId: String) = workDataOf(
            ORDER_ID to orderId,
            TASK_ID to taskId,
            TRIP_ID to tripId
        )
    }
}
