/*
 * Runs a trip-complete request in the background once a network connection exists. enqueue
 * schedules a unique one-time request named by the trip id, with a network constraint, linear
 * backoff and input from buildInputData. doWork reads the trip id and timestamp back from that
 * input and passes them to the interactor. Completion maps to success, while errors are logged and
 * re-emitted. onFailure reports the cancellation and deletes the local trip.
 */
package com.miroro.sparkdriver.workManager.tripcomplete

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
import androidx.work.workDataOf
import com.miroro.sparkdriver.data.model.trip.TripComplete
import com.miroro.sparkdriver.util.LogMessagesUtil
import com.miroro.sparkdriver.workManager.OnlineWorker
import com.miroro.sparkdriver.workManager.RxWorkerFactory
import io.reactivex.Single
import java.util.concurrent.TimeUnit

class TripCompleteWorker(
    appContext: Context,
    params: WorkerParameters,
    private val interactor: TripCompleteInteractor
) : OnlineWorker(appContext, params) {

    interface Factory : RxWorkerFactory {
        override fun create(appContext: Context, params: WorkerParameters): TripCompleteWorker
    }

    /**
     * Lazy, so inputData is read on first use. A missing TRIP_ID throws at the `!!`. A missing
     * timestamp falls back to the time of that first use.
     */
    private val tripComplete: TripComplete by lazy {
        TripComplete(inputData.getString(TRIP_ID)!!,
            inputData.getLong(TRIP_DATE_TIME, System.currentTimeMillis())
        )
    }

    /**
     * Only completion of the interactor's Completable becomes success. Any error passes through as
     * the Single's error after logging.
     */
    override fun doWork(): Single<ListenableWorker.Result> {
        LogMessagesUtil.printLog(TAG, "Initiate worker to update trip complete: ${tripComplete.tripId}")
        return interactor.postTripComplete(tripComplete)
            .toSingle {
                LogMessagesUtil.printLog(
                    TAG,
                    "TripCompleteWorker ran successfully for trip: $tripComplete"
                )
                ListenableWorker.Result.success()
            }
            .doOnError { exception ->
                LogMessagesUtil.printErrorLog(TAG, exception)
            }
    }

    override fun onFailure(exception: Throwable) {
        interactor.postTripCompleteCancelled(tripComplete)
        LogMessagesUtil.printErrorLog(TAG, exception)
    }

    /**
     * Returns null for every input, so nothing is rejected here.
     */
    override fun validateInput(inputData: Data): Throwable? = null

    companion object {
        private const val TAG = "TripCompleteWorker"
        private const val TRIP_ID = "TRIP_ID"
        private const val TRIP_DATE_TIME = "TRIP_DATE_TIME"

        /**
         * The timestamp is taken when the input is built, not when the worker runs. A request
         * enqueued offline and run later still carries its enqueue time.
         */
        fun buildInputData(
            tripId: String
        ): Data {
            return workDataOf(
                TRIP_ID to tripId,
                TRIP_DATE_TIME to System.currentTimeMillis()
            )
        }

        fun enqueue(workManager: WorkManager, tripId: String): Operation {
            // Only run while a network connection is available
            val constraints = Constraints(NetworkType.CONNECTED, false, false, false, false, -1L, -1L, emptySet())
            // Using the trip id as the unique name keeps one chain per trip. APPEND_OR_REPLACE
            // queues the new request after pending work for that trip, or starts a fresh chain if
            // the existing one failed or was cancelled.
            return workManager.enqueueUniqueWork(
                tripId,
                ExistingWorkPolicy.APPEND_OR_REPLACE,
                OneTimeWorkRequest.Builder(TripCompleteWorker::class.java)
                    .setBackoffCriteria(BackoffPolicy.LINEAR, OnlineWorker.BACKOFF_DELAY, TimeUnit.MILLISECONDS)
                    .setConstraints(constraints)
                    .addTag(OnlineWorker.WORKER_TAG)
                    .setInputData(buildInputData(tripId))
                    .build()
            )
        }
    }
}
