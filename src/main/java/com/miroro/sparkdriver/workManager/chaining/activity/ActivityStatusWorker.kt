/*
 * Runs a background job that sends one activity status change for a trip stop to the server once a
 * network connection is available. The companion's enqueue packs an ActivityUpdateRequest into
 * WorkManager input Data through buildInputData and queues it under the stop id. When the worker
 * runs, the lazy request property rebuilds the request from the same keys, doWork posts it through
 * the interactor, and onFailure reports the error through that same interactor. The foreground
 * info supplies the notification shown while the work runs expedited.
 */
package com.miroro.sparkdriver.workManager.chaining.activity

import android.content.Context
import androidx.core.app.NotificationCompat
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
import com.google.common.util.concurrent.ListenableFuture
import com.miroro.sparkdriver.R
import com.miroro.sparkdriver.data.model.chaining.tripDetail.activity.ActivityUpdateRequest
import com.miroro.sparkdriver.data.model.chaining.tripDetail.stops.LatLong
import com.miroro.sparkdriver.util.log.LoggerContract
import com.miroro.sparkdriver.workManager.OnlineWorker
import com.miroro.sparkdriver.workManager.RxWorkerFactory
import com.miroro.sparkdriver.workManager.WorkerUtils
import com.miroro.sparkdriver.wrapper.AppNotificationWrapper
import com.miroro.sparkdriver.wrapper.ResourceWrapper
import io.reactivex.Single
import java.util.concurrent.TimeUnit

class ActivityStatusWorker(
    appContext: Context,
    params: WorkerParameters,
    private val interactor: ActivityUpdateInteractor,
    private val logger: LoggerContract,
    private val appNotificationWrapper: AppNotificationWrapper,
    private val resourceWrapper: ResourceWrapper
) : OnlineWorker(appContext, params) {

    /**
     * Built on first read, from doWork or onFailure, using the keys that buildInputData writes.
     * Any missing string key or action time throws a NullPointerException here; only the two
     * coordinates fall back to 0.0 when they are absent or of another type.
     */
    private val activityUpdateRequest by lazy {
        val tripId: String = inputData.getString(TRIP_ID)!!
        val stopId: String = inputData.getString(STOP_ID)!!
        val activityStatus: String = inputData.getString(ACTIVITY_STATUS)!!
        val activityId: String = inputData.getString(ACTIVITY_ID)!!
        val activityType: String = inputData.getString(ACTIVITY_TYPE)!!
        // Read through keyValueMap because Data's getLong needs a default; the safe cast followed
        // by !! throws when the key is absent or not stored as a Long.
        val activityActionTime: Long =
            (inputData.keyValueMap[ACTIVITY_ACTION_TIME] as? Long)!!
        val driverLat: Double = inputData.keyValueMap[DRIVER_LOCATION_LATITUDE] as? Double
            ?: 0.0
        val driverLong: Double = inputData.keyValueMap[DRIVER_LOCATION_LONGITUDE] as? Double
            ?: 0.0

        ActivityUpdateRequest(
            tripId,
            stopId,
            activityId,
            activityType,
            activityStatus,
            activityActionTime,
            LatLong(driverLat, driverLong)
        )
    }

    /**
     * Builds a silent, auto-cancelling notification whose title comes from resources; it is used
     * as the foreground notification for expedited runs.
     */
    private fun createNotificationBuilder(): NotificationCompat.Builder =
        appNotificationWrapper.createNotificationBuilderWithoutSound()
            .apply {
                val notificationTitle = resourceWrapper.getString(R.string.expedited_notification_title)
                setContentTitle(notificationTitle)
                setAutoCancel(true)
            }

    /**
     * Completion of the post maps to Result.success. An error is logged and passed on unchanged in
     * the returned Single rather than being turned into a Result here.
     */
    override fun doWork(): Single<Result> {
        logger.printLog(TAG, "Initiate job to update activity status:${activityUpdateRequest.activityId}")
        return interactor.postActivityStatusUpdate(activityUpdateRequest)
            .toSingle {
                logger.printLog(TAG, "ActivityUpdateStatusWorker ran successfully for Stop: $activityUpdateRequest")
                Result.success()
            }
            .doOnError {
                logger.printErrorLog(TAG, it)
            }
    }

    override fun getForegroundInfo(): Single<ForegroundInfo> =
        WorkerUtils.createForegroundInfo(createNotificationBuilder().build())
    /**
     * Hands the Single from getForegroundInfo to WorkerUtils to produce the ListenableFuture form
     * that WorkManager calls.
     */
    override fun getForegroundInfoAsync(): ListenableFuture<ForegroundInfo> =
        WorkerUtils.getForegroundInfoAsync(getForegroundInfo())
    /**
     * Reports no error for any input, so missing keys only surface when activityUpdateRequest is
     * first built.
     */
    override fun validateInput(inputData: Data): Throwable? = null
    /**
     * Sends the failure to analytics through the interactor together with the request, which is
     * built here if doWork never read it.
     */
    override fun onFailure(exception: Throwable) {
        interactor.postActivityStatusError(activityUpdateRequest, exception)
    }

    /**
     * Creates the worker from WorkManager's context and parameters, with the other constructor
     * arguments supplied by the implementation.
     */
    interface Factory : RxWorkerFactory {
        override fun create(appContext: Context, params: WorkerParameters): ActivityStatusWorker
    }

    companion object {
        private const val TRIP_ID = "TRIP_ID"
        private const val STOP_ID = "STOP_ID"
        private const val ACTIVITY_STATUS = "ACTIVITY_STATUS"
        private const val ACTIVITY_ID = "ACTIVITY_ID"
        private const val ACTIVITY_TYPE = "ACTIVITY_TYPE"
        private const val ACTIVITY_ACTION_TIME = "ACTIVITY_ACTION_TIME"
        private const val DRIVER_LOCATION_LATITUDE = "DRIVER_LOCATION_LATITUDE"
        private const val DRIVER_LOCATION_LONGITUDE = "DRIVER_LOCATION_LONGITUDE"
        private const val TAG = "ActivityStatusWorker"

        fun enqueue(
            workManager: WorkManager,
            activityUpdateRequest: ActivityUpdateRequest
        ): Operation {
            // Using the stop id as the unique name chains every update for one stop. With
            // APPEND_OR_REPLACE, a new request runs after the stop's pending ones, and if that
            // chain has failed or been cancelled, the new request starts a fresh chain instead of
            // failing with it. Updates for different stops run independently.
            val uniqueName = activityUpdateRequest.stopId
            val inputData = buildInputData(activityUpdateRequest)
            // Runs expedited when quota allows and falls back to ordinary work otherwise. Retries
            // wait a linearly growing delay based on OnlineWorker.BACKOFF_DELAY milliseconds; for
            // example, a delay D gives waits of D, 2D and 3D for successive attempts.
            return workManager.enqueueUniqueWork(
                uniqueName,
                ExistingWorkPolicy.APPEND_OR_REPLACE,
                OneTimeWorkRequest.Builder(ActivityStatusWorker::class.java)
                    .setBackoffCriteria(BackoffPolicy.LINEAR, OnlineWorker.BACKOFF_DELAY, TimeUnit.MILLISECONDS)
                    .setConstraints(
                        Constraints.Builder()
                            .setRequiredNetworkType(NetworkType.CONNECTED)
                            .build()
                    )
                    .addTag(OnlineWorker.WORKER_TAG)
                    .setInputData(inputData)
                    .setExpedited(OutOfQuotaPolicy.RUN_AS_NON_EXPEDITED_WORK_REQUEST)
                    .build()
            )
        }

        /**
         * Writes the keys that activityUpdateRequest reads back: the action time is stored as a
         * Long and the coordinates as Doubles, matching the casts on the reading side. Changing a
         * key or a value type here needs the same change there.
         */
        fun buildInputData(activityUpdateRequest: ActivityUpdateRequest): Data {
            return Data.Builder()
                .put(TRIP_ID, activityUpdateRequest.tripId)
                .put(STOP_ID, activityUpdateRequest.stopId)
                .put(ACTIVITY_STATUS, activityUpdateRequest.activityStatus)
                .put(ACTIVITY_ID, activityUpdateRequest.activityId)
                .put(ACTIVITY_ACTION_TIME, activityUpdateRequest.activityActionTime)
                .put(DRIVER_LOCATION_LATITUDE, activityUpdateRequest.driverLocation.lat)
                .put(DRIVER_LOCATION_LONGITUDE, activityUpdateRequest.driverLocation.lng)
                .put(ACTIVITY_TYPE, activityUpdateRequest.activityType)
                .build()
        }
    }
}
