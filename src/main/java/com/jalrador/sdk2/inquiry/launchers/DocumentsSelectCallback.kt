package com.jalrador.sdk2.inquiry.launchers

import kotlinx.coroutines.CoroutineScope

/**
 * Helper function for the [DocumentsSelectWorker].
 */
internal class DocumentsSelectCallback(
    private val worker: DocumentsSelectWorker,
) : suspend CoroutineScope.() -> Unit {

    /**
     * Invokes the worker's callback.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        // Each invocation runs the worker's callback; the given scope is not used.
        worker.callback()
    }
}
