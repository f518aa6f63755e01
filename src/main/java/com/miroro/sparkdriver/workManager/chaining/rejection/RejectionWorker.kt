/*
 * Runs a reject request as a WorkManager job that needs a network connection, retries with linear
 * backoff and may run expedited. enqueue flattens the request into worker input Data under the
 * companion keys. The worker rebuilds the request lazily from those keys and posts it through
 * RejectionInteractor. The job succeeds when the reject call completes. Errors are logged and
 * passed on in the returned Single, and onFailure forwards the given exception to analytics.
 */
package com.miroro.sparkdriver.workManager.chaining.rejection

import android.content.Context
import androidx.work.BackoffPolicy
import androidx.work.Constraints
import androidx.work.Data
import androidx.work.ExistingWorkPolicy
import androidx.work.ForegroundInfo
import androidx.work.ListenableWorker.Result
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.Operation
import androidx.work.OutOfQuotaPolicy
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import androidx.work.workDataOf
import com.google.common.util.concurrent.ListenableFuture
import com.miroro.sparkdriver.R
import com.miroro.sparkdriver.data.model.chaining.tripDetail.stops.LatLong
import com.miroro.sparkdriver.data.model.chaining.tripDetail.trip.RejectRequest
import com.miroro.sparkdriver.util.log.LoggerContract
import com.miroro.sparkdriver.workManager.OnlineWorker
import com.miroro.sparkdriver.workManager.RxWorkerFactory
import com.miroro.sparkdriver.workManager.WorkerUtils
import com.miroro.sparkdriver.wrapper.AppNotificationWrapper
import com.miroro.sparkdriver.wrapper.ResourceWrapper
import io.reactivex.Single
import java.util.concurrent.TimeUnit

class RejectionWorker constructor(
    appContext: Context,
    workerParams: WorkerParameters,
    private val interactor: RejectionInteractor,
    private val logger: LoggerContract,
    private val appNotificationWrapper: AppNotificationWrapper,
    private val resourceWrapper: ResourceWrapper,
) : OnlineWorker(appContext, workerParams) {

    companion object {
        private const val TAG = "ActivityRejectStatusWorker"
        private const val TRIP_ID = "TRIP_ID"
        private const val STOP_ID = "STOP_ID"
        private const val ACTIVITY_ID = "ACTIVITY_ID"
        private const val TASK_ID = "TASK_ID"
        private const val DRIVER_LOCATION_LATITUDE = "DRIVER_LOCATION_LATITUDE"
        private const val DRIVER_LOCATION_LONGITUDE = "DRIVER_LOCATION_LONGITUDE"
        private const val ACTIVITY_ACTION_TIME = "ACTIVITY_ACTION_TIME"
        private const val REASON_CODE = "REASON_CODE"

        /**
         * These keys must match the ones read back in rejectRequest, because a required key that
         * is missing makes the worker's !! assertions throw.
         */
        fun buildInputData(rejectRequest: RejectRequest): Data = workDataOf(
            TRIP_ID to rejectRequest.tripId,
            STOP_ID to rejectRequest.stopId,
            ACTIVITY_ID to rejectRequest.activityId,
            TASK_ID to rejectRequest.taskId,
            DRIVER_LOCATION_LATITUDE to rejectRequest.driverLocation.lat,
            DRIVER_LOCATION_LONGITUDE to rejectRequest.driverLocation.lng,
            ACTIVITY_ACTION_TIME to rejectRequest.activityActionTime,
            REASON_CODE to rejectRequest.reasonCode
        )

        fun enqueue(workManager: WorkManager, rejectRequest: RejectRequest): Operation {
            // Unique work is keyed by the activity, or by the stop when there is no activity
            val uniqueIdentifier = rejectRequest.activityId ?: rejectRequest.stopId
            // BACKOFF_DELAY is taken as milliseconds, and LINEAR adds that step on each attempt.
            // For example, a 10000 ms delay gives waits of 10 s, 20 s and 30 s.
            val request = OneTimeWorkRequest.Builder(RejectionWorker::class.java)
                .setBackoffCriteria(
                    BackoffPolicy.LINEAR,
                    OnlineWorker.BACKOFF_DELAY,
                    TimeUnit.MILLISECONDS
                )
                .setConstraints(
                    Constraints.Builder()
                        .setRequiredNetworkType(NetworkType.CONNECTED)
                        .build()
                )
                .addTag(OnlineWorker.WORKER_TAG)
                .setInputData(buildInputData(rejectRequest))
                .setExpedited(OutOfQuotaPolicy.RUN_AS_NON_EXPEDITED_WORK_REQUEST)
                .build()
            // APPEND_OR_REPLACE queues a second reject with the same key after the pending one. If
            // the existing chain has failed or been cancelled, the new job replaces it instead of
            // failing with it.
            return workManager.enqueueUniqueWork(
                uniqueIdentifier,
                ExistingWorkPolicy.APPEND_OR_REPLACE,
                 request,
            )
        }
    }

    /**
     * Built on first use from inputData. tripId, stopId, activityActionTime and reasonCode must be
     * present, or !! throws a NullPointerException. A missing latitude or longitude falls back to
     * 0.0. The as? casts turn a value of the wrong type into null instead of a ClassCastException,
     * so a non-Long action time also ends in the !! exception.
     */
    private val rejectRequest: RejectRequest by lazy {
        RejectRequest(
            tripId = inputData.getString(TRIP_ID)!!,
            stopId = inputData.getString(STOP_ID)!!,
            activityId = inputData.getString(ACTIVITY_ID),
            taskId = inputData.getString(TASK_ID),
            driverLocation = LatLong(
                inputData.keyValueMap[DRIVER_LOCATION_LATITUDE] as? Double ?: 0.0,
                inputData.keyValueMap[DRIVER_LOCATION_LONGITUDE] as? Double ?: 0.0
            ),
            activityActionTime = (inputData.keyValueMap[ACTIVITY_ACTION_TIME] as? Long)!!,
            reasonCode = inputData.getString(REASON_CODE)!!,
        )
    }

    /**
     * Silent notification shown while the work runs in the foreground, titled from resources;
     * auto-cancel dismisses it when tapped.
     */
    private fun createNotificationBuilder() =
        appNotificationWrapper.createNotificationBuilderWithoutSound().apply {
            setContentTitle(resourceWrapper.getString(R.string.expedited_notification_title))
            setAutoCancel(true)
        }

    /**
     * Maps completion of the reject call to Result.success(). An error is logged and still
     * emitted, so this method never returns a retry or failure result itself.
     */
    override fun doWork(): Single<Result> {
        // rejectRequest is first read here, so a missing required input throws from doWork
        // directly, before any Single is built.
        logger.printLog(TAG, "Initiate job to reject :" + rejectRequest)
        return interactor.postReject(rejectRequest)
            .toSingle {
                logger.printLog(TAG, "RejectionWorker ran successfully : $rejectRequest")
                Result.success()
            }
            .doOnError { throwable -> logger.printErrorLog(TAG, throwable) }
    }

    /**
     * Expedited work can need foreground info on older Android versions; this and
     * getForegroundInfoAsync build it from the same notification.
     */
    override fun getForegroundInfo(): Single<ForegroundInfo> {
        val notification = createNotificationBuilder().build()
        return WorkerUtils.createForegroundInfo(notification)
    }

    override fun getForegroundInfoAsync(): ListenableFuture<ForegroundInfo> =
        WorkerUtils.getForegroundInfoAsync(getForegroundInfo())

    /**
     * Reading rejectRequest here can also throw if the input lacks a required key.
     */
    override fun onFailure(exception: Throwable) {
        interactor.postRejectError(rejectRequest, exception)
    }

    /**
     * Returning null accepts every input, so bad data surfaces only through the !! checks when
     * rejectRequest is built.
     */
    override fun validateInput(inputData: Data): Throwable? = null

    /**
     * Lets a worker factory supply the interactor, logger and wrappers, which WorkManager's
     * default (Context, WorkerParameters) construction cannot provide.
     */
    interface Factory : RxWorkerFactory {
        override fun create(
            appContext: Context,
            params: WorkerParameters
        ): RejectionWorker
    }
}
