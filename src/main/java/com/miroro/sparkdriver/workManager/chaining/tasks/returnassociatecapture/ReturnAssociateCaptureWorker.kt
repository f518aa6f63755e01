/*
 * Sends, in the background and only while connected, which associate received the returned items
 * for a set of tasks. The companion's enqueue flattens a TaskReturnUpdateRequest into WorkManager
 * Data through buildInputData. The worker later rebuilds the request from the same three keys,
 * lazily reading the task ids, the associate name and the JSON-encoded info items. doWork passes
 * the rebuilt request to the interactor and maps its completion to a success result, logging any
 * error before passing it on.
 */
package com.miroro.sparkdriver.workManager.chaining.tasks.returnassociatecapture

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

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.miroro.sparkdriver.data.model.chaining.returns.TaskReturnUpdateRequest
import com.miroro.sparkdriver.data.model.chaining.tripDetail.activity.TaskInfoItem
import com.miroro.sparkdriver.util.log.LoggerContract
import com.miroro.sparkdriver.workManager.OnlineWorker
import com.miroro.sparkdriver.workManager.RxWorkerFactory

import io.reactivex.Single

import java.util.concurrent.TimeUnit

class ReturnAssociateCaptureWorker(
    appContext: Context,
    params: WorkerParameters,
    private val interactor: ReturnAssociateCaptureInteractor,
    private val logger: LoggerContract
) : OnlineWorker(appContext, params) {

    /**
     * A missing array becomes an empty list rather than null.
     */
    private val taskIds: List<String> by lazy {
        inputData.getStringArray(TASK_IDS)?.toList().orEmpty()
    }

    private val associateName: String by lazy {
        // Throws if the key is absent; buildInputData always writes this key.
        inputData.getString(ASSOCIATE_NAME)!!
    }

    /**
     * Null when the key is absent, in which case doWork sends an empty list instead.
     */
    private val infoItems: List<TaskInfoItem>? by lazy {
        inputData.getString(TASK_INFO_ITEMS)?.toTaskInfoItems()
    }

    private fun String.toTaskInfoItems(): List<TaskInfoItem> {
        // The anonymous TypeToken subclass keeps the generic List<TaskInfoItem> type that erasure
        // would otherwise lose, so Gson builds TaskInfoItem objects rather than plain maps.
        val listType = object : TypeToken<List<TaskInfoItem>>() {}.type
        return Gson().fromJson<List<TaskInfoItem>>(this, listType)
    }

    override fun doWork(): Single<ListenableWorker.Result> {
        logger.printLog(TAG, "starting work for updating tasks: $taskIds, with associate name: $associateName")
        // Completion of the Completable maps to a success result. An error is logged by doOnError
        // and still reaches the caller as an error, because doOnError does not swallow it.
        return interactor.doTaskReturnUpdate(
            request = TaskReturnUpdateRequest(
                taskIds = taskIds,
                associateReceivingReturn = associateName,
                requestIdentifiers = infoItems.orEmpty()
            )
        ).toSingle { successResult() }
            .doOnError { exception ->
                logger.printErrorLog(TAG, exception, "Error updating tasks with associate name")
            }
    }

    private fun successResult(): ListenableWorker.Result {
        logger.printLog(TAG, "successFully updated tasks with associate name")
        return ListenableWorker.Result.success()
    }

    override fun onFailure(exception: Throwable) {
        logger.printErrorLog(TAG, exception, "Error in ReturnAssociateCaptureWorker")
    }

    override fun validateInput(inputData: Data): Throwable? = null

    interface Factory : RxWorkerFactory {
        override fun create(appContext: Context, params: WorkerParameters): ReturnAssociateCaptureWorker
    }

    companion object {

        fun enqueue(workmanager: WorkManager, request: TaskReturnUpdateRequest, stopId: String): Operation {
            // Runs only with network access and retries with a linear backoff
            val constraints = Constraints.Builder()
                .setRequiredNetworkType(NetworkType.CONNECTED)
                .build()
            // With linear backoff each retry waits BACKOFF_DELAY multiplied by the attempt count,
            // so the second retry waits twice as long as the first.
            val workRequest = OneTimeWorkRequest.Builder(ReturnAssociateCaptureWorker::class.java)
                .setBackoffCriteria(BackoffPolicy.LINEAR, OnlineWorker.BACKOFF_DELAY, TimeUnit.MILLISECONDS)
                .setConstraints(constraints)
                .addTag(OnlineWorker.WORKER_TAG)
                .setInputData(buildInputData(request))
                .build()
            // Work is unique per stopId. APPEND_OR_REPLACE queues this request after any pending
            // one for the same stop, or replaces that chain if it has already failed or been
            // cancelled.
            return workmanager.enqueueUniqueWork(stopId, ExistingWorkPolicy.APPEND_OR_REPLACE, workRequest)
        }

        fun buildInputData(request: TaskReturnUpdateRequest): Data = Data.Builder()
            .apply {
                // Keys and value types here must match the lazy readers above: a String array for
                // the ids, a String for the name, and a JSON string that is decoded with the
                // TypeToken.
                val pairs = arrayOf(
                    TASK_IDS to request.taskIds.toTypedArray(),
                    ASSOCIATE_NAME to request.associateReceivingReturn,
                    TASK_INFO_ITEMS to Gson().toJson(request.requestIdentifiers),
                )

                pairs.forEach { (key, value) -> put(key, value) }
            }
            .build()

    }
}

private const val TAG = "ReturnAssociateCaptureWorker"
private const val TASK_IDS = "taskIds"
private const val ASSOCIATE_NAME = "associateName"
private const val TASK_INFO_ITEMS = "taskInfoItems"
