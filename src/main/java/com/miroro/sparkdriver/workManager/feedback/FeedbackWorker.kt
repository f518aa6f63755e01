/*
 * Queues a trip's feedback for upload through WorkManager and posts it when the job runs. enqueue
 * flattens a PostFeedback into the job's Data with buildInputData, and the worker rebuilds the
 * same object from those keys in a lazy property. doWork posts it through the interactor and turns
 * completion into a success Result, while onFailure reports that same feedback as cancelled.
 * Writing and reading share the key constants, so a renamed key must change on both sides.
 */
package com.miroro.sparkdriver.workManager.feedback

import android.content.Context

import androidx.work.BackoffPolicy
import androidx.work.Constraints
import androidx.work.Data
import androidx.work.ExistingWorkPolicy.APPEND_OR_REPLACE
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import androidx.work.workDataOf

import com.miroro.sparkdriver.data.model.feedback.PostFeedback
import com.miroro.sparkdriver.util.LogMessagesUtil
import com.miroro.sparkdriver.workManager.OnlineWorker
import com.miroro.sparkdriver.workManager.RxWorkerFactory

import io.reactivex.Single

import java.util.concurrent.TimeUnit

class FeedbackWorker(
        appContext: Context,
        params: WorkerParameters,
        private val interactor: FeedbackInteractor
) : OnlineWorker(appContext, params) {

    companion object {

        private const val TAG = "FeedbackWorker"

        private const val DRIVER_USER_ID = "DRIVER_USER_ID"
        private const val TRIP_ID = "TRIP_ID"
        private const val ORDER_ID = "ORDER_ID"
        private const val STORE_ID = "STORE_ID"
        private const val SENTIMENT = "SENTIMENT"
        private const val CAUSE_CODES = "CAUSE_CODES"
        private const val COMMENTS = "COMMENTS"

        /**
         * Cause codes are stored as an array because Data holds arrays but not sets.
         */
        fun buildInputData(feedback: PostFeedback): Data {
            return workDataOf(
                    DRIVER_USER_ID to feedback.driverUserId,
                    TRIP_ID to feedback.tripId,
                    ORDER_ID to feedback.orderId,
                    STORE_ID to feedback.storeId,
                    SENTIMENT to feedback.sentiment,
                    CAUSE_CODES to feedback.causeCodes.toTypedArray(),
                    COMMENTS to feedback.comments
            )
        }

        fun enqueue(workManager: WorkManager, feedback: PostFeedback) {
            // Runs only when a network connection is available, retrying with a linear backoff
            val constraints = Constraints.Builder()
                    .setRequiredNetworkType(NetworkType.CONNECTED)
                    .build()
            // The trip id is the unique work name, so a second submission for the same trip is
            // appended behind a pending one, or starts a new chain if the earlier work already
            // failed or was cancelled.
            workManager.enqueueUniqueWork(feedback.tripId, APPEND_OR_REPLACE,
                    OneTimeWorkRequest.Builder(FeedbackWorker::class.java)
                            .setBackoffCriteria(BackoffPolicy.LINEAR, OnlineWorker.BACKOFF_DELAY, TimeUnit.MILLISECONDS)
                            .setConstraints(constraints)
                            .addTag(OnlineWorker.WORKER_TAG)
                            .setInputData(buildInputData(feedback))
                            .build()
            )
        }
    }

    /**
     * Built once on first read and shared by doWork and onFailure. The !! reads throw if trip id,
     * order id, sentiment or cause codes are absent. Cause codes come back as a HashSet, so their
     * order is not kept.
     */
    private val feedback: PostFeedback by lazy {
        PostFeedback(
            inputData.getString(DRIVER_USER_ID),
            inputData.getString(TRIP_ID)!!,
            inputData.getString(ORDER_ID)!!,
            inputData.getString(STORE_ID),
            inputData.getString(SENTIMENT)!!,
            inputData.getStringArray(CAUSE_CODES)!!.toHashSet(),
            inputData.getString(COMMENTS)
        )
    }

    /**
     * No check is made on the input here, so a missing required key surfaces only when the
     * feedback property is first read.
     */
    override fun validateInput(inputData: Data): Nothing? {
        return null
    }

    override fun doWork(): Single<Result> {
        LogMessagesUtil.printLog(TAG, "Initiate job to post feedback on trip id: ${feedback.tripId}")
        // Completion of the post becomes a success Result, and an error passes through as the
        // Single's error without being handled here.
        return interactor.postFeedback(feedback)
            .toSingle {
                LogMessagesUtil.printLog(TAG, "FeedbackWorker ran successfully: $feedback")
                Result.success()
            }
    }

    override fun onFailure(exception: Throwable) {
        // Records the rebuilt feedback as cancelled together with the exception, then logs it.
        interactor.feedbackCancelled(feedback, exception)
        LogMessagesUtil.printErrorLog(TAG, exception)
    }

    interface Factory : RxWorkerFactory {
        override fun create(appContext: Context, params: WorkerParameters): FeedbackWorker
    }
}
