/*
 * Uploads a task's scanned item statuses in a WorkManager job. enqueue stores the task id and the
 * container, as a JSON string, in the job's Data. doWork reads them back, parses the JSON with
 * Gson into a ScannedItemsContainer and passes it to the interactor. Each outcome is folded into a
 * Result inside the chain: success on completion, success after a cancellation for not-found and
 * skippable errors, and failure otherwise.
 */
package com.miroro.sparkdriver.workManager.itemUpdate

import android.content.Context

import androidx.work.BackoffPolicy
import androidx.work.Constraints
import androidx.work.Data
import androidx.work.ExistingWorkPolicy.APPEND_OR_REPLACE
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.Operation
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import androidx.work.workDataOf

import com.google.gson.Gson
import com.miroro.sparkdriver.chaining.repository.itemscan.ScannedItemStatusUpdateInteractor
import com.miroro.sparkdriver.data.model.common.ScannedItemNotFoundException
import com.miroro.sparkdriver.data.model.itemScan.ScannedItemsContainer
import com.miroro.sparkdriver.util.log.LoggerContract
import com.miroro.sparkdriver.workManager.OnlineWorker
import com.miroro.sparkdriver.workManager.RxWorkerFactory

import io.reactivex.Single

import java.util.concurrent.TimeUnit

class ScannedItemsUpdateWorker(
    appContext: Context,
    params: WorkerParameters,
    private val interactor: ScannedItemStatusUpdateInteractor,
    private val logger: LoggerContract,
    private val gson: Gson
) : OnlineWorker(appContext, params) {

    companion object {

        private const val TAG = "ScannedItemsUpdateWorker"

        private const val TASK_ID = "TASK_ID"
        private const val CONTAINER_REQUEST = "CONTAINER_REQUEST"

        fun buildInputData(taskId: String, container: String): Data =
            workDataOf(
                TASK_ID to taskId,
                CONTAINER_REQUEST to container
            )

        /**
         * Returns the Operation so a caller can observe when the enqueue itself has been applied.
         */
        fun enqueue(workManager: WorkManager, taskId: String, containerRequest: String): Operation {
            // Runs only when a network connection is available, retrying with a linear backoff
            val constraints = Constraints.Builder()
                .setRequiredNetworkType(NetworkType.CONNECTED)
                .build()
            // Keyed by task id, so a later update for the same task runs after a pending one
            // instead of alongside it. A chain that already failed or was cancelled is replaced.
            return workManager.enqueueUniqueWork(
                taskId,
                APPEND_OR_REPLACE,
                OneTimeWorkRequest.Builder(ScannedItemsUpdateWorker::class.java)
                    .setBackoffCriteria(BackoffPolicy.LINEAR, OnlineWorker.BACKOFF_DELAY, TimeUnit.MILLISECONDS)
                    .setConstraints(constraints)
                    .addTag(OnlineWorker.WORKER_TAG)
                    .setInputData(buildInputData(taskId, containerRequest))
                    .build()
            )
        }
    }

    /**
     * Read lazily, and the !! throws if the task id key is missing. onFailure reads it as well.
     */
    private val taskId by lazy { inputData.getString(TASK_ID)!! }
    private val containerRequest by lazy { inputData.getString(CONTAINER_REQUEST) }

    override fun validateInput(inputData: Data): Throwable? {
        return null
    }

    override fun doWork(): Single<Result> {
        logger.printLog(TAG, "Initiate job to update scanned item status: $taskId")

        // Parsing happens before the Rx chain is built, so a malformed JSON exception is thrown
        // from doWork itself and never reaches onErrorReturn below.
        val container: ScannedItemsContainer = gson.fromJson(
            containerRequest,
            ScannedItemsContainer::class.java
        )
        return interactor.updateScannedItemStatus(container)
            .toSingle {
                logger.printLog(
                    TAG,
                    "Update scanned items Container Worker ran successfully for: $taskId"
                )
                Result.success()
            }
            .onErrorReturn { throwable ->
                logger.printErrorLog(
                    TAG,
                    throwable,
                    "onErrorReturn update scanned items doWork"
                )
                // Missing items and skippable error codes end the work instead of failing it
                if (throwable is ScannedItemNotFoundException || isSkipErrorCode(throwable)) {
                    // Marks the task's status update as cancelled through the interactor, then
                    // reports success. The work ends without failing, so work appended under the
                    // same task id can still run.
                    onFailure(throwable)
                    Result.success()
                } else {
                    // Any other error ends the work as failed, and no retry is requested from
                    // here.
                    Result.failure()
                }
            }
    }

    /**
     * Called from the error path above for errors that end the work. It tells the interactor the
     * task's update was cancelled and logs the exception.
     */
    override fun onFailure(exception: Throwable) {
        interactor.updateScannedItemsStatusCancelled(taskId)
        logger.printErrorLog(TAG, exception)
    }

    interface Factory : RxWorkerFactory {
        override fun create(appContext: Context, params: WorkerParameters): ScannedItemsUpdateWorker
    }
}
