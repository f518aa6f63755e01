package com.miroro.compassSDK.analytics.analyticsImpl.analytics.send

import android.content.Context

import androidx.work.BackoffPolicy
import androidx.work.Data
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkInfo
import androidx.work.WorkManager

import java.util.concurrent.Executor
import java.util.concurrent.TimeUnit

/**
 * Sending Analytics Events asynchronously.
 */
class AnalyticsEventSender(private val executorService: Executor) {

    /**
     * Enqueue a work request to send analytics, unless enqueued / blocked work is already waiting.
     */
    fun onEventAvailable(context: Context) {
        val workQuery = workManager(context).getWorkInfosByTag(WORK_TAG)
        // The listener runs only after the query has completed, so get() returns without waiting.
        workQuery.addListener({
            val list = workQuery.get()

            // Cancel enqueued / blocked jobs with a positive count in f or with the random delay tag
            val cancelled = list.filter { (it.state == WorkInfo.State.ENQUEUED || it.state == WorkInfo.State.BLOCKED) && (it.runAttemptCount > 0 || it.tags.contains(
                RANDOM_DELAY_TAG
            )) }
            cancelled.forEach { workManager(context).cancelWorkById(it.id) }

            // Return if nothing was cancelled and there are enqueued / blocked jobs
            if (cancelled.isEmpty() && list.any { it.state == WorkInfo.State.ENQUEUED || it.state == WorkInfo.State.BLOCKED }) return@addListener

            // Enqueue a new work request
            val request = createWorkRequest()
            workManager(context).enqueue(request)
        }, executorService)
    }

    internal fun workManager(context: Context): WorkManager {
        return WorkManager.getInstance(context)
    }

    private fun createWorkRequest(): OneTimeWorkRequest {
        // Set Input Data
        val inputData = Data.Builder().putAll(hashMapOf<String, Any>(AnalyticsEventWorker.MAX_RETRIES to MAX_RETIRES)).build()

        // Create request
        return OneTimeWorkRequest.Builder(AnalyticsEventWorker::class.java)
            .setInitialDelay(DEFAULT_DELAY_MILLIS, TimeUnit.MILLISECONDS)
            .addTag(WORK_TAG)
            .setBackoffCriteria(BackoffPolicy.EXPONENTIAL, 10000L, TimeUnit.MILLISECONDS)
            .setInputData(inputData)
            .build()
    }

    companion object {

        private const val WORK_TAG = "AnalyticsEventSender\$workTag"

        private const val RANDOM_DELAY_TAG = "AnalyticsEventSender\$randomDelayTag"

        // Delay time for Worker to start. Default is 10 seconds.
        private const val DEFAULT_DELAY_MILLIS = 10000L

        private const val MAX_RETIRES = 10
    }
}
