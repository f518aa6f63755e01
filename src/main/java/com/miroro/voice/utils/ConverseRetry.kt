/*
 * Schedules delayed re-runs of a websocket connection block and counts them, logging and sending
 * an analytics event for each attempt and once the limit is reached. retryCount and currentDelay
 * are mutable state shared across startRetry calls, and callers clear them with
 * resetRetryConfiguration so that a later failure counts from zero again.
 */
package com.miroro.voice.utils

import com.miroro.voice.analytics.AnalyticsUtils
import com.miroro.voice.analytics.event.AnalyticsEventType
import com.miroro.voice.analytics.event.AnalyticsWebsocketPayload
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

internal class ConverseRetry {

    var retryCount = 0
    var currentDelay = INITIAL_DELAY

    fun resetRetryConfiguration() {
        retryCount = 0
        currentDelay = INITIAL_DELAY
    }

    // Runs the block again after the current delay until the retry limit is reached.
    internal fun startRetry(block: () -> Unit, dispatcher: CoroutineDispatcher) {
        // retryCount is an Int compared against a Double: with MAX_RETRY_COUNT 1.0 the test is
        // retryCount <= 0.0, so only the first call after a reset retries, and the second sees
        // retryCount 1 and reports max retries.
        if (retryCount <= MAX_RETRY_COUNT - 1) {
            retryCount += 1
            LogUtils.d("ConverseWebsocket",
                "Websocket connection retry attempt; RetryCount = $retryCount")

            AnalyticsUtils.sendAnalyticsEvent(
                AnalyticsEventType.WEBSOCKET_CONNECTION_RETRIED,
                AnalyticsWebsocketPayload(
                    maxRetries = MAX_RETRY_COUNT,
                    initialDelay = INITIAL_DELAY,
                    retryCount = retryCount,
                )
            )

            // Each retry launches in a new scope on the given dispatcher, so startRetry returns at
            // once and the block later runs on that dispatcher.
            CoroutineScope(dispatcher).launch {
                // currentDelay is in milliseconds, so INITIAL_DELAY of 500.0 waits 500 ms. After
                // resetRetryConfiguration it is INITIAL_DELAY again.
                delay(currentDelay.toLong())
                block.invoke()
            }
        } else {
            LogUtils.d(
                "ConverseWebsocket",
                "Max Retries completed",
            )
            AnalyticsUtils.sendAnalyticsEvent(
                AnalyticsEventType.WEBSOCKET_CONNECTION_MAX_RETRIES_COMPLETED,
                AnalyticsWebsocketPayload(
                    maxRetries = MAX_RETRY_COUNT,
                    initialDelay = INITIAL_DELAY,
                    retryCount = retryCount,
                )
            )
        }
    }

    companion object {
        const val MAX_RETRY_COUNT = 1.0
        const val INITIAL_DELAY = 500.0
    }
}
