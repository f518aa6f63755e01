/*
 * Supplies the executors the analytics code runs on: a coroutine dispatcher backed by one named
 * thread, and an executor for the event sender.
 */
package com.miroro.compassSDK.analytics.analyticsImpl.analytics

import java.util.concurrent.Executor
import java.util.concurrent.Executors

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.asCoroutineDispatcher

internal object AnalyticsDispatcher {

    private var src : CoroutineDispatcher? = null
    private const val threadName = "Analytics"

    fun createSingleThread(): CoroutineDispatcher {
        // When src is null, each call builds a new single-thread executor; the thread name
        // "Analytics" marks it in thread dumps.
        return src ?: Executors.newSingleThreadExecutor { runnable ->
            Executors.defaultThreadFactory().newThread(runnable).apply {
                name = threadName
            }
        }.asCoroutineDispatcher()
    }

    // Runs tasks on the calling thread when a dispatcher is already set
    fun createSingleThreadScheduledExecutor(): Executor {
        return if (src != null) {
            SynchronousExecutor()
        } else {
            Executors.newSingleThreadScheduledExecutor()
        }
    }
}
