/*
 * Forwards each emitted value to a wrapped collector only after waiting the transition-animation
 * duration read from the worker's resources.
 */
package com.jalrador.sdk2.inquiry.nfc

import com.miroro.sparkdriver.R
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector

/**
 * Collects flow items and emits them after the transition animation duration.
 */
internal class DelayedNfcCollector<T>(
    private val worker: ScanNfcWorker,
    private val collector: FlowCollector<T>,
) : FlowCollector<T> {

    suspend fun emitAfterDelay(value: T) {
        val duration = worker.context.resources.getInteger(
            R.integer.pi2_transition_animation_duration
        ).toLong()
        // The delay suspends the emitter, so successive values stay in order and arrive at least
        // one duration apart.
        delay(duration)
        collector.emit(value)
    }

    override suspend fun emit(value: T) {
        emitAfterDelay(value)
    }
}
