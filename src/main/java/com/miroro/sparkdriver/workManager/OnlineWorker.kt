/*
 * Base for WorkManager jobs that need a network connection and run their work as an RxJava Single.
 * createWork validates the input, enforces a retry cap, runs the subclass's doWork, and turns each
 * error into either a retry or a dequeue. A dequeue reports the error to onFailure and then ends
 * the work as successful, so WorkManager does not schedule it again. buildWorkRequest builds
 * matching one-time requests that are constrained to a connected network.
 */
package com.miroro.sparkdriver.workManager

import android.content.Context
import androidx.work.Constraints
import androidx.work.Data
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.OutOfQuotaPolicy
import androidx.work.RxWorker
import androidx.work.WorkRequest
import androidx.work.WorkerParameters
import com.miroro.sparkdriver.data.model.common.DefaultHttpException
import io.reactivex.Single

abstract class OnlineWorker(
    appContext: Context,
    workerParams: WorkerParameters,
) : RxWorker(appContext, workerParams) {

    override fun createWork(): Single<Result> {
        // Any non-null validation error ends the work immediately, without calling doWork.
        validateInput(inputData)?.let {
            return dequeue(it)
        }

        // runAttemptCount starts at 0, so with RETRY_LIMIT at 55, attempts 0 through 55 run doWork
        // and attempt 56 is dequeued.
        if (runAttemptCount > RETRY_LIMIT) {
            return dequeue(RetryLimitExceededException())
        }
        return doWork()
            .onErrorResumeNext { error: Throwable ->
                if (isSkipErrorCode(error)) {
                    dequeue(error)
                } else {
                    // Every other error is retried, including a DefaultHttpException with a code
                    // outside the skip list.
                    Single.just(Result.retry())
                }
            }
    }

    private fun dequeue(throwable: Throwable): Single<Result> {
        onFailure(throwable)
        // Ending as success is what stops further runs, so onFailure is the only place a dequeued
        // error is seen.
        return Single.just(Result.success())
    }

    abstract fun validateInput(inputData: Data): Throwable?
    abstract fun doWork(): Single<Result>
    abstract fun onFailure(exception: Throwable)

    /**
     *  Errors with these HTTP codes are not retried; the work is dequeued instead.
     */
    fun isSkipErrorCode(exception: Throwable): Boolean {
        if (exception is DefaultHttpException) {
            // A null response gives a null code, which never matches the array, so that error is
            // retried.
            return SKIP_ERROR_CODES.contains(exception.response?.code)
        }
        return false
    }

    companion object {
        private const val FORBIDDEN = 403
        private const val NOT_FOUND = 404
        private const val BAD_REQUEST = 400

        private val SKIP_ERROR_CODES = arrayOf(BAD_REQUEST, FORBIDDEN, NOT_FOUND)
        const val WORKER_TAG = "com.miroro.sparkdriver.WORKER_TAG"
        const val DEFAULT_WORKER_NOTIFICATION_ID = 4
        private const val RETRY_LIMIT = 55

        const val BACKOFF_DELAY = 60000L

        inline fun <reified T : RxWorker> buildWorkRequest(
            inputData: Data,
            isExpedited: Boolean = false
        ): WorkRequest {
            // The network constraint is the only one set, so the work waits until any connected
            // network is available.
            val onlineConstraints = Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build()

            // The request is tagged with the worker's simple class name.
            val workRequestBuilder = OneTimeWorkRequestBuilder<T>()
                .setConstraints(onlineConstraints)
                .setInputData(inputData)
                .addTag(T::class.java.simpleName)
            // An expedited request that finds the app out of expedited quota runs as ordinary work
            // instead of failing.
            if (isExpedited) {
                workRequestBuilder.setExpedited(OutOfQuotaPolicy.RUN_AS_NON_EXPEDITED_WORK_REQUEST)
            }
            return workRequestBuilder.build()
        }
    }

    class RetryLimitExceededException : RuntimeException("Retry limit exceeded.")
}
