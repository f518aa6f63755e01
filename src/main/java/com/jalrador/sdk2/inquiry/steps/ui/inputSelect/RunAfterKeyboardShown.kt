/*
 * Runs a callback once the soft keyboard has appeared, or after one second if it has not. Two
 * children are launched under a shared Job and race each other. One suspends until an insets
 * update on the sheet's touchOutside view reports a positive IME bottom inset, and the other just
 * waits. Whichever finishes first calls onShown on the main dispatcher and cancels the Job, which
 * stops the other.
 */
package com.jalrador.sdk2.inquiry.steps.ui.inputSelect

import androidx.core.view.WindowInsetsCompat
import com.jalrador.sdk2.inquiry.shared.ui.WindowInsetsHelper.doOnApplyWindowInsets
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import kotlin.coroutines.resume

internal class RunAfterKeyboardShown(
    private val scope: CoroutineScope,
    private val controller: InputSelectSheet,
    private val onShown: () -> Unit
) {
    fun run() {
        scope.launch {
            // Shared job so whichever coroutine finishes first cancels the other
            val job = Job()

            launch(job) {
                suspendCancellableCoroutine { cont ->
                    var hasResumed = false

                    doOnApplyWindowInsets({ insets: Any? ->
                        val imeHeight = (insets as WindowInsetsCompat).getInsets(WindowInsetsCompat.Type.ime()).bottom
                        // Insets updates can arrive repeatedly, so the flag keeps the continuation
                        // from being resumed twice.
                        if (!hasResumed && imeHeight > 0) {
                            hasResumed = true
                            cont.resume(Unit)
                        }
                    }, controller.binding.touchOutside)
                }
                withContext(Dispatchers.Main) {
                    onShown()
                }
                job.cancel()
            }

            // Emergency fail-safe to make sure UI shows
            launch(job) {
                // If the keyboard path finishes first, this child is cancelled while suspended in
                // delay and never reaches onShown.
                delay(1_000)
                withContext(Dispatchers.Main) {
                    onShown()
                }
                job.cancel()
            }
        }
    }
}
