/*
 * Submits the push notification token for one driver as a background job run by WorkManager.
 * enqueue puts the id into the input data, requires a connected network, sets linear backoff and
 * the shared worker tag, and adds the request to a unique chain named after that id. When the job
 * runs, doWork reads the id from the input, asks the interactor to generate and send the token,
 * and turns completion into a success result. A missing id yields an error Single, and onFailure
 * passes a throwable to the interactor and then logs it.
 */
package com.miroro.sparkdriver.features.notification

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
import com.miroro.sparkdriver.util.LogMessagesUtil
import com.miroro.sparkdriver.workManager.OnlineWorker
import com.miroro.sparkdriver.workManager.RxWorkerFactory
import io.reactivex.Single
import java.util.concurrent.TimeUnit

class SubmitNotificationTokenWorker(
    appContext: Context,
    params: WorkerParameters,
    private val interactor: PushNotificationInteractor
) : OnlineWorker(appContext, params) {

    companion object {
        private const val TAG = "SubmitNotificationTokenWorker"
        private const val DRIVER_ID = "DRIVER_ID"

        fun buildInputData(driverId: String): Data = Data.Builder()
            .putString(DRIVER_ID, driverId)
            .build()

        /**
         * signInId serves as both the stored input value and the unique work name. Requests for
         * the same id therefore queue one after another rather than running side by side.
         * APPEND_OR_REPLACE adds to the existing chain, or starts a new one if that chain failed
         * or was cancelled.
         */
        fun enqueue(workManager: WorkManager, signInId: String): Operation {
            val inputData = buildInputData(signInId)
            val constraints = Constraints.Builder()
                .setRequiredNetworkType(NetworkType.CONNECTED)
                .build()
            val request = OneTimeWorkRequest.Builder(SubmitNotificationTokenWorker::class.java)
                .setBackoffCriteria(BackoffPolicy.LINEAR, OnlineWorker.BACKOFF_DELAY, TimeUnit.MILLISECONDS)
                .setConstraints(constraints)
                .addTag(OnlineWorker.WORKER_TAG)
                .setInputData(inputData)
                .build()
            // One unique chain per driver id
            return workManager.enqueueUniqueWork(signInId, ExistingWorkPolicy.APPEND_OR_REPLACE, request)
        }


        /**
         * Only logs and reports success, so no output data is attached to the result.
         */
        private fun createExecutionResult(worker: SubmitNotificationTokenWorker): ListenableWorker.Result {
            LogMessagesUtil.printLog(
                TAG,
                "$TAG executed ${worker.driverId}"
            )
            return ListenableWorker.Result.success()
        }
    }

    /**
     * Read once, on first access, from the input data. It is null when the request was built
     * without DRIVER_ID.
     */
    private val driverId by lazy { inputData.getString(DRIVER_ID) }

    interface Factory : RxWorkerFactory {
        override fun create(
            appContext: Context,
            params: WorkerParameters
        ): SubmitNotificationTokenWorker
    }

    /**
     * No error is returned for any input, so a missing id is only caught in doWork.
     */
    override fun validateInput(inputData: Data): Throwable? {
        return null
    }

    override fun doWork(): Single<ListenableWorker.Result> {
        LogMessagesUtil.printLog(TAG, "Initiate worker to submit token for driverUserId: $driverId")
        return driverId?.let {
            // Finishing the interactor call maps to success. doOnError only logs, so the error
            // still reaches the subscriber.
            interactor.generateAndSendNotificationToken(it).toSingle {
                createExecutionResult(this)
            }.doOnError { throwable ->
                LogMessagesUtil.printErrorLog(TAG, throwable)
            }
        }
            ?: Single.error(Throwable("Null Driver Id!!"))
    }

    public override fun onFailure(t: Throwable) {
        interactor.submitTokenFailure(t)
        LogMessagesUtil.printErrorLog(TAG, t)
    }

}
