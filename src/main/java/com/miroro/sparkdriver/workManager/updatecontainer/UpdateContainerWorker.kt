/*
 * Runs a container update as a background job that needs a network connection. enqueue packs the
 * trip id, optional request JSON and pickup flag into input data and schedules one unique job per
 * trip id. doWork reads these values back and hands them to the interactor. Errors that cannot
 * succeed on retry end the job as success after reporting a cancellation, and all other errors ask
 * WorkManager to retry with linear backoff.
 */
package com.miroro.sparkdriver.workManager.updatecontainer

import android.content.Context
import androidx.work.BackoffPolicy
import androidx.work.Constraints
import androidx.work.Data
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import com.miroro.sparkdriver.data.model.common.ContainerNotFoundException
import com.miroro.sparkdriver.util.LogMessagesUtil
import com.miroro.sparkdriver.workManager.OnlineWorker
import com.miroro.sparkdriver.workManager.RxWorkerFactory
import io.reactivex.Single
import java.util.concurrent.TimeUnit

class UpdateContainerWorker(appContext: Context, params: WorkerParameters, private val interactor: UpdateContainerInteractor) : OnlineWorker(appContext, params) {

    /**
     * Must be present in the input; reading it when missing throws, and validateInput does not
     * check for it beforehand.
     */
    private val tripId: String by lazy { inputData.getString(TRIP_ID)!! } // trip id is used as requestkey in requesting container update
    private val containerRequest: String? by lazy { inputData.getString(CONTAINER_REQUEST) }
    private val isCustomerPickup: Boolean by lazy { inputData.getBoolean(IS_CUSTOMER_PICKUP, false) }

    override fun doWork(): Single<Result> {
        LogMessagesUtil.printLog(TAG, "Initiate job to update container: $tripId")

        return interactor.updateContainer(tripId, containerRequest, isCustomerPickup)
            .toSingle {
                LogMessagesUtil.printLog(TAG, "UpdateContainerWorker ran successfully for container: $tripId")
                Result.success()
            }
            .onErrorReturn {
                LogMessagesUtil.printErrorLog(TAG, it, "onErrorReturn updateContainer doWork")

                // A missing container, or an error accepted by isSkipErrorCode, will not succeed
                // on retry, so the job reports a cancellation through onFailure and returns
                // success to stop further runs; any other error returns retry.
                if (it is ContainerNotFoundException || isSkipErrorCode(it)) {
                    onFailure(it)
                    Result.success()
                } else {
                    Result.retry()
                }
            }
    }

    /**
     * Records the update as cancelled under the trip id, then logs the exception.
     */
    override fun onFailure(exception: Throwable) {
        interactor.updateContainerCancelled(tripId)
        LogMessagesUtil.printErrorLog(TAG, exception)
    }

    override fun validateInput(inputData: Data): Throwable? = null

    companion object {
        private const val TAG = "UpdateContainerWorker"

        private const val TRIP_ID = "TRIP_ID"
        private const val CONTAINER_REQUEST = "CONTAINER_REQUEST"
        private const val IS_CUSTOMER_PICKUP = "IS_CUSTOMER_PICKUP"

        /**
         * Keys match the lazy fields read by the worker; a null request is stored as absent, so
         * containerRequest reads back as null.
         */
        fun buildInputData(
            tripId: String,
            request: String? = null,
            isCustomerPickup: Boolean = false
        ) = Data.Builder()
            .putString(TRIP_ID, tripId)
            .putString(CONTAINER_REQUEST, request)
            .putBoolean(IS_CUSTOMER_PICKUP, isCustomerPickup)
            .build()

        /**
         * The trip id is the unique work name, so APPEND_OR_REPLACE chains a new update after
         * pending work for the same trip, or replaces that chain if it already failed or was
         * cancelled; updates for one trip run in order, with retry waits growing linearly from
         * OnlineWorker.BACKOFF_DELAY milliseconds.
         */
        fun enqueue(
            workManager: WorkManager,
            tripId: String,
            request: String? = null,
            isCustomerPickup: Boolean = false
        ) = workManager.enqueueUniqueWork(
            tripId,
            ExistingWorkPolicy.APPEND_OR_REPLACE,
            OneTimeWorkRequestBuilder<UpdateContainerWorker>()
                .setBackoffCriteria(BackoffPolicy.LINEAR, OnlineWorker.BACKOFF_DELAY, TimeUnit.MILLISECONDS)
                .setConstraints(Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build())
                .addTag(OnlineWorker.WORKER_TAG)
                .setInputData(buildInputData(tripId, request, isCustomerPickup))
                .build()
        )
    }

    /**
     * Lets the worker be created with its interactor supplied, since the constructor needs one
     * beyond context and parameters.
     */
    interface Factory : RxWorkerFactory {
        override fun create(appContext: Context, params: WorkerParameters): UpdateContainerWorker
    }
}
