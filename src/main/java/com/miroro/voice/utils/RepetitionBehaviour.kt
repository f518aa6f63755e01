package com.miroro.voice.utils

import kotlin.math.min

/**
 * Exponential backoff of the message polling: each call gives the next wait in seconds, starting
 * at initialDelay and doubling up to maxDelay.
 */
internal class RepetitionBehaviour(
    private val initialDelay: Double = 1.0,
    private val factor: Double = 2.0,
    private val maxDelay: Double = 30.0
) {
    private var nextDelay = initialDelay

    fun exponentialPollingRetryDelay(): Double {
        val delay = nextDelay
        nextDelay = min(nextDelay * factor, maxDelay)
        return delay
    }
}
