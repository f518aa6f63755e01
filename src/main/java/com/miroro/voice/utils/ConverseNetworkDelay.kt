/*
 * Paces repeated get-messages calls. The first call returns at once, and each later call waits
 * RepetitionBehaviour's delay multiplied by 1000, since delay takes milliseconds. Once retryCount
 * reaches MAX_GET_MESSAGES_RETRY, stopLongPolling turns true and stays true until
 * resetRepetitionBehaviour zeroes the count and starts a fresh RepetitionBehaviour.
 */
package com.miroro.voice.utils

import androidx.annotation.VisibleForTesting
import kotlinx.coroutines.delay

internal class ConverseNetworkDelay(
    private var repetitionBehaviour: RepetitionBehaviour = RepetitionBehaviour()
) {
    @VisibleForTesting
    var retryCount = 0

    var stopLongPolling: Boolean = false

    suspend fun createDelayForGetMessagesCall() {
        if (retryCount != 0) {
            delay(repetitionBehaviour.exponentialPollingRetryDelay().toLong().times(1000))
        }
        retryCount++
        if (!stopLongPolling) {
            stopLongPolling = retryCount >= Constants.MAX_GET_MESSAGES_RETRY
        }
    }

    fun resetRepetitionBehaviour() {
        stopLongPolling = false
        retryCount = 0
        repetitionBehaviour = RepetitionBehaviour()
    }
}
