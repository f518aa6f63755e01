/*
 * Posts a driver's app-rating interaction in the background when a network connection is
 * available. enqueue stores the driver id and interaction string in Data, and the worker reads
 * them back lazily and passes them to postAppFeedback on the interactor. Unique work is keyed by
 * driver id, so interactions for the same driver run one after another. A completed post maps to
 * Result.success(), while onFailure records the interaction as a cancelled rating submission.
 */
package com.miroro.sparkdriver.workManager.appRating

import android.content.Context
import androidx.work.BackoffPolicy
import androidx.work.Constraints
import androidx.work.Data
import androidx.work.ExistingWorkPolicy
import androidx.work.ListenableWorker.Result
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.Operation
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import androidx.work.workDataOf
import com.miroro.sparkdriver.util.log.LoggerContract
import com.miroro.sparkdriver.workManager.OnlineWorker
import com.miroro.sparkdriver.workManager.RxWorkerFactory
import io.reactivex.Single
import java.util.concurrent.TimeUnit

class AppRatingWorker(
    appContext: Context, params: WorkerParameters,
    private val interactor: AppRatingUserInteractionInteractor,
    private val logger: LoggerContract
) : OnlineWorker(appContext, params) {

    /**
     * Both keys must be present; a missing one throws from !! on first read, which happens in
     * doWork's log line before any request is made.
     */
    private val driverUserId: String by lazy { inputData.getString("DRIVER_USER_ID")!! }
    private val interaction: String by lazy { inputData.getString("INTERACTION")!! }

    override fun doWork(): Single<Result> {
        logger.printLog("AppRatingWorker", "Initiate job to post user interaction: $interaction")

        return interactor
            .postAppFeedback(driverUserId, interaction)
            .toSingle {
                logger.printLog("AppRatingWorker", "Successfully submitted app rating")
                Result.success()
            }
            .doOnError { logger.printErrorLog("AppRatingWorker", it, "Error submitting app rating") }
    }

    override fun onFailure(exception: Throwable) {
        // Reports the failure to analytics as a cancelled rating submission, using the same
        // interaction string.
        interactor.onAppRatingSubmissionCancellation(interaction)
        logger.printErrorLog("AppRatingWorker", exception, "Error with appRatingWorker")
    }

    /**
     * Returns null for any Data; missing keys surface only through the !! reads above.
     */
    override fun validateInput(inputData: Data): Throwable? = null

    companion object {

        fun buildInputData(
            driverUserId: String,
            interaction: String
        ): Data {
            // These keys must match the literal strings read by the lazy properties.
            return workDataOf(
                "INTERACTION" to interaction,
                "DRIVER_USER_ID" to driverUserId
            )
        }

        /**
         * Example: two interactions enqueued for driver "d1" before the first finishes are
         * chained, the second after the first; if the first already failed or was cancelled, it is
         * replaced by the new one.
         */
        fun enqueue(
            workManager: WorkManager,
            driverUserId: String,
            interaction: String
        ): Operation =
            workManager.enqueueUniqueWork(
                driverUserId,
                ExistingWorkPolicy.APPEND_OR_REPLACE,
                newWorkRequest(driverUserId, interaction)
            )

        /**
         * Same setup as SubmitCustomerDetailsWorker: shared tag, linear backoff from
         * OnlineWorker.BACKOFF_DELAY milliseconds, and a connected network required.
         */
        private fun newWorkRequest(
            driverUserId: String,
            interaction: String
        ): OneTimeWorkRequest =
            OneTimeWorkRequestBuilder<AppRatingWorker>()
                .addTag(OnlineWorker.WORKER_TAG)
                .setBackoffCriteria(
                    BackoffPolicy.LINEAR,
                    OnlineWorker.BACKOFF_DELAY,
                    TimeUnit.MILLISECONDS
                )
                .setConstraints(Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build())
                .setInputData(buildInputData(driverUserId, interaction))
                .build()
    }

    /**
     * This interface would be used to inject and create [Worker] instance if interested clients are using specific dependency injections.
     */
    interface Factory : RxWorkerFactory {
        /**
         * Narrows create to return this worker type, so a factory can supply its interactor and
         * logger.
         */
        override fun create(appContext: Context, params: WorkerParameters): AppRatingWorker
    }
}
