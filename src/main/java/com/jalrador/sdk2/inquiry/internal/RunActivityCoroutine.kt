/*
 * Starts a result coroutine each time the fragment reaches RESUMED; leaving RESUMED cancels it,
 * and resuming again starts a fresh one that waits for the next outcome.
 */
package com.jalrador.sdk2.inquiry.internal

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

internal class RunActivityCoroutine(
    private val fragment: InquiryFragment,
    private val parentComponent: ParentComponent
) {

    /**
     * Suspends until the fragment's lifecycle is destroyed.
     */
    suspend fun run() {
        fragment.lifecycle.repeatOnLifecycle(Lifecycle.State.RESUMED) {
            val coroutine = RunActivityResultCoroutine(fragment, parentComponent)
            coroutine.run()
        }
    }
}
