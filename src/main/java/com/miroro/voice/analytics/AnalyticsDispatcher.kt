/*
 * Supplies executors for analytics work: a coroutine dispatcher backed by one thread named
 * "Analytics", and an executor for the event sender.
 */
package com.miroro.voice.analytics

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.asCoroutineDispatcher
import java.util.concurrent.Executor
import java.util.concurrent.Executors

/**
 * @exclude
 */
internal object AnalyticsDispatcher {
    private var src: CoroutineDispatcher? = null
    private const val threadName: String = "Analytics"

    /**
     * Reuses src if it is set; otherwise it builds a new single-thread executor whose thread comes
     * from the default factory and is renamed to threadName.
     */
    fun createSingleThread(): CoroutineDispatcher {
        var dispatcher = src
        if (dispatcher == null) {
            val executorService =
                Executors.newSingleThreadExecutor { runnable ->
                    Executors.defaultThreadFactory().newThread(runnable).apply {
                        name = threadName
                    }
                }
            dispatcher = executorService.asCoroutineDispatcher()
        }
        return dispatcher
    }

    fun createSingleThreadScheduledExecutor(): Executor {
        return when {
            src != null -> SynchronousExecutor()
            else -> Executors.newSingleThreadScheduledExecutor()
        }
    }
}
