/*
 * Runs a WorkManager job that sends one trip status update to the server. enqueue packs the trip's
 * order ids and the TripEventStatus fields into input Data, then queues a one-time request that
 * needs a connected network. doWork rebuilds the status lazily from that Data and posts it through
 * TripStatusInteractor. onFailure reports the same update as cancelled.
 */
package com.miroro.sparkdriver.workManager.tripstatus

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

import com.miroro.sparkdriver.data.model.TripStatus
import com.miroro.sparkdriver.data.model.trip.Trip
import com.miroro.sparkdriver.data.model.trip.TripEventStatus
import com.miroro.sparkdriver.extensions.orderIds
import com.miroro.sparkdriver.util.LogMessagesUtil
import com.miroro.sparkdriver.workManager.OnlineWorker
import com.miroro.sparkdriver.workManager.RxWorkerFactory

import io.reactivex.Single

import java.util.concurrent.TimeUnit

class TripStatusWorker(
    appContext: Context,
    params: WorkerParameters,
    private val interactor: TripStatusInteractor
) : OnlineWorker(appContext, params) {

    companion object {
        private const val TAG = "TripStatusWorker"

        private const val ORDER_IDS = "ORDER_IDS"
        private const val TRIP_ID = "TRIP_ID"
        private const val TRIP_EXTERNAL_ID = "TRIP_EXTERNAL_ID"
        private const val STATUS = "STATUS"
        private const val STORE_ID = "STORE_ID"
        private const val DELIVERY_DATE = "DELIVERY_DATE"
        private const val LATITUDE = "LATITUDE"
        private const val LONGITUDE = "LONGITUDE"
        private const val EVENT_TIME = "EVENT_TIME"

        fun enqueue(workManager: WorkManager, trip: Trip, tripEventStatus: TripEventStatus): Operation {
            val inputData = buildInputData(trip, tripEventStatus)
            // Runs only with a network connection, retried with a linear backoff
            val constraints = Constraints.Builder()
                .setRequiredNetworkType(NetworkType.CONNECTED)
                .build()
            val request = OneTimeWorkRequest.Builder(TripStatusWorker::class.java)
                .setBackoffCriteria(BackoffPolicy.LINEAR, OnlineWorker.BACKOFF_DELAY, TimeUnit.MILLISECONDS)
                .setConstraints(constraints)
                .addTag(OnlineWorker.WORKER_TAG)
                .setInputData(inputData)
                .build()
            // Work is unique per trip id, so updates for one trip form a single chain. Under
            // APPEND_OR_REPLACE a new request runs after pending ones, or starts a new chain if an
            // earlier one failed or was cancelled.
            return workManager.enqueueUniqueWork(trip.tripId,
                ExistingWorkPolicy.APPEND_OR_REPLACE,
                request
            )
        }

        fun buildInputData(trip: Trip, tripEventStatus: TripEventStatus): Data {
            return Data.Builder()
                .put(ORDER_IDS, trip.orderIds.toTypedArray())
                .put(TRIP_ID, tripEventStatus.tripId)
                .put(TRIP_EXTERNAL_ID, tripEventStatus.tripExternalId)
                .put(STATUS, tripEventStatus.status?.name)
                .put(STORE_ID, tripEventStatus.storeId)
                .put(DELIVERY_DATE, tripEventStatus.deliveryDate)
                .put(LATITUDE, tripEventStatus.latitude)
                .put(LONGITUDE, tripEventStatus.longitude)
                .put(EVENT_TIME, tripEventStatus.eventTime)
                .build()
        }
    }

    /**
     * Returns no error for any input, so missing keys show up as null fields or an empty orderIds
     * list.
     */
    override fun validateInput(inputData: Data): Throwable? = null

    /**
     * Lazy, so the Data is read once and doWork and onFailure see the same values.
     */
    private val orderIds by lazy {
        inputData.getStringArray(ORDER_IDS)?.toList() ?: emptyList()
    }

    /**
     * Numbers are read from keyValueMap with safe casts, so a missing key gives null rather than
     * the default that getLong would need. For example, a status with no storeId comes back as
     * storeId = null, not 0.
     */
    private val tripEventStatus by lazy {
        TripEventStatus(
            tripId = inputData.getString(TRIP_ID),
            tripExternalId = inputData.getString(TRIP_EXTERNAL_ID),
            status = TripStatus.getFromValue(inputData.getString(STATUS)),
            storeId = inputData.keyValueMap[STORE_ID] as? Long,
            deliveryDate = inputData.keyValueMap[DELIVERY_DATE] as? Long,
            longitude = inputData.keyValueMap[LONGITUDE] as? Double,
            latitude = inputData.keyValueMap[LATITUDE] as? Double,
            eventTime = inputData.keyValueMap[EVENT_TIME] as? Long
        )
    }

    override fun doWork(): Single<ListenableWorker.Result> {
        LogMessagesUtil.printLog(TAG, "Initiate job to update trip status:${tripEventStatus.tripId}")
        // The Completable becomes a Single of success on completion. An error is only logged here
        // and is passed on unchanged.
        return interactor.postTripStatus(orderIds, tripEventStatus)
            .toSingle {
                LogMessagesUtil.printLog(TAG, "TripStatusWorker ran successfully for trip: $tripEventStatus")
                ListenableWorker.Result.success()
            }
            .doOnError {
                LogMessagesUtil.printErrorLog(TAG, it)
            }
    }

    override fun onFailure(exception: Throwable) {
        interactor.postTripStatusCancelled(orderIds, tripEventStatus)
        LogMessagesUtil.printErrorLog(TAG, exception)
    }

    /**
     * Narrows create's return type so that a factory must build this worker with its interactor.
     */
    interface Factory : RxWorkerFactory {
        override fun create(appContext: Context, params: WorkerParameters): TripStatusWorker
    }
}
