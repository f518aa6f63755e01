package com.jalrador.sdk2.inquiry.internal

import com.squareup.workflow1.w

/**
 * An action update that does nothing.
 */
internal object NoOpOutputHandler : (w.b) -> Unit {

    /**
     * Accepts and discards the output, for callers that need a handler.
     */
    override fun invoke(output: w.b) {}
}
