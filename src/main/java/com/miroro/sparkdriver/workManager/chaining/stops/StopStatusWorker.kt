/*
 * Queues and runs a background job that posts a stop status update once the device is online. The
 * companion's enqueue flattens a StopUpdateRequest into WorkManager Data under the companion keys
 * and queues it as unique work named by the stop id. When the job runs, the lazy property rebuilds
 * the request from that Data, and doWork hands it to StopStatusUpdateInteractor, which posts it
 * and records analytics. The keys written in buildInputData must match the ones read back in the
 * lazy block, and failures reported through onFailure reach the interactor as errors.
 */
package com.miroro.sparkdriver.workManager.chaining.stops

import android.app.Notification
import android.content.Context

import androidx.annotation.NonNull
import androidx.core.app.NotificationCompat
import androidx.work.BackoffPolicy
import androidx.work.Constraints
import androidx.work.Data
import androidx.work.ExistingWorkPolicy
import androidx.work.ForegroundInfo
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.OutOfQuotaPolicy
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import androidx.work.workDataOf

import com.google.common.util.concurrent.ListenableFuture
import com.miroro.sparkdriver.R
import com.miroro.sparkdriver.data.model.chaining.tripDetail.stops.LatLong
import com.miroro.sparkdriver.data.model.chaining.tripDetail.stops.StopUpdateRequest
import com.miroro.sparkdriver.util.log.LoggerContract
import com.miroro.sparkdriver.workManager.OnlineWorker
import com.miroro.sparkdriver.workManager.RxWorkerFactory
import com.miroro.sparkdriver.workManager.WorkerUtils
import com.miroro.sparkdriver.wrapper.AppNotificationWrapper
import com.miroro.sparkdriver.wrapper.ResourceWrapper

import io.reactivex.Single

import java.util.concurrent.TimeUnit

/*
* This Worker exists to both enqueue and execute the OnlineConstraint operation of
* posting a stopUpdate.
* StopStatusWorker is setup to run only when online.
**/
class StopStatusWorker(
    appContext: Context,
    params: WorkerParameters,
    private val interactor: StopStatusUpdateInteractor,
    private val logger: LoggerContract,
    private val appNotificationWrapper: AppNotificationWrapper,
    private val resourceWrapper: ResourceWrapper
) : OnlineWorker(appContext, params) {

    /*
    * By using lazy, we ensure that we are only constructing the StopUpdateStatus object when we need to
    **/
    private val stopUpdateStatus: StopUpdateRequest by lazy {
        // Each string key must be present: a missing one throws a NullPointerException the first
        // time the property is read, such as at doWork's first log line.
        val tripId = inputData.getString(TRIP_ID)!!
        val stopId = inputData.getString(STOP_ID)!!
        val stopType = inputData.getString(STOP_TYPE)!!
        val stopStatus = inputData.getString(STOP_STATUS)!!
        // Latitude and longitude fall back to 0.0 when absent or not stored as Double, so a
        // missing location yields LatLong(0.0, 0.0) instead of a failure.
        val latitude = (inputData.keyValueMap[DRIVER_LOCATION_LATITUDE] as? Double ?: 0.0)
        val longitude = (inputData.keyValueMap[DRIVER_LOCATION_LONGITUDE] as? Double ?: 0.0)
        // Action time has no fallback: if it is absent or not stored as Long, the safe cast gives
        // null and the !! throws.
        val actionTime = (inputData.keyValueMap[STOP_ACTION_TIME] as? Long)!!
        val pinValidationStatus = inputData.getString(PIN_VALIDATION_STATUS)!!
        StopUpdateRequest(
            tripId = tripId,
            stopId = stopId,
            stopType = stopType,
            driverLocation = LatLong(latitude, longitude),
            stopStatus = stopStatus,
            stopActionTime = actionTime,
            pinValidationStatus = pinValidationStatus
        )
    }

    /**
     * Returns null for every input, so nothing is checked up front, and missing fields only
     * surface when stopUpdateStatus is first read.
     */
    override fun validateInput(input: Data): Throwable? {
        return null
    }

    /**
     * Builds the silent, auto-cancelling notification shown while this work runs in the
     * foreground, titled with the expedited notification string.
     */
    private fun createNotificationBuilder(): NotificationCompat.Builder {

        val notificationBuilder =
            appNotificationWrapper.createNotificationBuilderWithoutSound()

        notificationBuilder.setContentTitle(
            resourceWrapper.getString(
                R.string.expedited_notification_title
            )
        )
        notificationBuilder.setAutoCancel(true);

        return notificationBuilder
    }

    /**
     * The first access to stopUpdateStatus builds it here. A completed post maps to
     * Result.success. An error is logged and then passed on as the Single's error rather than
     * turned into a Result.
     */
    override fun doWork(): Single<Result> {
        logger.printLog(TAG, "Initiate job to update stop status:${stopUpdateStatus.stopId}")
        return interactor.postStopStatus(stopUpdateStatus)
            .toSingle { successResult() }
            .doOnError { t ->
                logger.printErrorLog(TAG, t)
            }
    }

    override fun getForegroundInfoAsync(): ListenableFuture<ForegroundInfo> {
        return WorkerUtils.getForegroundInfoAsync(foregroundInfo)
    }

    /**
     * Builds a new notification on each call and wraps it in ForegroundInfo through WorkerUtils.
     * Expedited work needs this on platforms where it runs as a foreground service.
     */
    override fun getForegroundInfo(): Single<ForegroundInfo> {
        val notification: Notification = createNotificationBuilder().build()
        return WorkerUtils.createForegroundInfo(notification)

    }

    /**
     * Reports the exception as a stop status error through the interactor. Reading
     * stopUpdateStatus here can itself throw if the input keys are missing.
     */
    override fun onFailure(exception: Throwable) {
        interactor.postStopStatusCancelled(stopUpdateStatus, exception)
    }

    private fun successResult(): Result {
        logger.printLog(TAG, "StopUpdateStatusWorker ran successfully for Stop: $stopUpdateStatus")
        return Result.success()
    }

    /**
     * Lets a StopStatusWorker be created with its interactor, logger and wrappers supplied from
     * outside, since the default worker constructor takes only context and parameters.
     */
    interface Factory : RxWorkerFactory {
        @NonNull
        override fun create(
            @NonNull appContext: Context,
            @NonNull params: WorkerParameters
        ): StopStatusWorker
    }

    companion object {
        private const val TAG = "StopStatusWorker"
        private const val TRIP_ID = "TRIP_ID"
        private const val STOP_ID = "STOP_ID"
        private const val STOP_TYPE = "STOP_TYPE"
        private const val STOP_STATUS = "STOP_STATUS"
        private const val DRIVER_LOCATION_LATITUDE = "DRIVER_LOCATION_LATITUDE"
        private const val DRIVER_LOCATION_LONGITUDE = "DRIVER_LOCATION_LONGITUDE"
        private const val STOP_ACTION_TIME = "STOP_ACTION_TIME"
        private const val PIN_VALIDATION_STATUS = "PIN_VALIDATION_STATUS"

        /**
         * Naming the work by stop id makes updates for one stop run in sequence. APPEND_OR_REPLACE
         * appends a new request after pending work for that stop, or starts a new chain if the
         * earlier work failed or was cancelled.
         */
        fun enqueue(workManager: WorkManager, stopStatusUpdate: StopUpdateRequest) =
            workManager
            .enqueueUniqueWork(
                stopStatusUpdate.stopId,
                ExistingWorkPolicy.APPEND_OR_REPLACE,
                getWorkRequest(stopStatusUpdate)
            )

        /**
         * Writes each field under the key the lazy property reads back. Renaming a key on only one
         * side makes the worker throw, or fall back to 0.0 for coordinates.
         */
        fun buildInputData(stopStatusUpdate: StopUpdateRequest): Data {
            return workDataOf(
                TRIP_ID to stopStatusUpdate.tripId,
                STOP_ID to stopStatusUpdate.stopId,
                STOP_TYPE to stopStatusUpdate.stopType,
                STOP_STATUS to stopStatusUpdate.stopStatus,
                DRIVER_LOCATION_LATITUDE to stopStatusUpdate.driverLocation.lat,
                DRIVER_LOCATION_LONGITUDE to stopStatusUpdate.driverLocation.lng,
                STOP_ACTION_TIME to stopStatusUpdate.stopActionTime,
                PIN_VALIDATION_STATUS to stopStatusUpdate.pinValidationStatus
            )
            }
        /**
         * Builds a one-time request that needs a connected network. It uses linear backoff of
         * OnlineWorker.BACKOFF_DELAY milliseconds, the shared OnlineWorker tag and the flattened
         * input data.
         */
        private fun getWorkRequest(stopStatusUpdate: StopUpdateRequest): OneTimeWorkRequest {
            // Only run while a network connection is available
            val constraints = Constraints.Builder()
                .setRequiredNetworkType(NetworkType.CONNECTED)
                .build()
            return OneTimeWorkRequest.Builder(StopStatusWorker::class.java)
                .setBackoffCriteria(BackoffPolicy.LINEAR, OnlineWorker.BACKOFF_DELAY, TimeUnit.MILLISECONDS)
                .setConstraints(constraints)
                .addTag(OnlineWorker.WORKER_TAG)
                .setInputData(buildInputData(stopStatusUpdate))
                .run {
                    // Requests expedited execution; once the expedited quota is used up, the work
                    // runs as ordinary work instead of being dropped.
                    setExpedited(OutOfQuotaPolicy.RUN_AS_NON_EXPEDITED_WORK_REQUEST)
                }
                .build()
        }
    }
}
