/*
 * Runs a one-shot delayed callback that reports a conversation as inactive, waiting either the
 * full configured duration or a remaining duration set by the caller.
 */
package com.miroro.voice.utils

import androidx.annotation.VisibleForTesting
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

internal class BotInactivityManager(
    private val conversationId: String,
    private val scope: CoroutineScope,
    private val chatbotInactivityDurationInSeconds: Long) {
    @VisibleForTesting
    var job: Job? = null
    @VisibleForTesting
    var remainingInactivityDurationInSeconds = -1L
    /**
     * -1 marks that no remaining duration was set: with a configured 30 and no update the wait is
     * 30 s; after updateDurationForNextInactivityCheck(12) it is 12 s until restartTimer resets it
     * to -1.
     */
    val delayToStartInactivityCheck: Long
        get() = when (remainingInactivityDurationInSeconds) {
            -1L -> chatbotInactivityDurationInSeconds
            else -> remainingInactivityDurationInSeconds
        }

    suspend fun startTimer(action: (String) -> Unit) {
        job = scope.launch {
            delay(delayToStartInactivityCheck * 1000)
            if(this.isActive) {
                action.invoke(conversationId)
            }
        }
    }

    suspend fun restartTimer(action: (String) -> Unit) {
        job?.cancel()
        job = null
        remainingInactivityDurationInSeconds = -1
        startTimer(action)
    }

    fun updateDurationForNextInactivityCheck(remainingInactivityDuration: Long) {
        remainingInactivityDurationInSeconds = remainingInactivityDuration
    }
}
