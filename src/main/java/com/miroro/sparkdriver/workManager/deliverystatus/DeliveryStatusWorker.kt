/*
 * Runs delivery-status posting as a WorkManager job. The enqueue step packs the trip's order ids
 * and the task id into the request's input data. The worker reads them back lazily, passes them to
 * the interactor and turns its Completable into a success Result. Requests for one trip share a
 * unique work name, so they queue behind each other rather than running in parallel. A failure
 * reported through onFailure is logged and sent to analytics as a cancellation.
 */
package com.miroro.sparkdriver.workManager.deliverystatus

import android.content.Context
import androidx.work.BackoffPolicy
import androidx.work.Constraints
import androidx.work.Data
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.Operation
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import com.miroro.sparkdriver.data.model.trip.Trip
import com.miroro.sparkdriver.extensions.orderIds
import com.miroro.sparkdriver.util.LogMessagesUtil
import com.miroro.sparkdriver.workManager.OnlineWorker
import com.miroro.sparkdriver.workManager.RxWorkerFactory
import io.reactivex.Single
import java.util.concurrent.TimeUnit

/**
 * Worker responsible for posting delivery statuses on work manager.
 */
class DeliveryStatusWorker(
    appContext: Context,
    params: WorkerParameters,
    private val interactor: DeliveryStatusInteractor
) : OnlineWorker(appContext, params) {
    companion object {
        private const val TASK_ID = "TASK_ID"
        private const val ORDER_IDS = "ORDER_IDS"
        private const val TAG = "TaskStatusWorker"

        fun buildInputData(trip: Trip, taskId: String): Data {
            return Data.Builder()
                .put(ORDER_IDS, trip.orderIds.toTypedArray())
                .put(TASK_ID, taskId)
                .build()
        }

        fun enqueue(workManager: WorkManager, trip: Trip, taskId: String): Operation {
            // APPEND_OR_REPLACE chains this request after any pending work with the same trip id,
            // but starts a new chain if the earlier one failed or was cancelled, so one failed
            // status does not block later ones.
            return workManager.enqueueUniqueWork(
                trip.tripId,
                ExistingWorkPolicy.APPEND_OR_REPLACE,
                OneTimeWorkRequestBuilder<DeliveryStatusWorker>()
                    .setBackoffCriteria(BackoffPolicy.LINEAR, OnlineWorker.BACKOFF_DELAY, TimeUnit.MILLISECONDS)
                    .setConstraints(Constraints(NetworkType.CONNECTED))
                    .addTag(OnlineWorker.WORKER_TAG)
                    .setInputData(buildInputData(trip, taskId))
                    .build()
            )
        }
    }

    private val orderIds: List<String> by lazy {
        // A missing array yields an empty list rather than failing.
        inputData.getStringArray(ORDER_IDS)?.toList() ?: emptyList()
    }

    /**
     * Throws if the task id is missing; buildInputData always sets it.
     */
    private val taskId: String by lazy { inputData.getString(TASK_ID)!! }

    override fun doWork(): Single<Result> {
        LogMessagesUtil.printLog(TAG, "Initiate worker to update task status: $taskId")
        return interactor.postDeliveryStatus(orderIds, taskId)
            .toSingle<Result> {
                LogMessagesUtil.printLog(TAG, "DeliveryStatusWorker ran successfully for task: $taskId")
                Result.Success()
            }
            .doOnError { LogMessagesUtil.printErrorLog(TAG, it) }
    }

    override fun onFailure(exception: Throwable) {
        interactor.postDeliveryStatusCancelled(orderIds, taskId)
        LogMessagesUtil.printErrorLog(TAG, exception)
    }

    /**
     * No input is rejected here.
     */
    override fun validateInput(inputData: Data): Throwable? = null

    interface Factory : RxWorkerFactory {
        override fun create(appContext: Context, params: WorkerParameters): DeliveryStatusWorker
    }
}
