package com.miroro.voice.analytics.send

import android.content.Context

import androidx.work.A
import androidx.work.a_2
import androidx.work.e
import androidx.work.impl.M
import androidx.work.t
import androidx.work.z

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
        val workQuery = workManager(context).g()
        // The listener runs only after the query has completed, so get() returns without waiting.
        workQuery.addListener({
            val list = workQuery.get()

            // Cancel enqueued / blocked jobs with a positive count in f or with the random delay tag
            val cancelled = list.filter { (it.b == z.b.ENQUEUED || it.b == z.b.BLOCKED) && (it.f > 0 || it.c.contains(
                RANDOM_DELAY_TAG
            )) }
            cancelled.forEach { workManager(context).a(it.a) }

            // Return if nothing was cancelled and there are enqueued / blocked jobs
            if (cancelled.isEmpty() && list.any { it.b == z.b.ENQUEUED || it.b == z.b.BLOCKED }) return@addListener

            // Enqueue a new work request
            val request = createWorkRequest()
            workManager(context).c(request)
        }, executorService)
    }

    internal fun workManager(context: Context): A {
        return M.h(context)
    }

    private fun createWorkRequest(): t {
        // Set Input Data
        val inputData = e(hashMapOf<String, Any>(AnalyticsEventWorker.MAX_RETRIES to MAX_RETIRES))
        e.e(inputData)

        // Create request
        return t.a_2(AnalyticsEventWorker::class.java)
            .g(DEFAULT_DELAY_MILLIS, TimeUnit.MILLISECONDS)
            .a(WORK_TAG)
            .e(a_2.EXPONENTIAL, 10000L, TimeUnit.MILLISECONDS)
            .h(inputData)
            .b()
    }

    companion object {

        private const val WORK_TAG = "AnalyticsEventSender\$workTag"

        private const val RANDOM_DELAY_TAG = "AnalyticsEventSender\$randomDelayTag"

        // Delay time for Worker to start. Default is 10 seconds.
        private const val DEFAULT_DELAY_MILLIS = 10000L

        private const val MAX_RETIRES = 10
    }
}
